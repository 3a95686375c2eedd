package com.ralnevo.privateme.battery.model;

import android.content.Intent;
import android.os.BatteryManager;

/**
 * The level, scale and plugged extras of a battery broadcast; -1 where one is absent.
 */
public class BatteryStatus {
    public final int level;

    public final int scale;

    public final int plugged;

    public BatteryStatus(Intent intent) {
        level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
    }
}
