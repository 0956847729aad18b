/*
 * Static helpers: intents to email feedback and to open this app's store page, a colour array from
 * resources, and a check for system apps. It also checks notification access through the
 * application instance and computes the delay until the next reminder from AppSettings.
 */
package common.util;

import android.app.AlarmManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.CleanMasterApp;

import storage.prefs.AppSettings;

/**
 * Shared helpers: the settings store, links out of the app, the progress colours, app checks and
 * the reminders' next alarm.
 */
public class AppUtils {
    public static SharedPreferences preferences;

    public static void sendFeedbackEmail(Context context, String email, String subject) {
        // ACTION_SENDTO with a mailto: URI offers only apps that handle email, and the subject
        // goes in as an extra.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            // If no app can send email, the exception is swallowed and nothing happens.
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** Opens this app's store page. */
    public static void openUpgrade(Context context) {
        // If no app can open the link, ActivityNotFoundException propagates to the caller.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }

    public static int[] getProgressColors(Context context) {
        return context.getResources().getIntArray(R.array.google_colors);
    }

    public static boolean isUserApp(ApplicationInfo info) {
        // True only when the FLAG_SYSTEM bit is clear. Updated system apps still carry that flag,
        // so they are not counted as user apps.
        return (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
    }

    /** Whether the app has notification access, which the notification cleaner needs. */
    public static boolean hasPermission() {
        Context context = CleanMasterApp.instance;
        // Access is on when the app's own package appears among the enabled notification listener
        // packages.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * Delay in ms until the next reminder: the junk reminder's chosen interval in days, else the
     * interval that AppSettings.setRemindTime stored.
     */
    public static long nextAlarmTime(boolean junk) {
        if (junk) {
            // Example: an interval of 3 gives 3 × AlarmManager.INTERVAL_DAY milliseconds.
            return AppSettings.getRemindInterval() * AlarmManager.INTERVAL_DAY;
        }
        // Falls back to the built-in default when setRemindTime has stored no value.
        return AppSettings.preferences.getLong("remind time", 7200000L);
    }
}
