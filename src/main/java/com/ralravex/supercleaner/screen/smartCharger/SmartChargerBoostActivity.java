/*
 * Runs each time the boost screen is created. It reads four boolean settings and, for each one
 * that is set, does one thing: it switches off Wi-Fi, forces a low manual screen brightness, stops
 * automatic account sync, or disables Bluetooth. It then starts a battery analysis whose callback
 * gets this activity. Each switch is independent of the others, and a missing setting reads as
 * false, which leaves that feature alone. isStopped follows the onStart and onStop cycle so that
 * code holding this activity can read whether it is visible.
 */
package com.ralravex.supercleaner.screen.smartCharger;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.widget.PinChargerView;

import app.guide.BaseCleanActivity;
import cleaner.app.core.task.BatteryAnalysisTask;
import d.c.a.i.smartcharger.SmartChargerBoostCallback;
import storage.prefs.AppSettings;

/** Opened when the charger is plugged in: turns off what the user chose, then analyses and stops apps. */
public class SmartChargerBoostActivity extends BaseCleanActivity {
    public PinChargerView mPinChargerView;
    /**
     * True between onStop and the next onStart, and false while the screen is visible; it also
     * starts as false before the first onStart.
     */
    public boolean isStopped;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_charger_boost);
        mPinChargerView = findViewById(R.id.mPinChargerView);
        if (AppSettings.preferences.getBoolean("recharger wifi", false)) {
            ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).setWifiEnabled(false);
        }
        // Brightness is changed only when the app may write system settings. The mode is set to
        // manual first so that automatic adjustment does not override the fixed level written
        // next.
        if (AppSettings.preferences.getBoolean("recharger brightness", false) && SmartChargerActivity.canWriteSettings(this)) {
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 20);
        }
        if (AppSettings.preferences.getBoolean("recharger syncchonized", false)) {
            ContentResolver.setMasterSyncAutomatically(false);
        }
        // getDefaultAdapter returns null on devices without Bluetooth, so the adapter is
        // null-checked before disable() is called.
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        if (AppSettings.preferences.getBoolean("recharger bluetooth", false) && bluetooth != null) {
            try {
                bluetooth.disable();
            } catch (SecurityException notGranted) { // BLUETOOTH_CONNECT, from Android 12
            }
        }
        // Runs after all the switches above, on every onCreate, including when the activity is
        // recreated after a configuration change.
        new BatteryAnalysisTask(this, new SmartChargerBoostCallback(this)).execute();
    }

    @Override
    public void onStart() {
        super.onStart();
        isStopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isStopped = true;
    }
}
