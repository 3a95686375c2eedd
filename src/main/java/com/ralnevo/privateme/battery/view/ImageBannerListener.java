/*
 * Image loader callback for ChargeAd's banner. After a successful load, and only while the ad is
 * not released, it hands the bitmap to showImageBannerUiThread. Other loader events keep the empty
 * base behaviour.
 */
package com.ralnevo.privateme.battery.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageBannerListener extends SimpleImageLoadingListener {

    final ChargeAd host;

    ImageBannerListener(ChargeAd host) {
        this.host = host;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A load that finishes after releaseAd is dropped here, so a released ad never shows its
        // banner.
        if (!host.mAdReleased) {
            super.onLoadingComplete(imageUri, view, loadedImage);
            host.showImageBannerUiThread(loadedImage);
        }
    }

}
