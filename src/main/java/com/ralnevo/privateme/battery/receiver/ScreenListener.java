/*
 * Callback that ScreenHandler calls on each screen-on broadcast. No callback exists for
 * screen-off.
 */
package com.ralnevo.privateme.battery.receiver;

public interface ScreenListener extends ReceiverListener {
    void onScreenOn();
}
