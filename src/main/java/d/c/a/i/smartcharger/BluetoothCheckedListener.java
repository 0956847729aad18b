/*
 * Switch listener for the smart charger's Bluetooth option. On each change it sets the status text
 * to the on or off string, restyles that text through updateStatusView, and stores the new state.
 */
package d.c.a.i.smartcharger;

import android.widget.CompoundButton;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.screen.smartCharger.SmartChargerActivity;

import storage.prefs.AppSettings;

public final class BluetoothCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SmartChargerActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.tvStatusBluetooth.setText(activity.getString(isChecked ? R.string.on : R.string.off));
        activity.updateStatusView(activity.tvStatusBluetooth, isChecked);
        // This is the same "recharger bluetooth" key that SmartChargerSwitchListener sets to false
        // when the master switch goes off.
        AppSettings.putBoolean("recharger bluetooth", isChecked);
    }

    public BluetoothCheckedListener(SmartChargerActivity activity) {
        this.activity = activity;
    }
}
