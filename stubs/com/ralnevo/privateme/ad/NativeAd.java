// Stand-in for the ad network's native ad: the texts and banner url a caller gives it.
package com.ralnevo.privateme.ad;

public class NativeAd {
    private final String title;
    private final String description;
    private final String callToAction;
    private final String bannerUrl;

    public NativeAd(String title, String description, String callToAction, String bannerUrl) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.bannerUrl = bannerUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }
}
