/*
 * Switch listener for the smart charger's sync option. It restyles the sync status view through
 * updateStatusView and stores the state under "recharger syncchonized". That is the key
 * SmartChargerSwitchListener clears when the master switch turns off.
 */
package d.c.a.i.smartcharger;

import android.widget.CompoundButton;

import com.ralravex.supercleaner.screen.smartCharger.SmartChargerActivity;

import storage.prefs.AppSettings;

public final class SyncCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SmartChargerActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.updateStatusView(activity.tvStatusSync, isChecked);
        AppSettings.putBoolean("recharger syncchonized", isChecked);
    }

    public SyncCheckedListener(SmartChargerActivity activity) {
        this.activity = activity;
    }
}
