/*
 * The three arrays line up by index: the alarm action, the function type that MainActivity
 * receives in the "alarm open funtion" extra, and the reminder text. Each reminder uses
 * notification id 10004 plus its index, so a new reminder replaces only its own earlier copy.
 * After matching, the alarm is scheduled again through AppSettings.setAlarm, whether or not a
 * notification was shown.
 */
package com.ralravex.supercleaner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.screen.main.MainActivity;
import com.ralravex.supercleaner.screen.notDissturb.NotDissturbActivity;

import common.cleaner.core.config.PackageListConfig;
import common.cleaner.core.notification.NotificationHelper;
import common.util.AppUtils;
import storage.prefs.AppSettings;

import java.util.Calendar;

/**
 * Answers the reminder alarms with a notification that opens the function, unless an enabled
 * do-not-disturb window holds now, and sets the next alarm.
 */
public class AlarmReceiver extends BroadcastReceiver {
    public static final String[] ACTIONS = {"alarm phone boost", "alarm cpu cooler", "alarm battery save", "alarm junk file"};
    public static final PackageListConfig.FunctionType[] TYPES = {PackageListConfig.FunctionType.PHONE_BOOST,
            PackageListConfig.FunctionType.CPU_COOLER, PackageListConfig.FunctionType.POWER_SAVING, PackageListConfig.FunctionType.JUNK_FILES};
    public static final int[] TEXTS = {R.string.remind_phone_boost, R.string.remind_cpu_cooler, R.string.remind_battery_save, R.string.remind_junk_file};

    @Override
    public void onReceive(Context context, Intent intent) {
        for (int i = 0; i < ACTIONS.length; i++) {
            if (ACTIONS[i].equals(intent.getAction())) {
                if (!inDoNotDisturb()) {
                    Intent open = new Intent(context, MainActivity.class).putExtra("alarm open funtion", TYPES[i].id);
                    NotificationHelper.getInstance().show(10004 + i, context.getString(TEXTS[i]), open);
                }
                boolean junk = i == 3;
                // Index 3 is the junk file alarm, and it is scheduled again only while the remind
                // interval is not 0; the other three alarms are always scheduled again.
                if (!junk || AppSettings.getRemindInterval() != 0) {
                    AppSettings.setAlarm(context, ACTIONS[i], AppUtils.nextAlarmTime(junk));
                }
            }
        }
    }

    public static boolean inDoNotDisturb() {
        // When do-not-disturb is not enabled, reminders are never held back.
        if (!AppSettings.preferences.getBoolean("dnd enable", false)) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        // Time is counted in minutes since midnight; for example, 22:30 becomes 1350.
        int now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        int start = NotDissturbActivity.minutes("dnd start");
        // Example: start 1320 (22:00) and stop 420 (7:00) means start is greater than stop, so
        // 23:00 (1380) and 6:00 (360) fall inside the window and 12:00 does not. When start equals
        // stop, the window is empty and never holds.
        int stop = NotDissturbActivity.minutes("dnd stop");
        // A window that passes midnight holds from start to the end of the day and from 0:00 to stop.
        return start <= stop ? now >= start && now < stop : now >= start || now < stop;
    }
}
