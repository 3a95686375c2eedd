/*
 * Dispatches battery broadcasts to the listeners in the inherited list. A changed broadcast
 * becomes one BatteryStatus that is passed to each listener. Low and okay broadcasts call their
 * own callbacks, and any other action reaches no one.
 */
package com.ralnevo.privateme.battery.receiver;

import android.content.Intent;

import com.ralnevo.privateme.battery.model.BatteryStatus;

import java.util.Iterator;

public class BatteryHandler extends ReceiverHandler {
    private static final String TAG = BatteryHandler.class.getSimpleName();

    @Override
    public final void handle(Intent intent) {
        // A null intent is ignored. Each listener is cast to BatteryListener.
        if (intent != null) {
            String action = intent.getAction();
            // One iterator serves whichever branch runs, and listeners are called in the order
            // they were added.
            Iterator iterator = listeners.iterator();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // Built once per broadcast, and the same instance goes to every listener.
                BatteryStatus status = new BatteryStatus(intent);
                while (iterator.hasNext()) {
                    ((BatteryListener) iterator.next()).onBatteryChanged(status);
                }
            } else if (Intent.ACTION_BATTERY_LOW.equals(action)) {
                while (iterator.hasNext()) {
                    ((BatteryListener) iterator.next()).onBatteryLow();
                }
            } else if (Intent.ACTION_BATTERY_OKAY.equals(action)) {
                while (iterator.hasNext()) {
                    ((BatteryListener) iterator.next()).onBatteryOkay();
                }
            }
        }
    }
}
