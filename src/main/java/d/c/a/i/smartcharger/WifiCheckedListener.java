/*
 * Switch listener for the smart charger's Wifi option. On each change it sets the status text to
 * the on or off string, restyles it, and stores the state under "recharger wifi".
 * SmartChargerSwitchListener also writes that key whenever the master switch changes.
 */
package d.c.a.i.smartcharger;

import android.widget.CompoundButton;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.screen.smartCharger.SmartChargerActivity;

import storage.prefs.AppSettings;

public final class WifiCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SmartChargerActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.tvStatusWifi.setText(activity.getString(isChecked ? R.string.on : R.string.off));
        activity.updateStatusView(activity.tvStatusWifi, isChecked);
        AppSettings.putBoolean("recharger wifi", isChecked);
    }

    public WifiCheckedListener(SmartChargerActivity activity) {
        this.activity = activity;
    }
}
