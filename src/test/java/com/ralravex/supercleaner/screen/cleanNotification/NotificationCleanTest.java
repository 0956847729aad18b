package com.ralravex.supercleaner.screen.cleanNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.dialog.DialogAskPermission;
import com.ralravex.supercleaner.screen.main.MainActivity;
import com.ralravex.supercleaner.service.NotificationCleanService;

import common.cleaner.core.config.PackageListConfig.FunctionType;
import d.c.a.i.notification.NotificationSwipeCallback;
import storage.prefs.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Set;

/** Two chosen apps (one messaging app) and one not chosen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanTest {
    static final String CHAT = "com.whatsapp", MAIL = "com.example.mail", GAME = "com.example.game";
    static final String KEY = NotificationCleanService.KEY_APPS;
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        NotificationCleanService.held.clear();
        for (String name : new String[]{CHAT, MAIL, GAME}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    void access(boolean granted) {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                granted ? new ComponentName(app, NotificationCleanService.class).flattenToString() : "");
    }

    void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    Intent fromFunction() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openScreen(FunctionType.CLEAN_NOTIFICATION);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void guidePlaysThenAsksForAccessThenOpensAppChoice() {
        access(false);
        NotificationCleanGuildActivity guide = Robolectric.buildActivity(NotificationCleanGuildActivity.class, fromFunction()).setup().get();
        idle(5000);
        assertEquals(View.VISIBLE, guide.mIvItem3.getVisibility());
        assertEquals(1f, guide.mIvStart13.getAlpha(), 0f);

        guide.findViewById(R.id.tv_action).performClick();
        idle(0);
        DialogAskPermission ask = (DialogAskPermission) guide.getSupportFragmentManager().findFragmentByTag("DialogAskPermission");
        ask.getDialog().findViewById(R.id.tv_action_1).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());

        access(true);
        guide.findViewById(R.id.tv_action).performClick();
        assertEquals(NotificationCleanSettingActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void appChoiceShowsPresetAndStoresChoiceOnLeaving() throws Exception {
        AppSettings.preferences.edit().putStringSet(KEY, Set.of(MAIL)).apply();
        ActivityController<NotificationCleanSettingActivity> controller = Robolectric.buildActivity(NotificationCleanSettingActivity.class).setup();
        NotificationCleanSettingActivity screen = controller.get();
        while (screen.mGoogleProgressBar.getVisibility() == View.VISIBLE) {
            Thread.sleep(10);
            idle(0);
        }
        idle(100);
        assertEquals(CHAT, screen.networkApps.get(0).applicationInfo.packageName);
        assertEquals(2, screen.thirdPartyApps.size());
        assertFalse(screen.swNetworkAll.isChecked() || screen.swThirdAppAll.isChecked() || screen.swCleanOn.isChecked());

        ((RecyclerView) screen.findViewById(R.id.rv_network_app)).getChildAt(0).performClick();
        assertTrue(screen.networkApps.get(0).selected && screen.swNetworkAll.isChecked());
        screen.swThirdAppAll.performClick();
        assertTrue(screen.thirdPartyApps.get(0).selected && screen.thirdPartyApps.get(1).selected);
        idle(100);
        int game = screen.thirdPartyApps.get(0).applicationInfo.packageName.equals(GAME) ? 0 : 1;
        ((RecyclerView) screen.findViewById(R.id.rv_third_app)).getChildAt(game).performClick();
        assertFalse(screen.swThirdAppAll.isChecked());

        controller.pause();
        assertEquals(Set.of(CHAT, MAIL), AppSettings.preferences.getStringSet(KEY, null));
        assertTrue(b.v.f_2.B());
    }

    NotificationCleanService holdThree() {
        access(true);
        AppSettings.preferences.edit().putStringSet(KEY, Set.of(CHAT, MAIL)).putBoolean("notification clean on", true).apply();
        NotificationCleanService service = Robolectric.buildService(NotificationCleanService.class).create().get();
        int id = 0;
        for (String name : new String[]{CHAT, MAIL, GAME}) {
            PendingIntent open = PendingIntent.getActivity(app, ++id, new Intent(name), PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new Notification.Builder(app, "c").setContentIntent(open).build();
            StatusBarNotification posted = new StatusBarNotification(name, name, id, null, 0, 0, 0, notification, Process.myUserHandle(), 0);
            shadowOf(service).addActiveNotification(posted);
            service.onNotificationPosted(posted);
        }
        return service;
    }

    Notification report() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(NotificationCleanService.REPORT_ID);
    }

    @Test
    public void chosenAppsNotificationsAreHeldAndReported() {
        NotificationCleanService service = holdThree();
        assertEquals(2, NotificationCleanService.held.size());
        assertEquals(1, service.getActiveNotifications().length);
        assertEquals(GAME, service.getActiveNotifications()[0].getPackageName());
        assertEquals("2 notifications held", report().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void heldListOpensDropsAndCleansAll() {
        holdThree();
        Intent open = shadowOf(report().contentIntent).getSavedIntent();
        assertEquals(NotificationCleanActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(open.getComponent(), fromFunction().getComponent());
        NotificationCleanActivity list = Robolectric.buildActivity(NotificationCleanActivity.class, open).setup().get();
        RecyclerView view = list.findViewById(R.id.rv_notification);
        idle(100);
        assertEquals(2, view.getChildCount());

        view.getChildAt(0).performClick();
        assertEquals(MAIL, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals("1 notifications held", report().extras.getString(Notification.EXTRA_TEXT));
        list.findViewById(R.id.tv_clean_all).performClick();
        assertEquals(0, list.groups.size());
        assertNull(report());

        holdThree();
        idle(100);
        new NotificationSwipeCallback(list, 0, 0).onSwiped(view.findViewHolderForAdapterPosition(1), 0);
        assertEquals(MAIL, list.groups.get(0).getPackageName());
        assertEquals(1, list.groups.size());

        list.findViewById(R.id.tv_setting).performClick();
        assertEquals(NotificationCleanSettingActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
