/*
 * Runnable that ChargeAd posts to the UI thread once a banner bitmap has loaded. It shows the
 * container, sets the bitmap, registers the container with AdManager and logs a show event.
 */
package com.ralnevo.privateme.battery.view;

import android.graphics.Bitmap;
import android.view.View;

import com.ralnevo.privateme.PrivateApp;
import com.ralnevo.privateme.ad.AdManager;
import com.ralnevo.privateme.sdk.Analytics;

final class BannerImageUpdater implements Runnable {

    final ChargeAd host;

    final Bitmap bannerBitmap;

    BannerImageUpdater(ChargeAd host, Bitmap bannerBitmap) {
        this.host = host;
        this.bannerBitmap = bannerBitmap;
    }

    @Override
    public final void run() {
        // mAdImage stays null until onFinishInflate runs initUI, so a run before inflation does
        // nothing.
        if (host.mAdImage != null) {
            host.mAdContainer.setVisibility(View.VISIBLE);
            // Drops the default-ad click listener that displayDefaultAd set, so clicks no longer
            // reach the default ad.
            host.mAdContainer.setOnClickListener(null);
            host.mAdImage.setImageBitmap(bannerBitmap);
            AdManager.getInstance().registerAdView(host.mAdType, host.mAdContainer);
            Analytics.logEvent(PrivateApp.getAppContext(), "adclick",
                    "screen_adshow");
        }
    }

}
