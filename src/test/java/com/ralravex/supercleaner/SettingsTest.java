/*
 * Tests the settings screen and the do-not-disturb screen. It covers switches whose state lives in
 * AppSettings, the overlay permission flow for scan switches, reminder alarms and their
 * cancellation, and the notification toggle's confirmation. It also covers the rows that open
 * screens, shortcuts or the ignore list, and how a do-not-disturb window silences alarm
 * notifications.
 */
package com.ralravex.supercleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.dialog.DialogAskPermission;
import com.ralravex.supercleaner.lock.activities.main.SplashLockActivity;
import com.ralravex.supercleaner.receiver.AlarmReceiver;
import com.ralravex.supercleaner.screen.notDissturb.NotDissturbActivity;
import com.ralravex.supercleaner.screen.setting.SettingActivity;
import com.ralravex.supercleaner.service.ServiceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Calendar;

import common.cleaner.core.config.PackageListConfig.FunctionType;
import common.cleaner.core.notification.NotificationHelper;
import storage.prefs.AppSettings;

public class SettingsTest extends AppTest {
    /**
     * Every test reads this alarm shadow through nextAlarmAction or peekNextScheduledAlarm.
     */
    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    String nextAlarmAction() {
        // The action tells which reminder an alarm belongs to. This throws when no alarm is
        // scheduled, because the next alarm is then null.
        return shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent().getAction();
    }

    @Test
    public void scanSwitchesNeedOverlayPermission() {
        // The value is stored before the screen is built, so the install switch must show it at
        // creation.
        AppSettings.putBoolean("scan isntall apk", true);
        SettingActivity settings = settings();
        assertTrue(settings.swInstall.isChecked());
        // Without overlay permission the switch stays off, and a permission dialog appears
        // instead.
        settings.swUninstall.performClick();
        idle();
        assertFalse(settings.swUninstall.isChecked());
        DialogAskPermission ask = (DialogAskPermission) settings.getSupportFragmentManager().findFragmentByTag("DialogAskPermission");
        ask.getDialog().findViewById(R.id.tv_action_1).performClick();
        // The dialog's first action starts the system overlay settings screen for a result.
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // The result code passed is 0, so the screen is expected to check the granted permission
        // itself before turning the switch on and storing the key.
        shadowOf(settings).receiveResult(request, 0, null);
        assertTrue(settings.swUninstall.isChecked());
        assertTrue(AppSettings.preferences.getBoolean("scan uninstaill apk", false));
        idle();
        // Now that overlays are allowed, real-time protection turns on without a dialog.
        settings.swProtectRealTime.performClick();
        assertTrue(AppSettings.preferences.getBoolean("protection real time", false));
    }

    @Test
    public void remindersSetAndCancelAlarms() {
        SettingActivity settings = settings();
        // Turning a reminder on stores its key and schedules its alarm; turning it off again must
        // leave no alarm at all.
        settings.swCpuCooler.performClick();
        assertTrue(AppSettings.preferences.getBoolean("remind cpu cooler", false));
        assertEquals("alarm cpu cooler", nextAlarmAction());
        // Idling between clicks runs the last click's posted work, including any re-enabling of
        // ButterKnife's debounced clicks, so the next click is not dropped.
        idle();
        settings.swCpuCooler.performClick();
        assertNull(alarms.peekNextScheduledAlarm());
        idle();

        settings.findViewById(R.id.ll_junk_reminder).performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 2 of the interval list is a week, so the stored interval becomes 7 days and a junk
        // reminder alarm is set. The cooler alarm was cancelled, so the junk alarm is the next one
        // scheduled.
        shadowOf(list.getListView()).performItemClick(2);
        assertEquals(7, AppSettings.getRemindInterval());
        assertEquals("Every week", settings.tvTimeRemind.getText().toString());
        assertEquals("alarm junk file", nextAlarmAction());
    }

    @Test
    public void notificationToggleHidesAfterConfirm() {
        // The service is created first so that there is a foreground notification to stop.
        ServiceManager service = Robolectric.buildService(ServiceManager.class).create().get();
        SettingActivity settings = settings();
        settings.swNotificationToggle.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Back is expected to leave the confirmation open. The negative button then keeps the
        // notification and the switch on.
        confirm.onBackPressed();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(settings.swNotificationToggle.isChecked());
        // Confirming stores false under the hide key and takes the service out of the foreground.
        settings.swNotificationToggle.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(AppSettings.preferences.getBoolean("show hide notification manager", true));
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void rowsOpenDndShortcutAndIgnoreList() {
        // One user app is installed so that the ignore-list dialog has an entry.
        install("com.user.app", 0);
        SettingActivity settings = settings();
        settings.findViewById(R.id.ll_dissturb).performClick();
        assertEquals(NotDissturbActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        idle();
        settings.findViewById(R.id.ll_app_protected).performClick();
        assertEquals(SplashLockActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        idle();
        settings.findViewById(R.id.ll_create_shortcut).performClick();
        // The pinned shortcut is expected to carry the same open-function extra that the main
        // screen reads, set to Phone Boost.
        Intent shortcut = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
        assertEquals(FunctionType.PHONE_BOOST.id, shortcut.getIntExtra("data open function", 0));
        idle();
        settings.findViewById(R.id.ll_ignore_list).performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking the first entry adds it to the stored ignore list.
        shadowOf(list.getListView()).performItemClick(0);
        assertTrue(AppSettings.preferences.getStringSet("ignore list", null).contains("com.user.app"));
    }

    @Test
    public void doNotDisturbWindowIsStoredAndSilencesReminders() {
        NotDissturbActivity dnd = Robolectric.buildActivity(NotDissturbActivity.class).setup().get();
        // The first row switches do-not-disturb on.
        dnd.findViewById(R.id.rlDND).performClick();
        assertTrue(AppSettings.preferences.getBoolean("dnd enable", false));
        idle();
        int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        dnd.findViewById(R.id.rl_DND_start).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The start is set to the top of the current hour and stored as minutes since midnight;
        // hour 14, for example, gives 840.
        picker.updateTime(now, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(now * 60, NotDissturbActivity.minutes("dnd start"));
        // The stop is 61 minutes after the start, wrapped past midnight by % 1440, so the window
        // always contains the present. At hour 23, for example, the start is 1380 and the stop is
        // (1380 + 61) % 1440 = 1.
        AppSettings.preferences.edit().putInt("dnd stop", (now * 60 + 61) % 1440).apply();

        // Inside the window the reminder shows no notification, but it still schedules its next
        // alarm.
        new AlarmReceiver().onReceive(app, new Intent("alarm phone boost"));
        assertEquals(0, shadowOf(NotificationHelper.getInstance().manager).size());
        assertEquals("alarm phone boost", nextAlarmAction());
        AppSettings.putBoolean("dnd enable", false);
        // With do-not-disturb off, the same alarm shows notification 10004, and tapping it opens
        // Phone Boost through the alarm extra.
        new AlarmReceiver().onReceive(app, new Intent("alarm phone boost"));
        Notification shown = shadowOf(NotificationHelper.getInstance().manager).getNotification(10004);
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(FunctionType.PHONE_BOOST.id, open.getIntExtra("alarm open funtion", 0));
    }
}
