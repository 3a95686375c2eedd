/*
 * Receives system broadcasts for screen state, battery state and power connection, plus one custom
 * clear-saver action, and hands each intent to one of four handler objects built in the
 * constructor. Callers register and unregister listeners through the add and remove methods, which
 * delegate to the matching handler. That handler later calls the listeners when its intent
 * arrives. Intents whose action matches none of the nine checked actions are ignored.
 */
package com.ralnevo.privateme.battery.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BatteryReceiver extends BroadcastReceiver {
    /**
     * Receives ACTION_BATTERY_CHANGED, ACTION_BATTERY_LOW and ACTION_BATTERY_OKAY intents, along
     * with the listeners added through addBatteryListener.
     */
    private ReceiverHandler batteryHandler;

    /**
     * Receives screen-off, screen-on and user-present intents. Listeners added here must be
     * ScreenListener instances, because ScreenHandler casts them.
     */
    private ReceiverHandler screenHandler;

    /**
     * Receives power-connected and power-disconnected intents. Listeners must implement
     * PowerListener, because PowerHandler casts each one.
     */
    private ReceiverHandler powerHandler;

    private ReceiverHandler saverHandler;

    /**
     * onReceive compares incoming actions against this string, and a match goes to saverHandler.
     */
    public static String CLEAR_SAVER_ACTION =
            "com.arcapps.battery.action.CLEAR_SAVER";

    public static int SAVER_LEVEL_LOW = 1000;

    public static int SAVER_LEVEL_MID = 1001;

    public static int SAVER_LEVEL_HIGH = 1002;

    public static int SAVER_LEVEL_FULL = 1003;

    /**
     * Each receiver instance owns its own four handlers, so listeners added to one instance are
     * never notified by another.
     */
    public BatteryReceiver() {
        super();
        batteryHandler = new BatteryHandler();
        screenHandler = new ScreenHandler();
        powerHandler = new PowerHandler();
        saverHandler = new SaverHandler();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action matches no branch, because every check calls equals on the constant. Such
        // an intent is dropped without a NullPointerException.
        String action = intent.getAction();

        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            this.screenHandler.handle(intent);
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            this.screenHandler.handle(intent);
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            this.screenHandler.handle(intent);
        } else if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            this.batteryHandler.handle(intent);
        } else if (Intent.ACTION_BATTERY_LOW.equals(action)) {
            this.batteryHandler.handle(intent);
        } else if (Intent.ACTION_BATTERY_OKAY.equals(action)) {
            this.batteryHandler.handle(intent);
        } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
            this.powerHandler.handle(intent);
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            this.powerHandler.handle(intent);
        } else if (CLEAR_SAVER_ACTION.equals(action)) {
            this.saverHandler.handle(intent);
        }
    }

    /**
     * The listener must be a ScreenListener, or ScreenHandler throws ClassCastException at the
     * next screen-on broadcast.
     */
    public final void addScreenListener(ReceiverListener screenListener) {
        this.screenHandler.addListener(screenListener);
    }

    public final void removeScreenListener(ReceiverListener screenListener) {
        this.screenHandler.removeListener(screenListener);
    }

    public final void addBatteryListener(ReceiverListener batteryListener) {
        this.batteryHandler.addListener(batteryListener);
    }

    public final void addSaverListener(ReceiverListener saverListener) {
        this.saverHandler.addListener(saverListener);
    }

    public final void removeBatteryListener(ReceiverListener batteryListener) {
        this.batteryHandler.removeListener(batteryListener);
    }

    /**
     * The listener must be a PowerListener, or PowerHandler throws ClassCastException at the next
     * power broadcast.
     */
    public final void addPowerListener(ReceiverListener powerListener) {
        this.powerHandler.addListener(powerListener);
    }

    public final void removePowerListener(ReceiverListener powerListener) {
        this.powerHandler.removeListener(powerListener);
    }

    public final void removeSaverListener(ReceiverListener saverListener) {
        this.saverHandler.removeListener(saverListener);
    }
}
