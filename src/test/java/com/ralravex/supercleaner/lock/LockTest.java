/*
 * Tests the app lock flow under Robolectric. It covers the usage-access request, pattern creation
 * and self-unlock, the lock list with its two kinds and its search, LockService covering locked
 * apps as they come forward, the unlock screen and the lock settings. Patterns are drawn by
 * dispatching touch events over the pattern view's cells. Screens are followed by building the
 * activity each one started, with the intent that started it.
 */
package com.ralravex.supercleaner.lock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.TextView;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.AppTest;
import com.ralravex.supercleaner.lock.activities.lock.GestureCreateLockActivity;
import com.ralravex.supercleaner.lock.activities.lock.GestureSelfUnlockLockActivity;
import com.ralravex.supercleaner.lock.activities.lock.GestureUnlockLockActivity;
import com.ralravex.supercleaner.lock.activities.main.MainLockActivity;
import com.ralravex.supercleaner.lock.activities.main.SplashLockActivity;
import com.ralravex.supercleaner.lock.activities.pwd.CreatePwdLockActivity;
import com.ralravex.supercleaner.lock.activities.setting.LockSettingLockActivity;
import com.ralravex.supercleaner.lock.activities.setting.SecuritySettingActivity;
import com.ralravex.supercleaner.lock.services.LoadAppListService;
import com.ralravex.supercleaner.lock.services.LockService;
import com.ralravex.supercleaner.lock.widget.LockPatternView;
import com.ralravex.supercleaner.screen.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.core.feature.lock.data.LockHelper;
import common.cleaner.core.config.PackageListConfig;
import common.util.AppUtils;
import core.cleaner.app.lock.ui.main.SystemAppFragment;

public class LockTest extends AppTest {
    static final String CHAT = "com.example.chat";
    /**
     * These are the lock settings the tests read and write, the same preferences the app uses
     * through AppUtils.preferences.
     */
    final SharedPreferences prefs = AppUtils.preferences;

    static <T extends Activity> T build(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen, ContextWrapper from) {
        // The intent is passed on, so extras such as the locked package reach the next screen. The
        // assertion fails when a different screen was started, and the call throws when none was.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Draws through the given dots (row * 3 + column) by touch. */
    static void draw(LockPatternView view, int... cells) {
        // The loop runs once more than there are cells, and Math.min reuses the last cell for the
        // final round. For 6, 4, 2 it sends DOWN on 6, MOVE on 4, MOVE on 2 and UP on 2, so cells
        // must not be empty.
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // cell % 3 gives the column and cell / 3 the row, so cell 5 is touched at column 2,
            // row 1.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.centerX(cell % 3), view.centerY(cell / 3), 0));
        }
    }

    void installLaunchable(String packageName, int flags) {
        install(packageName, flags);
        ResolveInfo launcher = new ResolveInfo();
        // Adding a launcher activity makes the package appear in MAIN/LAUNCHER intent queries,
        // which a plain install does not do.
        launcher.activityInfo = shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(packageName, "Main"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
    }

    @Test
    public void appLockOpensSplashWhichAsksForUsageAccess() {
        var main = build(MainActivity.class);
        // Opening App Lock from the main screen is expected to start SplashLockActivity.
        main.openScreen(PackageListConfig.FunctionType.APP_LOCK);
        // Usage access is set to ignored so the app sees no access. The settings intent gets a
        // resolver so that it can be started.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), new ResolveInfo());
        var splash = open(SplashLockActivity.class, main);
        // Ending the fade at once lets the splash move on to its permission check without waiting
        // for the animation.
        splash.fadeAnimator.end();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_action_1).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(splash).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void firstPatternMustBeLongEnoughAndConfirmedThenTurnsLockOn() {
        var create = build(CreatePwdLockActivity.class);
        // Three cells are rejected as too short. Four cells drawn twice are confirmed and stored
        // as their digits, "6425".
        draw(create.patternView, 6, 4, 2);
        assertEquals(app.getString(R.string.lock_pattern_too_short), create.tipText.getText().toString());
        draw(create.patternView, 6, 4, 2, 5);
        draw(create.patternView, 6, 4, 2, 5);
        assertEquals("6425", prefs.getString("lock_pattern", null));
        var security = open(SecuritySettingActivity.class, create);
        // After the first pattern, is_lock is false and app_lock_state is true. The flow then goes
        // through the security settings to the lock list, which starts LockService.
        assertFalse(prefs.getBoolean("is_lock", true));
        assertTrue(prefs.getBoolean("app_lock_state", false));
        open(MainLockActivity.class, security);
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void selfUnlockOpensTheLockListOnlyWithTheRightPattern() {
        // A stored pattern with is_lock false is expected to send the splash to the self-unlock
        // screen.
        prefs.edit().putString("lock_pattern", "0124").putBoolean("is_lock", false).apply();
        var splash = build(SplashLockActivity.class);
        splash.fadeAnimator.end();
        var self = open(GestureSelfUnlockLockActivity.class, splash);
        // The pattern 0125 differs from the stored 0124 in its last cell, so the view shows the
        // Wrong mode and nothing opens.
        draw(self.patternView, 0, 1, 2, 5);
        assertEquals(LockPatternView.DisplayMode.Wrong, self.patternView.displayMode);
        draw(self.patternView, 0, 1, 2, 4);
        open(MainLockActivity.class, self);
    }

    @Test
    public void lockListShowsTheStoredAppsByKindWithTheirLockSwitch() throws Exception {
        installLaunchable(CHAT, 0);
        installLaunchable("com.example.clock", ApplicationInfo.FLAG_SYSTEM);
        // The loader stores the installed launchable apps. waitFor polls until the loader stops
        // itself, so the lock list has data to read.
        var loader = Robolectric.buildService(LoadAppListService.class).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(loader).isStoppedBySelf());
        // From here on AsyncTasks run synchronously, so the lists fill during setup and idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        var main = build(MainLockActivity.class);
        idle();
        // Fragment 1 lists user apps, so its first row is the chat app, and that row's switch
        // shows the package name.
        TextView lockSwitch = ((SystemAppFragment) main.fragments.get(1)).adapter.getView(0, null, null).findViewById(R.id.sw_lock);
        assertEquals(CHAT, lockSwitch.getText().toString());
        // Clicking the switch locks the package through LockHelper.
        lockSwitch.performClick();
        assertTrue(new LockHelper(app).isLocked(CHAT));
        // Typing clo in the search dialog finds the clock, which is a system app.
        main.searchDialog.<TextView>findViewById(R.id.search_input).setText("clo");
        idle();
        assertTrue(main.searchDialog.adapter.getItem(0).isSysApp());
    }

    @Test
    public void lockServiceOpensTheUnlockScreenWhenALockedAppComesForward() throws Exception {
        new LockHelper(app).setLocked(CHAT, true);
        prefs.edit().putBoolean("app_lock_state", true).apply();
        var service = Robolectric.buildService(LockService.class).create().get();
        // unlockedPackage marks CHAT as already let through, so CHAT coming forward starts
        // nothing.
        LockService.unlockedPackage = CHAT;
        service.onForeground(CHAT);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Another package coming forward is expected to end that pass. The usage event then
        // reports CHAT in front again.
        service.onForeground("com.example.launcher");
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(CHAT,
                System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        Thread.sleep(2); // the service's query window ends before its own clock reading
        // 600 ms of looper time let the service's polling read the event and start the unlock
        // screen with lock_from set to lock_from_finish.
        ShadowLooper.idleMainLooper(600);
        assertEquals("lock_from_finish", shadowOf(app).getNextStartedActivity().getStringExtra("lock_from"));
    }

    @Test
    public void unlockScreenShowsTheAppAndLetsItThroughOnlyWithTheRightPattern() {
        install(CHAT, 0);
        prefs.edit().putString("lock_pattern", "0124").apply();
        new LockHelper(app).setLocked(CHAT, true);
        var service = Robolectric.buildService(LockService.class).create().get();
        // A locked app coming forward opens its unlock screen, which is started from the
        // application context.
        service.onForeground(CHAT);
        var unlock = open(GestureUnlockLockActivity.class, app);
        // The status text shows the locked package.
        assertEquals(CHAT, unlock.statusText.getText().toString());
        // Home on the unlock screen, which stays alive, then the same app again: it is covered again.
        service.onForeground("com.example.launcher");
        service.onForeground(CHAT);
        assertEquals(CHAT, shadowOf(app).getNextStartedActivity().getStringExtra("lock_package_name"));
        // Three cells fail, and the fail text counts one attempt.
        draw(unlock.patternView, 0, 1, 2);
        assertEquals(app.getString(R.string.unlock_fail, 1), unlock.failTipText.getText().toString());
        // The right pattern records CHAT in LockService.unlockedPackage and closes the unlock
        // screen.
        draw(unlock.patternView, 0, 1, 2, 4);
        idle();
        assertEquals(CHAT, LockService.unlockedPackage);
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void lockSettingsSwitchTheLockServiceAndChangeThePattern() {
        var settings = build(LockSettingLockActivity.class);
        // Turning the lock switch on starts LockService.
        settings.lockSwitch.performClick();
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        settings.changePwdRow.performClick();
        var create = open(GestureCreateLockActivity.class, settings);
        // The new pattern drawn twice is confirmed, returned as RESULT_OK and stored as "0367".
        draw(create.patternView, 0, 3, 6, 7);
        draw(create.patternView, 0, 3, 6, 7);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertEquals("0367", prefs.getString("lock_pattern", null));
    }
}
