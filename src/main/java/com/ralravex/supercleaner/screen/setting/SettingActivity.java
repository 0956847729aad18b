/*
 * Every switch is read back from preferences in onResume, so states changed on other screens, such
 * as a permission granted in system settings, show on return. Taps arrive in click(), keyed by
 * view id. The three scan switches go through overlaySwitch, which may park a task in pendingTask
 * until onActivityResult confirms the overlay permission. The three reminder switches go through
 * reminder(), which stores the flag and sets or cancels an alarm. The rest open dialogs or other
 * screens. The do-not-disturb summary reuses NotDissturbActivity's stored minutes and formatting.
 */
package com.ralravex.supercleaner.screen.setting;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import butterknife.ButterKnife;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.dialog.DialogAskPermission;
import com.ralravex.supercleaner.lock.activities.main.SplashLockActivity;
import com.ralravex.supercleaner.screen.main.MainActivity;
import com.ralravex.supercleaner.screen.notDissturb.NotDissturbActivity;
import com.ralravex.supercleaner.service.ServiceManager;

import common.cleaner.core.config.PackageListConfig;
import common.util.AppUtils;
import d.c.a.i.setting.AlarmTimeClickListener;
import d.c.a.i.setting.HideNotificationClickListener;
import d.c.a.i.setting.NotificationDialogClickListener;
import d.c.a.i.setting.ProtectRealTimeRunner;
import d.c.a.i.setting.ScanInstallApkTask;
import d.c.a.i.setting.ScanUninstallApkTask;
import storage.prefs.AppSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The app's settings: scans, reminders, the notification, the junk reminder, do not disturb, the
 * boost shortcut, app lock and the boost's ignore list. Each switch shows and stores its state.
 */
public class SettingActivity extends AppCompatActivity {
    /**
     * Request code for the overlay-permission screen; onActivityResult acts only on this value.
     */
    public static int REQUEST_CODE = 100;
    /**
     * Remind intervals in the same order as the strings of R.array.time_remind, so index i of one
     * matches index i of the other.
     */
    public static final int[] INTERVALS = {1, 3, 7, 0};

    public ImageView imBack;
    public TextView tvToolbar;
    public SwitchCompat swUninstall;
    public SwitchCompat swInstall;
    public SwitchCompat swPhoneBoost;
    public SwitchCompat swCpuCooler;
    public SwitchCompat swBatterySave;
    public SwitchCompat swProtectRealTime;
    public SwitchCompat swNotificationToggle;
    public TextView tvTimeRemind;
    public TextView tvTimeDnd;
    /** Turns a scan setting on once the overlay permission has been granted. */
    public Callable pendingTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        tvToolbar.setText(R.string.settings);
        imBack.setOnClickListener(view -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
        // switches and keys are parallel arrays in which entry i of one belongs to entry i of the
        // other, so both must change together.
        SwitchCompat[] switches = {swUninstall, swInstall, swProtectRealTime, swPhoneBoost, swCpuCooler, swBatterySave, swNotificationToggle};
        String[] keys = {"scan uninstaill apk", "scan isntall apk", "protection real time", "remind phone boost",
                "remind cpu cooler", "remind battery save", "show hide notification manager"};
        for (int i = 0; i < switches.length; i++) {
            // Only the notification is on until the user turns it off.
            switches[i].setChecked(AppSettings.preferences.getBoolean(keys[i], switches[i] == swNotificationToggle));
        }
        // Finds the label whose index matches the stored interval, so a stored value of 3 selects
        // the second string; if none matches, the label keeps its old text.
        for (int i = 0; i < INTERVALS.length; i++) {
            if (INTERVALS[i] == AppSettings.getRemindInterval()) {
                tvTimeRemind.setText(getResources().getStringArray(R.array.time_remind)[i]);
            }
        }
        // With do not disturb on and no times stored, this reads "22:00 - 07:00".
        tvTimeDnd.setText(AppSettings.preferences.getBoolean("dnd enable", false)
                ? NotDissturbActivity.time(NotDissturbActivity.minutes("dnd start")) + " - " + NotDissturbActivity.time(NotDissturbActivity.minutes("dnd stop"))
                : getString(R.string.off));
    }

    /**
     * A switch has already flipped when its click arrives here, so isChecked() below gives the new
     * state the user asked for.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.sw_uninstall_scan:
                overlaySwitch(swUninstall, "scan uninstaill apk", new ScanUninstallApkTask(this));
                break;
            case R.id.sw_install_scan:
                overlaySwitch(swInstall, "scan isntall apk", new ScanInstallApkTask(this));
                break;
            case R.id.sw_protection_real_time:
                overlaySwitch(swProtectRealTime, "protection real time", new ProtectRealTimeRunner(this));
                break;
            case R.id.sw_phone_boost:
                reminder(swPhoneBoost, "remind phone boost", "alarm phone boost");
                break;
            case R.id.sw_cpu_cooler:
                reminder(swCpuCooler, "remind cpu cooler", "alarm cpu cooler");
                break;
            case R.id.sw_battery_save:
                reminder(swBatterySave, "remind battery save", "alarm battery save");
                break;
            case R.id.sw_notificaiton_toggle:
                // Turning the notification on acts at once; turning it off waits for the confirm
                // dialog, which cannot be dismissed without choosing a button.
                if (swNotificationToggle.isChecked()) {
                    ServiceManager.instance.showNotification();
                    AppSettings.putBoolean("show hide notification manager", true);
                } else {
                    new AlertDialog.Builder(this).setMessage(R.string.hide_notification_confirm).setCancelable(false)
                            .setPositiveButton(R.string.ok, HideNotificationClickListener.INSTANCE)
                            .setNegativeButton(R.string.cancel, new NotificationDialogClickListener(this)).show();
                }
                break;
            case R.id.ll_junk_reminder:
                // The list dialog shows the same strings as R.array.time_remind, so a chosen
                // position has the same index as in INTERVALS.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                        getResources().getStringArray(R.array.time_remind));
                new AlertDialog.Builder(this).setAdapter(adapter, new AlarmTimeClickListener(this, adapter)).show();
                break;
            case R.id.ll_dissturb:
                startActivity(new Intent(this, NotDissturbActivity.class));
                break;
            case R.id.ll_create_shortcut:
                // Shortcut intents need an action, so ACTION_MAIN is set.
                Intent intent = new Intent(this, MainActivity.class).setAction(Intent.ACTION_MAIN)
                        .putExtra("data open function", PackageListConfig.FunctionType.PHONE_BOOST.id);
                ShortcutManagerCompat.requestPinShortcut(this, new ShortcutInfoCompat.Builder(this, "phone boost")
                        .setShortLabel(getString(R.string.phone_boost))
                        .setIcon(IconCompat.createWithResource(this, R.drawable.ic_phone_boost))
                        .setIntent(intent).build(), null);
                break;
            case R.id.ll_app_protected:
                startActivity(new Intent(this, SplashLockActivity.class));
                break;
            case R.id.ll_ignore_list:
                showIgnoreList();
                break;
            default:
                break;
        }
    }

    /** Off stores false; on runs task, after asking for the overlay permission when it is missing. */
    public void overlaySwitch(SwitchCompat view, String key, Callable task) {
        // Turning a switch off needs no permission, so only false is stored.
        if (!view.isChecked()) {
            AppSettings.putBoolean(key, false);
        } else if (Settings.canDrawOverlays(this)) {
            executeTask(task);
        } else {
            // The switch is reset so it does not show on while the permission is still missing;
            // only one task is parked, and a later request replaces it.
            view.setChecked(false);
            pendingTask = task;
            DialogAskPermission.newInstance(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, () ->
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName())), REQUEST_CODE))
                    .show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The permission itself is checked again instead of reading resultCode.
        if (requestCode == REQUEST_CODE && pendingTask != null && Settings.canDrawOverlays(this)) {
            executeTask(pendingTask);
        }
    }

    public void reminder(SwitchCompat view, String key, String action) {
        // The flag is stored from the new switch state before the alarm is set or cancelled; all
        // three reminders pass the same 7200000 value and are told apart by action.
        AppSettings.putBoolean(key, view.isChecked());
        if (view.isChecked()) {
            AppSettings.setAlarm(this, action, 7200000L);
        } else {
            AppSettings.cancelAlarm(this, action);
        }
    }

    /** Runs task on the UI thread, which owns the views it changes. */
    public void executeTask(Callable task) {
        runOnUiThread(() -> {
            try {
                // call() may throw a checked exception; it is rethrown unchecked on the UI thread
                // rather than dropped.
                task.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** The installed user apps, checked where the boost skips them; each change is stored. */
    public void showIgnoreList() {
        PackageManager packageManager = getPackageManager();
        List<String> packages = new ArrayList<>();
        List<CharSequence> labels = new ArrayList<>();
        // packages and labels grow together, so position i in the dialog maps back to
        // packages.get(i); this app itself is left out.
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            if (AppUtils.isUserApp(info) && !info.packageName.equals(getPackageName())) {
                packages.add(info.packageName);
                labels.add(info.loadLabel(packageManager));
            }
        }
        // A copy of the stored set, so it can be changed freely; names of apps no longer installed
        // stay in it and are kept on every save.
        Set<String> ignored = new HashSet<>(AppSettings.preferences.getStringSet("ignore list", new HashSet<>()));
        boolean[] checked = new boolean[packages.size()];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = ignored.contains(packages.get(i));
        }
        new AlertDialog.Builder(this).setTitle(R.string.ignore_list)
                .setMultiChoiceItems(labels.toArray(new CharSequence[0]), checked, (dialog, which, isChecked) -> {
                    if (isChecked) {
                        ignored.add(packages.get(which));
                    } else {
                        ignored.remove(packages.get(which));
                    }
                    // Each toggle is saved at once as a fresh set, so the changes made hold
                    // however the dialog is closed.
                    AppSettings.preferences.edit().putStringSet("ignore list", new HashSet<>(ignored)).apply();
                })
                .setPositiveButton(R.string.ok, null).show();
    }
}
