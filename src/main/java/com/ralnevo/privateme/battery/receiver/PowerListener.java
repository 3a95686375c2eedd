/*
 * Callback pair that PowerHandler calls on power-connected and power-disconnected broadcasts.
 */
package com.ralnevo.privateme.battery.receiver;

public interface PowerListener extends ReceiverListener {
    void onPowerConnected();
    void onPowerDisconnected();
}
