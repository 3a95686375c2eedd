// Stand-in for the analytics service: it logs each event.
package com.ralnevo.privateme.sdk;

import android.content.Context;
import android.util.Log;

public class Analytics {
    public static void logEvent(Context context, String category, String event) {
        Log.i("Analytics", category + " " + event);
    }
}
