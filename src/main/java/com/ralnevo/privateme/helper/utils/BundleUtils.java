/*
 * Puts a binder into a bundle under the key, replacing any earlier value for that key.
 */
package com.ralnevo.privateme.helper.utils;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleUtils {
    public static void putBinder(Bundle bundle, String key, IBinder binder) {
        bundle.putBinder(key, binder);
    }
}
