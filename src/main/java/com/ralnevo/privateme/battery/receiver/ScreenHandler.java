/*
 * Handles screen-off, screen-on and user-present intents, but only screen-on reaches listeners:
 * each registered ScreenListener gets onScreenOn. For the other two actions, the loops only step
 * through the listener collection and call nothing. Neither loop uses the iterated listener.
 */
package com.ralnevo.privateme.battery.receiver;

import android.content.Intent;

import java.util.Iterator;

public class ScreenHandler extends ReceiverHandler {
    private static final String TAG = ScreenHandler.class.getSimpleName();

    @Override
    public final void handle(Intent intent) {
        // A null intent is ignored.
        if (intent != null) {
            String action = intent.getAction();
            Iterator iterator;
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                if (!listeners.isEmpty()) {
                    // Screen-off is not forwarded to listeners.
                    iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                if (!listeners.isEmpty()) {
                    // Each listener must be a ScreenListener. Any other type throws
                    // ClassCastException, and the listeners after it are skipped.
                    iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        ((ScreenListener) iterator.next()).onScreenOn();
                    }
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(action) && !listeners.isEmpty()) {
                // User-present is not forwarded to listeners.
                iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next();
                }
            }
        }
    }
}
