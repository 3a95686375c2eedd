// Stand-in for the ad network's manager: it holds the native ad a caller hands it for each type
// (none by default, as with no fill) and logs what it is asked.
package com.ralnevo.privateme.ad;

import android.util.Log;
import android.view.View;

import java.util.EnumMap;
import java.util.Map;

public class AdManager {
    private static final String TAG = "AdManager";
    private static final AdManager INSTANCE = new AdManager();

    private final Map<AdConfig.AdType, NativeAd> nativeAds =
            new EnumMap<AdConfig.AdType, NativeAd>(AdConfig.AdType.class);

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setNativeAd(AdConfig.AdType type, NativeAd ad) {
        nativeAds.put(type, ad);
    }

    public synchronized NativeAd getNativeAd(AdConfig.AdType type) {
        return nativeAds.get(type);
    }

    public void registerAdView(AdConfig.AdType type, View view) {
        Log.i(TAG, "registerAdView " + type);
    }

    public synchronized void releaseAd(AdConfig.AdType type) {
        nativeAds.remove(type);
        Log.i(TAG, "releaseAd " + type);
    }
}
