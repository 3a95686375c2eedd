package com.ralnevo.privateme.battery.receiver;

import android.content.Intent;

import java.util.Iterator;

public class SaverHandler extends ReceiverHandler {

    @Override
    public final void handle(Intent intent) {
        // A null intent is ignored. Each listener is cast to SaverListener.
        if (intent != null && BatteryReceiver.CLEAR_SAVER_ACTION.equals(intent.getAction())) {
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                ((SaverListener) iterator.next()).onClearSaver();
            }
        }
    }
}
