package com.ralnevo.privateme.business.pstep;

import android.content.Context;

/**
 * The private step binder that PStepProvider hands out.
 */
public class PrivateStepImpl extends PStepInterface.Stub {
    private final Context mContext;

    public PrivateStepImpl(Context context) {
        mContext = context;
    }
}
