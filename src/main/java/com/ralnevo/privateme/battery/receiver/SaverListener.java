package com.ralnevo.privateme.battery.receiver;

/**
 * Every listener passed to addSaverListener must implement this interface, because SaverHandler
 * casts each one to it.
 */
public interface SaverListener extends ReceiverListener {
    void onClearSaver();
}
