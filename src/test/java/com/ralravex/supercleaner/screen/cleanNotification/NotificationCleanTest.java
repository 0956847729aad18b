/*
 * Checks the notification-cleaning flow: the guide shown from the tools list, the app-choice
 * screen that stores the chosen packages, and NotificationCleanService, which holds notifications
 * from chosen apps and posts a report for them. NotificationCleanService.held is static, so setUp
 * clears it before each test. allowAccess must come before starting the service or opening the
 * guide's action, since both read the enabled-listener setting. holdThree posts one notification
 * per installed app and returns the running service, and report reads the report notification, or
 * null once none is posted.
 */
package com.ralravex.supercleaner.screen.cleanNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import androidx.recyclerview.widget.RecyclerView;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.AppTest;
import com.ralravex.supercleaner.screen.main.MainActivity;
import com.ralravex.supercleaner.service.NotificationCleanService;

import common.cleaner.core.config.PackageListConfig.FunctionType;
import common.cleaner.core.notification.NotificationHelper;
import d.c.a.i.notification.NotificationSwipeCallback;
import storage.prefs.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Set;

public class NotificationCleanTest extends AppTest {
    /**
     * CHAT, MAIL and GAME are installed before every test; CHAT and MAIL are the packages
     * holdThree chooses.
     */
    static final String CHAT = "com.whatsapp", MAIL = "com.example.mail", GAME = "com.example.game";
    /**
     * KEY is the preference under which the chosen package names are stored as a string set.
     */
    static final String KEY = NotificationCleanService.KEY_APPS;

    @Before
    public void setUp() {
        NotificationCleanService.held.clear();
        for (String name : new String[]{CHAT, MAIL, GAME}) {
            install(name, 0);
        }
    }

    void allowAccess() {
        // Writes this app's listener component, in flattened form, into the secure setting that
        // lists enabled notification listeners.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationCleanService.class).flattenToString());
    }

    /**
     * Which screen this intent targets depends on stored state: after cleaning is turned off it
     * targets the guide again.
     */
    Intent fromFunction() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openScreen(FunctionType.CLEAN_NOTIFICATION);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void guidePlaysThenOpensAppChoice() {
        NotificationCleanGuildActivity guide = Robolectric.buildActivity(NotificationCleanGuildActivity.class, fromFunction()).setup().get();
        // Five seconds of looper time let the guide's animation run to its last step, whose image
        // ends fully opaque.
        shadowOf(guide.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1f, guide.mIvStart13.getAlpha(), 0f);

        allowAccess();
        guide.findViewById(R.id.tv_action).performClick();
        assertEquals(NotificationCleanSettingActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing() && AppSettings.isNotificationCleanOn());
    }

    @Test
    public void appChoiceShowsPresetAndStoresChoiceOnLeaving() throws Exception {
        // Presets only MAIL as chosen, so neither the all-third-party switch nor the clean switch
        // starts checked.
        AppSettings.preferences.edit().putStringSet(KEY, Set.of(MAIL)).apply();
        ActivityController<NotificationCleanSettingActivity> controller = Robolectric.buildActivity(NotificationCleanSettingActivity.class).setup();
        NotificationCleanSettingActivity screen = controller.get();
        waitFor(() -> !screen.mGoogleProgressBar.isShown());
        assertFalse(screen.swThirdAppAll.isChecked() || screen.swCleanOn.isChecked());

        ((RecyclerView) screen.findViewById(R.id.rv_third_app)).getChildAt(1).performClick();
        assertTrue(screen.swThirdAppAll.isChecked());
        screen.swNetworkAll.performClick();
        screen.swCleanOn.performClick();

        // The choice is stored on pause, not on each click: after the network switch it holds all
        // three packages, and cleaning is on.
        controller.pause();
        assertEquals(Set.of(CHAT, MAIL, GAME), AppSettings.preferences.getStringSet(KEY, null));
        assertTrue(AppSettings.isNotificationCleanOn());
        screen.swCleanOn.performClick();
        // Resuming and pausing again stores the clean switch as off.
        controller.resume().pause();
        assertFalse(AppSettings.isNotificationCleanOn());
        holdThree(false);
        // With cleaning off, notifications from chosen apps are not held.
        assertTrue(NotificationCleanService.held.isEmpty());
        assertEquals(NotificationCleanGuildActivity.class.getName(), fromFunction().getComponent().getClassName());
    }

    NotificationCleanService holdThree(boolean on) {
        allowAccess();
        AppSettings.preferences.edit().putStringSet(KEY, Set.of(CHAT, MAIL)).putBoolean("notification clean on", on).apply();
        NotificationCleanService service = Robolectric.setupService(NotificationCleanService.class);
        for (String name : new String[]{CHAT, MAIL, GAME}) {
            Notification notification = new Notification();
            // Each content intent carries the package name as its action, so a started intent
            // reveals which notification was opened.
            notification.contentIntent = PendingIntent.getActivity(app, 0, new Intent(name), PendingIntent.FLAG_IMMUTABLE);
            StatusBarNotification posted = new StatusBarNotification(name, name, 0, null, 0, 0, 0, notification, Process.myUserHandle(), 0);
            // The notification is added to the shadow's active list before onNotificationPosted,
            // so the service sees it among active notifications when it handles it.
            shadowOf(service).addActiveNotification(posted);
            service.onNotificationPosted(posted);
        }
        return service;
    }

    Notification report() {
        return shadowOf(NotificationHelper.getInstance().manager).getNotification(NotificationCleanService.REPORT_ID);
    }

    @Test
    public void chosenAppsNotificationsAreHeldAndReported() {
        NotificationCleanService service = holdThree(true);
        // Only GAME, the app not chosen, stays active; the two chosen apps' notifications are
        // taken out.
        assertEquals(GAME, service.getActiveNotifications()[0].getPackageName());
        assertEquals("2 notifications held", shadowOf(report()).getContentText());
    }

    @Test
    public void heldListOpensDropsAndCleansAll() {
        holdThree(true);
        // Running holdThree twice posts each chosen app's notification again before the list
        // opens.
        holdThree(true);
        Intent open = shadowOf(report().contentIntent).getSavedIntent();
        // The report's tap intent targets the same screen the tools list opens.
        assertEquals(open.getComponent(), fromFunction().getComponent());
        NotificationCleanActivity list = Robolectric.buildActivity(NotificationCleanActivity.class, open).setup().get();
        RecyclerView view = list.findViewById(R.id.rv_notification);
        view.getChildAt(0).performClick();
        // The first row belongs to MAIL, since its content intent's action is the package name.
        assertEquals(MAIL, shadowOf(app).getNextStartedActivity().getAction());
        idle();
        // The swipe callback is built directly with zero drag and swipe directions and called on
        // the first row, without a real gesture.
        new NotificationSwipeCallback(list, 0, 0).onSwiped(view.findViewHolderForAdapterPosition(0), 0);
        assertEquals("2 notifications held", shadowOf(report()).getContentText());
        list.findViewById(R.id.tv_clean_all).performClick();
        // Cleaning all removes the report notification.
        assertNull(report());

        list.findViewById(R.id.tv_setting).performClick();
        assertEquals(NotificationCleanSettingActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
