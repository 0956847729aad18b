/*
 * Shows the smart charger settings after a short splash, which fades out from one second in over
 * half a second; HideSplashAnimatorCallback runs when the fade ends. Each option switch is wired
 * by show(), which attaches its listener before setting the stored state, so the listener sees
 * that state at start. The master switch under "on off smart charger" enables or disables the four
 * option switches and their container, and the container is also dimmed when the master is off.
 * Brightness also asks for the write-settings permission when it is turned on without it.
 */
package com.ralravex.supercleaner.screen.smartCharger;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.a2tag.utils.phonecleaner.light.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ralravex.supercleaner.dialog.DialogAskPermission;

import d.c.a.i.smartcharger.BatteryFullNotifyListener;
import d.c.a.i.smartcharger.BluetoothCheckedListener;
import d.c.a.i.smartcharger.BrightnessCheckedListener;
import d.c.a.i.smartcharger.HideSplashAnimatorCallback;
import d.c.a.i.smartcharger.SmartChargerSwitchListener;
import d.c.a.i.smartcharger.SyncCheckedListener;
import d.c.a.i.smartcharger.WifiCheckedListener;
import storage.prefs.AppSettings;

/** The smart charger's settings: what to turn off or down while charging, and the battery-full notification. */
public class SmartChargerActivity extends AppCompatActivity {
    /**
     * Request code passed when opening the write-settings screen.
     */
    public static int REQUEST_CODE = 1001;
    public View llSplashCharger;
    public View llSettingsCharger;
    public SwitchCompat swWifi, swBrightness, swSynchronized, swBluetooth;
    public TextView tvStatusWifi, tvStatusBrightness, tvStatusSync, tvStatusBluetooth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_charger);
        llSplashCharger = findViewById(R.id.llSplashCharger);
        llSettingsCharger = findViewById(R.id.llSettingsCharger);
        tvStatusWifi = findViewById(R.id.tvStatusWifi);
        tvStatusBrightness = findViewById(R.id.tvStatusBrightness);
        tvStatusSync = findViewById(R.id.tvStatusSync);
        tvStatusBluetooth = findViewById(R.id.tvStatusBluetooth);
        YoYo.with(Techniques.FadeOut).delay(1000).duration(500)
                .onEnd(new HideSplashAnimatorCallback(this)).playOn(llSplashCharger);

        // Kept in a local so the wrapper below can still forward to it after replacing the
        // listener that show() set.
        BrightnessCheckedListener brightnessListener = new BrightnessCheckedListener(this);
        swWifi = show(R.id.swWifi, "recharger wifi", new WifiCheckedListener(this));
        swBrightness = show(R.id.swBrightness, "recharger brightness", brightnessListener);
        swSynchronized = show(R.id.swSynchronized, "recharger syncchonized", new SyncCheckedListener(this));
        swBluetooth = show(R.id.swBluetooth, "recharger bluetooth", new BluetoothCheckedListener(this));
        // The battery-full switch is not kept in a field; only its listener and its stored key tie
        // it to the rest.
        show(R.id.swBatteryFull, "turn on notifi battery full", BatteryFullNotifyListener.INSTANCE);
        // Lowering the brightness needs the write-settings permission.
        swBrightness.setOnCheckedChangeListener((button, isChecked) -> {
            // Because this wrapper replaces the earlier listener, the start state set by show()
            // reached brightnessListener alone, and only later changes can bring up the permission
            // dialog.
            brightnessListener.onCheckedChanged(button, isChecked);
            if (isChecked && !canWriteSettings(this)) {
                DialogAskPermission.newInstance(Settings.ACTION_MANAGE_WRITE_SETTINGS, () -> startActivityForResult(
                        new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS), REQUEST_CODE)).show(getSupportFragmentManager(), null);
            }
        });

        // The master's listener comes after its state, else it would reset Wi-Fi and brightness.
        boolean on = AppSettings.preferences.getBoolean("on off smart charger", false);
        SwitchCompat swSmartCharger = findViewById(R.id.swSmartCharger);
        swSmartCharger.setChecked(on);
        swSmartCharger.setOnCheckedChangeListener(new SmartChargerSwitchListener(this));
        // With the master off, the four switches and the container take no input, and the 0.6
        // alpha marks them as inactive.
        for (View view : new View[]{swWifi, swBrightness, swSynchronized, swBluetooth, llSettingsCharger}) {
            view.setEnabled(on);
        }
        llSettingsCharger.setAlpha(on ? 1.0f : 0.6f);
    }

    /** Sets the switch to its stored state through listener, which shows "on" in its label. */
    public SwitchCompat show(int id, String key, CompoundButton.OnCheckedChangeListener listener) {
        SwitchCompat view = findViewById(id);
        view.setOnCheckedChangeListener(listener);
        // An unset key reads as off.
        view.setChecked(AppSettings.preferences.getBoolean(key, false));
        return view;
    }

    public void updateStatusView(TextView view, boolean isChecked) {
        // Green marks an option as on, and the normal text color marks it as off.
        view.setTextColor(ContextCompat.getColor(this, isChecked ? R.color.green : R.color.text));
    }

    public static boolean canWriteSettings(Context context) {
        // Before Android 6.0 there is no per-app grant for writing system settings, so the check
        // passes.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
    }
}
