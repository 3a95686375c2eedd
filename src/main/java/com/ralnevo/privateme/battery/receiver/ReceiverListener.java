package com.ralnevo.privateme.battery.receiver;

/**
 * Marker type of every listener that BatteryReceiver takes; each handler casts it to its own type.
 */
public interface ReceiverListener {
}
