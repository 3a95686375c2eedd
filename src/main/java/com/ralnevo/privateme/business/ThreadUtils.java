package com.ralnevo.privateme.business;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    /**
     * Posts the runnable to the main thread, even when called on it.
     */
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
