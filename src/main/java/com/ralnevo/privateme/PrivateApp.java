package com.ralnevo.privateme;

import android.app.Application;
import android.content.Context;

/**
 * The application; it keeps its context for code that has none of its own.
 */
public class PrivateApp extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
