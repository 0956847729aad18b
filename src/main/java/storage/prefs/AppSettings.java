/*
 * Keeps app settings in one static SharedPreferences and manages reminder alarms. setAlarm and
 * cancelAlarm both build their PendingIntent through alarmIntent, so the same action string yields
 * a matching intent, and a later set or cancel acts on the earlier alarm. preferences must be
 * assigned before any setting is read or written.
 */
package storage.prefs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ralravex.supercleaner.receiver.AlarmReceiver;

import cleaner.shared.lib.util.Helpers;

/**
 * The settings store, the junk reminder's interval and the reminder alarms.
 */
public class AppSettings {
    /**
     * Stays null until assigned elsewhere; every settings method here dereferences it.
     */
    public static SharedPreferences preferences;

    public static void putBoolean(String key, boolean value) {
        Helpers.saveBoolean(preferences, key, value);
    }

    /** Days between junk reminders; 0 is off. */
    public static void setRemindInterval(int days) {
        // apply writes to disk in the background, but the new value is visible to
        // getRemindInterval at once.
        preferences.edit().putInt("remind interval", days).apply();
    }

    public static int getRemindInterval() {
        // Returns 0, which means off, when no interval was ever stored.
        return preferences.getInt("remind interval", 0);
    }

    /** The interval of the boost, cooler and battery reminders. */
    public static void setRemindTime(long interval) {
        preferences.edit().putLong("remind time", interval).apply();
    }

    public static boolean isNotificationCleanOn() {
        return preferences.getBoolean("notification clean on", false);
    }

    /** Sends action to AlarmReceiver after delay ms, replacing an alarm already set for it. */
    public static void setAlarm(Context context, String action, long delay) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP counts from wall-clock time and wakes the device. For example, a delay of
        // 3600000 ms fires one hour after the current time.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, alarmIntent(context, action));
    }

    public static void cancelAlarm(Context context, String action) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(alarmIntent(context, action));
    }

    public static PendingIntent alarmIntent(Context context, String action) {
        Intent intent = new Intent(context, AlarmReceiver.class).setAction(action);
        // The action's hashCode is the request code, so each action string gets its own
        // PendingIntent, and FLAG_UPDATE_CURRENT keeps one per action. FLAG_IMMUTABLE states the
        // mutability that newer platform targets require.
        return PendingIntent.getBroadcast(context, action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
