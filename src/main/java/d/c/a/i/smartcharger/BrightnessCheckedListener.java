/*
 * Switch listener for the smart charger's brightness option. It restyles the brightness status
 * view and stores the new state under "recharger brightness". Unlike the Wifi and Bluetooth
 * listeners, it sets no on/off text.
 */
package d.c.a.i.smartcharger;

import android.widget.CompoundButton;

import com.ralravex.supercleaner.screen.smartCharger.SmartChargerActivity;

import storage.prefs.AppSettings;

public final class BrightnessCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SmartChargerActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.updateStatusView(activity.tvStatusBrightness, isChecked);
        AppSettings.putBoolean("recharger brightness", isChecked);
    }

    public BrightnessCheckedListener(SmartChargerActivity activity) {
        this.activity = activity;
    }
}
