package b.v;

import storage.prefs.AppSettings;

/**
 * Two stored values: P keeps the interval of the boost, cooler and battery reminders, B tells
 * whether the notification cleaner is on.
 */
public class f_2 {
    public static void P(long interval) {
        AppSettings.preferences.edit().putLong("remind time", interval).apply();
    }

    public static boolean B() {
        return AppSettings.preferences.getBoolean("notification clean on", false);
    }
}
