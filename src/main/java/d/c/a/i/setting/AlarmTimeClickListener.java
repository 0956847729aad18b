/*
 * Applies the reminder interval picked from a dialog list on the settings screen. It shows the
 * picked label, stores the matching interval, and then either schedules the junk-file alarm or
 * cancels it, based on the stored value.
 */
package d.c.a.i.setting;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import com.ralravex.supercleaner.screen.setting.SettingActivity;

import common.util.AppUtils;
import storage.prefs.AppSettings;

public final class AlarmTimeClickListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;
    public final ArrayAdapter<String> timeAdapter;

    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        // The label comes from the adapter at the tapped position, so the adapter's item order
        // must match the position mapping below.
        String result = timeAdapter.getItem(position);
        activity.tvTimeRemind.setText(result);
        // Positions 0..3 select the reminder interval 1, 3, 7 or 0 (off).
        if (position == 0) {
            AppSettings.setRemindInterval(1);
        } else if (position == 1) {
            AppSettings.setRemindInterval(3);
        } else if (position == 2) {
            AppSettings.setRemindInterval(7);
        } else if (position == 3) {
            AppSettings.setRemindInterval(0);
        }
        // Reads back the stored value. A position outside 0..3 stores nothing, so the previous
        // interval decides the outcome. For example, position 2 stores 7, which is nonzero, so the
        // alarm is set.
        if (AppSettings.getRemindInterval() != 0) {
            // Setting and cancelling use the same "alarm junk file" key.
            AppSettings.setAlarm(activity, "alarm junk file", AppUtils.nextAlarmTime(true));
        } else {
            AppSettings.cancelAlarm(activity, "alarm junk file");
        }
    }

    public AlarmTimeClickListener(SettingActivity activity, ArrayAdapter<String> adapter) {
        this.activity = activity;
        this.timeAdapter = adapter;
    }
}
