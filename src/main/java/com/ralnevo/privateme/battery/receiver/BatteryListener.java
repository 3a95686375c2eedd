package com.ralnevo.privateme.battery.receiver;

import com.ralnevo.privateme.battery.model.BatteryStatus;

/**
 * Every listener passed to addBatteryListener must implement this interface, because
 * BatteryHandler casts each one to it.
 */
public interface BatteryListener extends ReceiverListener {
    void onBatteryChanged(BatteryStatus status);
    void onBatteryLow();
    void onBatteryOkay();
}
