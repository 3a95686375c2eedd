/*
 * Click handler for ChargeAd's container that passes a click to the current default ad, using the
 * host activity as context. With no default ad it does nothing.
 */
package com.ralnevo.privateme.battery.view;

import android.view.View;

import com.ralnevo.privateme.ad.DefaultAd;

final class AdClickListener implements View.OnClickListener {

    final ChargeAd host;

    AdClickListener(ChargeAd host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        if (host.mCurrentDefaultAd != null) {
            host.mCurrentDefaultAd.performClick(new DefaultAd.ClickContext(host.mHostActivity));
        }
    }

}
