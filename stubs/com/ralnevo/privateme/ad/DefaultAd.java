// Stand-in for the ad network's house ad: a caller gives its texts, banner and link; a click opens
// the link, and reportShown is only logged.
package com.ralnevo.privateme.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.ralnevo.privateme.PrivateApp;

public class DefaultAd {
    private static final String TAG = "DefaultAd";

    private final String title;
    private final String description;
    private final Bitmap bannerBitmap;
    private final int bannerResId;
    private final String link;

    public DefaultAd(String title, String description, Bitmap bannerBitmap, int bannerResId,
            String link) {
        this.title = title;
        this.description = description;
        this.bannerBitmap = bannerBitmap;
        this.bannerResId = bannerResId;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Bitmap getBannerBitmap() {
        return bannerBitmap;
    }

    public int getBannerResId() {
        return bannerResId;
    }

    public void reportShown() {
        Log.i(TAG, "reportShown " + title);
    }

    /**
     * Opens the link from the given activity, or from the app context as a new task.
     */
    public void performClick(ClickContext clickContext) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Context context = clickContext.activity;
        if (context == null) {
            context = PrivateApp.getAppContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static class ClickContext {
        final Activity activity;

        public ClickContext(Activity activity) {
            this.activity = activity;
        }
    }
}
