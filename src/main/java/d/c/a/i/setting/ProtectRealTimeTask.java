/*
 * Turns on the settings screen's real-time protection switch and saves true under "protection real
 * time". It returns null because only the side effects matter.
 */
package d.c.a.i.setting;

import com.ralravex.supercleaner.screen.setting.SettingActivity;

import cleaner.shared.lib.util.Helpers;
import storage.prefs.AppSettings;

import java.util.concurrent.Callable;

public final class ProtectRealTimeTask implements Callable {
    public final SettingActivity activity;

    @Override
    public final Object call() {
        // This changes a view, so it must run on the UI thread.
        activity.swProtectRealTime.setChecked(true);
        Helpers.saveBoolean(AppSettings.preferences, "protection real time", true);
        return null;
    }

    public ProtectRealTimeTask(SettingActivity activity) {
        this.activity = activity;
    }
}
