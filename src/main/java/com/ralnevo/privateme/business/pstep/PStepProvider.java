/*
 * Lazily creates one step-service binder and returns it to callers through a content-provider
 * call, with a static helper that makes that call and returns the resulting Bundle.
 */
package com.ralnevo.privateme.business.pstep;

import android.net.Uri;
import android.os.Bundle;

import com.ralnevo.privateme.client.AppInterface;
import com.ralnevo.privateme.helper.utils.BundleUtils;
import com.ralnevo.privateme.helper.component.BaseContentProvider;

/**
 * Content provider that hands out the private step binder via {@link #call}.
 */
public class PStepProvider extends BaseContentProvider {

    private PStepInterface.Stub binder;


    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result;
        // Any other method name falls through to the base provider's handling.
        if ("getInterface".equals(method)) {
            result = new Bundle();
            // Create the binder lazily on first request
            synchronized (this) {
                // Holding the lock makes concurrent first calls share one instance.
                if (binder == null) {
                    binder = new PrivateStepImpl(getContext());
                }
            }
            BundleUtils.putBinder(result, "binder_interface", binder);
        } else {
            result = super.call(method, arg, extras);
        }
        return result;
    }

    public static Bundle fetchInterface() {
        Uri uri = Uri.parse("content://com.star.hider.fg.PRIVATE_STEP");
        // The getInterface branch ignores arg and extras, so both are null.
        return AppInterface.get().getContext().getContentResolver().call(uri, "getInterface", null, null);
    }
}
