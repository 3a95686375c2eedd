package com.ralnevo.privateme.imageloader.core;

public class FadeInBitmapDisplayer
        extends com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer {
    public FadeInBitmapDisplayer(int durationMillis) {
        super(durationMillis);
    }
}
