/*
 * Runnable posted to the UI thread that copies a native ad's title, description and call-to-action
 * into ChargeAd's text views. It makes the description visible again after displayDefaultAd hid
 * it.
 */
package com.ralnevo.privateme.battery.view;

import android.view.View;

import com.ralnevo.privateme.ad.NativeAd;

final class BannerTextUpdater implements Runnable {

    final ChargeAd host;

    final NativeAd ad;

    BannerTextUpdater(ChargeAd host, NativeAd ad) {
        this.host = host;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Only mAdTitle is checked, because initUI looks up all four views together.
        if (host.mAdTitle != null) {
            host.mAdDes.setVisibility(View.VISIBLE);
            host.mAdTitle.setText(ad.getTitle());
            host.mAdDes.setText(ad.getDescription());
            host.mAdAction.setText(ad.getCallToAction());
        }
    }

}
