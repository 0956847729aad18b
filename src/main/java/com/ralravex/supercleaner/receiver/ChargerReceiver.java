/*
 * A power-connected broadcast opens the smart charger boost screen when that setting is on, and
 * then returns. Any other broadcast is read as a battery status. The full field keeps the previous
 * status, so the battery full notification fires only on the change from not full to full, and
 * only while this receiver instance lives.
 */
package com.ralravex.supercleaner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.screen.main.MainActivity;
import com.ralravex.supercleaner.screen.smartCharger.SmartChargerBoostActivity;

import common.cleaner.core.notification.NotificationHelper;
import storage.prefs.AppSettings;

/** ServiceManager's receiver: opens the boost on charger plugged in, notifies once on battery full. */
public class ChargerReceiver extends BroadcastReceiver {
    public static final int NOTIFICATION_ID = 10011;
    public boolean full;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
            if (AppSettings.preferences.getBoolean("on off smart charger", false)) {
                context.startActivity(new Intent(context, SmartChargerBoostActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return;
        }
        boolean wasFull = full;
        // Full means plugged in with level equal to scale, such as 100 of 100. A missing level
        // reads as 0 and a missing scale as 100, so an intent without them never counts as full.
        full = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
                && intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) == intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Because of the wasFull check, later status broadcasts at 100% post nothing until the
        // battery has first stopped being full.
        if (full && !wasFull && AppSettings.preferences.getBoolean("turn on notifi battery full", false)) {
            NotificationHelper.getInstance().show(NOTIFICATION_ID, context.getString(R.string.battery_full),
                    new Intent(context, MainActivity.class));
        }
    }
}
