// Stand-in for the ad network's house ads: it holds the one a caller hands it for each type
// (none by default).
package com.ralnevo.privateme.ad;

import java.util.EnumMap;
import java.util.Map;

public class DefaultAdProvider {
    private static final Map<AdConfig.AdType, DefaultAd> DEFAULT_ADS =
            new EnumMap<AdConfig.AdType, DefaultAd>(AdConfig.AdType.class);

    public static synchronized void setDefaultAd(AdConfig.AdType type, DefaultAd ad) {
        DEFAULT_ADS.put(type, ad);
    }

    public static synchronized DefaultAd getDefaultAd(AdConfig.AdType type) {
        return DEFAULT_ADS.get(type);
    }
}
