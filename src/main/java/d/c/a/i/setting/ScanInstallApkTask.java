/*
 * Turns on the install-scan option: it saves true under the preference key and then checks the
 * settings screen's install switch. It returns null.
 */
package d.c.a.i.setting;

import com.ralravex.supercleaner.screen.setting.SettingActivity;

import cleaner.shared.lib.util.Helpers;
import storage.prefs.AppSettings;

import java.util.concurrent.Callable;

public final class ScanInstallApkTask implements Callable {
    public final SettingActivity activity;

    @Override
    public final Object call() {
        // Any code that reads this flag must use the key text exactly as written here.
        Helpers.saveBoolean(AppSettings.preferences, "scan isntall apk", true);
        activity.swInstall.setChecked(true);
        return null;
    }

    public ScanInstallApkTask(SettingActivity activity) {
        this.activity = activity;
    }
}
