package com.ralnevo.privateme.imageloader.core;

public class ImageSize extends com.nostra13.universalimageloader.core.assist.ImageSize {
    public ImageSize(int width, int height) {
        super(width, height);
    }
}
