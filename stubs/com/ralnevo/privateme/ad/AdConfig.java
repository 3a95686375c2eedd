// Stand-in for the ad network's ad types; the network itself is not rebuilt here.
package com.ralnevo.privateme.ad;

public class AdConfig {
    public enum AdType {
        CHARGE_BANNER, BROWSER_BIG_BANNER, BROWSER_SMALL_BANNER
    }
}
