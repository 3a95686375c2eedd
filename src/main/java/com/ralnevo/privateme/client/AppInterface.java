/*
 * Singleton that returns the application context stored by PrivateApp, which is null until
 * PrivateApp.onCreate runs.
 */
package com.ralnevo.privateme.client;

import android.content.Context;

import com.ralnevo.privateme.PrivateApp;

public final class AppInterface {
    private static final AppInterface INSTANCE = new AppInterface();

    public static AppInterface get() {
        return INSTANCE;
    }

    public Context getContext() {
        return PrivateApp.getAppContext();
    }
}
