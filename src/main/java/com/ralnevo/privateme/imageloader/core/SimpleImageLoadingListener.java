package com.ralnevo.privateme.imageloader.core;

public class SimpleImageLoadingListener
        extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
}
