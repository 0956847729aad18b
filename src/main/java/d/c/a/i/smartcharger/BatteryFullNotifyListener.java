/*
 * Shared, stateless switch listener that saves every checked change straight to the "turn on
 * notifi battery full" preference and updates no views.
 */
package d.c.a.i.smartcharger;

import android.widget.CompoundButton;

import cleaner.shared.lib.util.Helpers;
import storage.prefs.AppSettings;

public final class BatteryFullNotifyListener implements CompoundButton.OnCheckedChangeListener {
    public static final BatteryFullNotifyListener INSTANCE = new BatteryFullNotifyListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Helpers.saveBoolean(AppSettings.preferences, "turn on notifi battery full", isChecked);
    }
}
