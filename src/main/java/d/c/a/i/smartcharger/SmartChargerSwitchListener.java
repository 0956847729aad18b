/*
 * Master switch listener for the smart charger. It saves the master state, then makes the Wifi and
 * brightness switches and their stored flags follow it. It also enables or disables all four
 * option switches and the settings block. Turning the master off also clears Bluetooth and sync,
 * both on screen and in storage.
 */
package d.c.a.i.smartcharger;

import android.widget.CompoundButton;

import com.ralravex.supercleaner.screen.smartCharger.SmartChargerActivity;

import cleaner.shared.lib.util.Helpers;
import storage.prefs.AppSettings;

public final class SmartChargerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SmartChargerActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Helpers.saveBoolean(AppSettings.preferences, "on off smart charger", isChecked);
        // Wifi and brightness follow the master state in both directions. Sync and Bluetooth are
        // only forced off, and turning the master on leaves their checked state as it is.
        activity.swWifi.setChecked(isChecked);
        activity.swBrightness.setChecked(isChecked);
        activity.swWifi.setEnabled(isChecked);
        activity.swBrightness.setEnabled(isChecked);
        activity.swSynchronized.setEnabled(isChecked);
        activity.swBluetooth.setEnabled(isChecked);
        // The flags are also written here, so storage matches the new state even without any
        // listener on these switches.
        AppSettings.putBoolean("recharger wifi", isChecked);
        AppSettings.putBoolean("recharger brightness", isChecked);
        // When turning on, the method returns early with the settings block enabled at full
        // opacity.
        if (isChecked) {
            activity.llSettingsCharger.setEnabled(true);
            activity.llSettingsCharger.setAlpha(1.0f);
            return;
        }
        // Checking these switches off may fire their own change listeners before the explicit
        // writes below.
        activity.swSynchronized.setChecked(false);
        activity.swBluetooth.setChecked(false);
        AppSettings.putBoolean("recharger bluetooth", false);
        AppSettings.putBoolean("recharger syncchonized", false);
        activity.llSettingsCharger.setEnabled(false);
        // An alpha of 0.6 dims the disabled settings block.
        activity.llSettingsCharger.setAlpha(0.6f);
    }

    public SmartChargerSwitchListener(SmartChargerActivity activity) {
        this.activity = activity;
    }
}
