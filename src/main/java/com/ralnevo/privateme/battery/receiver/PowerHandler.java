/*
 * Turns power-connected and power-disconnected intents into onPowerConnected or
 * onPowerDisconnected calls on each registered listener, in the order the listener collection
 * iterates.
 */
package com.ralnevo.privateme.battery.receiver;

import android.content.Intent;

import com.ralnevo.privateme.battery.model.BatteryStatus;

import java.util.Iterator;

public class PowerHandler extends ReceiverHandler {
    private static final String TAG = PowerHandler.class.getSimpleName();

    @Override
    public final void handle(Intent intent) {
        // A null intent is ignored, so no listener is called.
        if (intent != null) {
            new BatteryStatus(intent);
            String action = intent.getAction();
            if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
                if (!listeners.isEmpty()) {
                    // Every registered listener must be a PowerListener. Any other
                    // ReceiverListener here throws ClassCastException, and the listeners after it
                    // in the loop are not called.
                    Iterator iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        ((PowerListener) iterator.next()).onPowerConnected();
                    }
                }
            } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action) && !listeners.isEmpty()) {
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    ((PowerListener) iterator.next()).onPowerDisconnected();
                }
            }
        }
    }
}
