/*
 * Wraps AppUtils.preferences; getInstance builds a new wrapper on every call, holding that field's
 * reference as it stood then.
 */
package core.cleaner.app.lock.util;

import android.content.SharedPreferences;

import common.util.AppUtils;

public class AppPrefs {
    public SharedPreferences prefs = AppUtils.preferences;

    public static AppPrefs getInstance() {
        return new AppPrefs();
    }
}
