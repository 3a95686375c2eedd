/*
 * Checks that the step provider hands out a single shared binder and answers other calls as its
 * base provider would.
 */
package com.ralnevo.privateme.business.pstep;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PStepProviderTest {

    @Test
    public void fetchInterfaceHandsOutOneStepBinder() {
        // The binder is looked up under the "binder_interface" key.
        IBinder binder = PStepProvider.fetchInterface().getBinder("binder_interface");
        assertTrue(binder instanceof PStepInterface);
        // A second fetch returns the same instance.
        assertSame(binder, PStepProvider.fetchInterface().getBinder("binder_interface"));
    }

    @Test
    public void otherMethodsGetTheBaseProvidersAnswer() {
        // An unknown method name yields null.
        assertNull(RuntimeEnvironment.getApplication().getContentResolver()
                .call(Uri.parse("content://com.star.hider.fg.PRIVATE_STEP"), "other", null, null));
    }
}
