/*
 * Tests BatteryReceiver by registering it for every action it handles, sending broadcasts through
 * the Robolectric context and checking the ordered list of events heard. One Recorder class
 * implements all four listener interfaces, so the same kind of object can be added as any listener
 * type. Each event writes the recorder's name and what happened into the shared heard list. Each
 * test builds its own receivers and listeners. send idles the main looper so that delivery
 * finishes before the assertions.
 */
package com.ralnevo.privateme.battery.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Looper;

import com.ralnevo.privateme.battery.model.BatteryStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BatteryReceiverTest {
    /**
     * Includes screen off and user present, which are registered but expected to reach no
     * listener.
     */
    private static final String[] ACTIONS = {Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON,
            Intent.ACTION_USER_PRESENT, Intent.ACTION_BATTERY_CHANGED, Intent.ACTION_BATTERY_LOW,
            Intent.ACTION_BATTERY_OKAY, Intent.ACTION_POWER_CONNECTED,
            Intent.ACTION_POWER_DISCONNECTED, BatteryReceiver.CLEAR_SAVER_ACTION};

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Starts empty for each test, since JUnit makes a new test instance per test method.
     */
    private final List<String> heard = new ArrayList<String>();

    /** Records each event it hears, with its own name. */
    private final class Recorder implements ScreenListener, PowerListener, BatteryListener,
            SaverListener {
        private final String name;

        Recorder(String name) {
            this.name = name;
        }

        public void onScreenOn() {
            heard.add(name + " on");
        }

        public void onPowerConnected() {
            heard.add(name + " connected");
        }

        public void onPowerDisconnected() {
            heard.add(name + " disconnected");
        }

        public void onBatteryChanged(BatteryStatus status) {
            // Written as level/scale/plugged, so a broadcast without extras appears as -1/-1/-1.
            heard.add(name + " " + status.level + "/" + status.scale + "/" + status.plugged);
        }

        public void onBatteryLow() {
            heard.add(name + " low");
        }

        public void onBatteryOkay() {
            heard.add(name + " okay");
        }

        public void onClearSaver() {
            heard.add(name + " clear");
        }
    }

    /**
     * Each call registers a separate receiver with its own listener lists, and none is
     * unregistered during the test.
     */
    private BatteryReceiver register() {
        BatteryReceiver receiver = new BatteryReceiver();
        IntentFilter filter = new IntentFilter();
        for (String action : ACTIONS) {
            filter.addAction(action);
        }
        context.registerReceiver(receiver, filter);
        return receiver;
    }

    private void send(Intent... intents) {
        for (Intent intent : intents) {
            context.sendBroadcast(intent);
        }
        // Broadcasts are queued on the main looper, so nothing is heard until it idles.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlyScreenOnReachesScreenListeners() {
        register().addScreenListener(new Recorder("a"));
        send(new Intent(Intent.ACTION_SCREEN_OFF), new Intent(Intent.ACTION_SCREEN_ON),
                new Intent(Intent.ACTION_USER_PRESENT));
        // Screen off and user present are received but add nothing; only screen on is heard.
        assertEquals(Arrays.asList("a on"), heard);
    }

    @Test
    public void powerEventsReachPowerListeners() {
        register().addPowerListener(new Recorder("a"));
        send(new Intent(Intent.ACTION_POWER_CONNECTED),
                new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertEquals(Arrays.asList("a connected", "a disconnected"), heard);
    }

    @Test
    public void batteryEventsReachBatteryListenersWithTheIntentsStatus() {
        register().addBatteryListener(new Recorder("a"));
        // The first broadcast reads 42/100/2, since USB plugged is 2. The bare changed intent has
        // no extras and reads -1/-1/-1. Low and okay follow in the order they were sent.
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42)
                        .putExtra(BatteryManager.EXTRA_SCALE, 100)
                        .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB),
                new Intent(Intent.ACTION_BATTERY_CHANGED), new Intent(Intent.ACTION_BATTERY_LOW),
                new Intent(Intent.ACTION_BATTERY_OKAY));
        assertEquals(Arrays.asList("a 42/100/2", "a -1/-1/-1", "a low", "a okay"), heard);
    }

    @Test
    public void clearSaverReachesSaverListeners() {
        register().addSaverListener(new Recorder("a"));
        // The clear saver action reaches the saver listener once.
        send(new Intent(BatteryReceiver.CLEAR_SAVER_ACTION));
        assertEquals(Arrays.asList("a clear"), heard);
    }

    @Test
    public void removedListenersHearNothingAndReceiversKeepTheirOwn() {
        // The removed listener hears nothing, and b is heard only once, so listeners are not
        // shared between the two receivers.
        BatteryReceiver first = register();
        Recorder removed = new Recorder("a");
        first.addPowerListener(removed);
        first.removePowerListener(removed);
        register().addPowerListener(new Recorder("b"));
        send(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertEquals(Arrays.asList("b connected"), heard);
    }
}
