package com.ralnevo.privateme.business.pstep;

interface PStepInterface {
}
