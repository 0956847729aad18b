/*
 * Shows and edits three stored values: the switch under "dnd enable" and the start and stop times,
 * kept as minutes after midnight. show() reads them all back into the views. click() handles every
 * tap, stores the change and then calls show() again. minutes() and time() are static and are also
 * used by SettingActivity for its summary.
 */
package com.ralravex.supercleaner.screen.notDissturb;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.a2tag.utils.phonecleaner.light.R;

import storage.prefs.AppSettings;

import java.util.Locale;

/**
 * The do-not-disturb window, in which no reminder is shown: its start, its stop and whether it is
 * on.
 */
public class NotDissturbActivity extends AppCompatActivity {
    public ImageView imBack;
    public TextView tvToolbar;
    public LinearLayout rlDNDStart;
    public TextView tvDNDStart;
    public TextView tvDNDStartSecond;
    public TextView tvDNDStop;
    public TextView tvDNDStopSecond;
    public TextView tvEnable;
    public SwitchCompat swDND;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_dissturb);
        ButterKnife.bind(this);
        tvToolbar.setText(R.string.do_not_disturb);
        imBack.setOnClickListener(view -> finish());
        show();
    }

    public void show() {
        swDND.setChecked(AppSettings.preferences.getBoolean("dnd enable", false));
        tvDNDStartSecond.setText(time(minutes("dnd start")));
        tvDNDStopSecond.setText(time(minutes("dnd stop")));
    }

    public void click(View view) {
        if (view.getId() == R.id.rlDND) {
            // The row toggles the switch itself, and the new state is then stored.
            swDND.toggle();
            AppSettings.putBoolean("dnd enable", swDND.isChecked());
            return;
        }
        // Any view other than the switch row and the start row edits the stop time.
        String key = view.getId() == R.id.rl_DND_start ? "dnd start" : "dnd stop";
        int minutes = minutes(key);
        // The 24-hour picker opens at the stored time: 1320 minutes gives hour 22, minute 0, and
        // picking 6:30 stores 390.
        new TimePickerDialog(this, (picker, hour, minute) -> {
            AppSettings.preferences.edit().putInt(key, hour * 60 + minute).apply();
            show();
        }, minutes / 60, minutes % 60, true).show();
    }

    /** Minutes after midnight stored under "dnd start" (22:00 if unset) or "dnd stop" (07:00). */
    public static int minutes(String key) {
        return AppSettings.preferences.getInt(key, key.equals("dnd start") ? 22 * 60 : 7 * 60);
    }

    public static String time(int minutes) {
        // Locale.US keeps ASCII digits, so 390 becomes "06:30" on any device locale.
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
