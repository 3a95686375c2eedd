package com.ralnevo.privateme.battery.receiver;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the listeners of one kind of event and dispatches the broadcasts of that kind to them.
 */
public abstract class ReceiverHandler {
    protected final List<ReceiverListener> listeners = new ArrayList<ReceiverListener>();

    public final void addListener(ReceiverListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(ReceiverListener listener) {
        listeners.remove(listener);
    }

    public abstract void handle(Intent intent);
}
