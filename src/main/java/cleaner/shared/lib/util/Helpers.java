/*
 * Stores one boolean with apply(), which returns at once and writes to disk in the background.
 */
package cleaner.shared.lib.util;

import android.content.SharedPreferences;

public class Helpers {
    public static void saveBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
