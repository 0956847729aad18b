/*
 * Tests the main screens end to end under Robolectric. It covers the splash-to-main launch and its
 * background service, tab and back handling with the exit dialog, the home gauges, boost and junk
 * cleaning, the personal page's rows, the result screen's suggestions and the extras that open
 * functions. AsyncTasks run synchronously, and next() drains the main looper before reading what
 * an activity started.
 */
package com.ralravex.supercleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.dialog.DialogAskPermission;
import com.ralravex.supercleaner.screen.ExitActivity;
import com.ralravex.supercleaner.screen.main.MainActivity;
import com.ralravex.supercleaner.screen.main.home.FragmentHome;
import com.ralravex.supercleaner.screen.main.tool.FragmentTool;
import com.ralravex.supercleaner.screen.result.ResultAcitvity;
import com.ralravex.supercleaner.screen.setting.SettingActivity;
import com.ralravex.supercleaner.screen.splash.SplashActivity;
import com.ralravex.supercleaner.service.ServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.Collections;

import common.cleaner.core.config.PackageListConfig.FunctionType;
import common.cleaner.core.event.bus.EventManager;
import common.cleaner.core.event.bus.message.RefreshEvent;
import common.cleaner.core.notification.NotificationHelper;
import common.dialog.rate.ExitDialog;
import common.util.AppUtils;
import storage.prefs.AppSettings;

public class MainTest extends AppTest {

    @Before
    public void runTasksAtOnce() {
        // Runs every AsyncTask on the calling thread, so background work finishes before the next
        // statement and the tests need no waiting.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    MainActivity main(Intent intent) {
        // setup drives create, start, resume and visible, so the activity's views and fragments
        // exist on return. The tests pass null when no extras are needed.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    Intent next(Activity activity) {
        // Idling first lets starts that were posted to the main looper take place before the
        // started-activity queue is read.
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherOpensMainScreenWhichStartsTheService() {
        // The install time is expected to be stored already when the application starts, before
        // any screen is built.
        assertTrue(AppUtils.preferences.contains("time install app"));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Two seconds of looper time cover the splash screen's delayed move to the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = main(next);
        // The main screen is expected to register itself in CleanMasterApp's activity list when it
        // is created.
        assertTrue(CleanMasterApp.activities.contains(main));
        Intent service = shadowOf(app).getNextStartedService();
        // The service that the main screen started is built from that same intent and only
        // created; a foreground notification must exist by then.
        ServiceManager manager = Robolectric.buildService(ServiceManager.class, service).create().get();
        assertNotNull(shadowOf(manager).getLastForegroundNotification());
    }

    @Test
    public void tabsAndBackAndExitDialog() {
        MainActivity main = main(null);
        assertFalse(main.mViewPagerHome.pagingEnabled);
        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_personal);
        // The personal tab is page 2 and also sets the toolbar title.
        assertEquals(2, main.mViewPagerHome.getCurrentItem());
        assertEquals("Personal", main.tvTitleToolbar.getText().toString());
        // Back from another page returns to page 0 first; only a back press on page 0 opens the
        // exit dialog.
        main.onBackPressed();
        assertEquals(0, main.mViewPagerHome.getCurrentItem());
        main.onBackPressed();
        ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_feedback).performClick();
        // The feedback action is expected to start a mailto intent.
        assertEquals("mailto:feedback@example.com", next(main).getDataString());
        // This back press shows the dialog again, this time to test the rate action.
        main.onBackPressed();
        ((ExitDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_rate).performClick();
        // Rating stores Show_rate and opens the store page for this package.
        assertTrue(AppUtils.preferences.getBoolean("Show_rate", false));
        assertTrue(next(main).getDataString().endsWith("id=" + app.getPackageName()));
        // After rating, this back press is expected to leave through ExitActivity and finish the
        // main screen; no dialog is checked.
        main.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsStorageAndMemoryAndRefreshes() {
        MainActivity main = main(null);
        // The stats are registered after the screen was built, so the RefreshEvent is what makes
        // the home page read them. No idle follows, so the refresh must update the views during
        // post.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 25, 25);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4000;
        memory.availMem = 1000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        EventManager.getInstance().post(new RefreshEvent());
        FragmentHome home = main.homeFragment;
        // Used storage is total minus free blocks, 100 - 25 = 75 blocks, scaled by the block size
        // into bytes.
        assertEquals(75.0 * ShadowStatFs.BLOCK_SIZE, home.prgStorageUsed.progress, 0);
        assertEquals(100.0 * ShadowStatFs.BLOCK_SIZE, home.prgStorageUsed.maxProgress, 0);
        // Used memory is total minus available, 4000 - 1000 = 3000 bytes, shown with 1000-byte
        // kilobytes as 3.00 kB of 4.00 kB.
        assertEquals(3000, home.prgMemoryUsed.progress, 0);
        assertEquals("3.00 kB / 4.00 kB", home.tvMemoryUsed.getText().toString());
    }

    @Test
    public void boostStopsUserAppsButIgnoredOnesAndShowsResult() {
        // There are three candidates: a plain user app, a user app on the ignore list and a system
        // app. Only the first should be stopped, which gives "1 apps stopped".
        install("com.user.one", 0);
        install("com.user.ignored", 0);
        install("com.system.one", ApplicationInfo.FLAG_SYSTEM);
        AppSettings.preferences.edit().putStringSet("ignore list", Collections.singleton("com.user.ignored")).apply();
        MainActivity main = main(null);
        // The main image on the home page starts the boost.
        main.homeFragment.getView().findViewById(R.id.im_main).performClick();
        Intent result = next(main);
        assertEquals(FunctionType.PHONE_BOOST.id, result.getIntExtra("function", 0));
        assertEquals("1 apps stopped", result.getStringExtra("detail"));
        // The shadow records the package that was last passed to killBackgroundProcesses.
        assertEquals("com.user.one", shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
    }

    @Test
    public void junkAsksForStorageThenDeletesJunk() throws Exception {
        MainActivity main = main(null);
        // The tools page is fragment 1 of the pager. Idling lets its RecyclerView lay out, so view
        // holders exist to click.
        FragmentTool tools = (FragmentTool) main.homePagerAdapter.fragments.get(1);
        idle();
        // The item at position 1 starts junk cleaning, which first asks for storage access.
        tools.rcvCleanBoost.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        DialogAskPermission ask = (DialogAskPermission) main.getSupportFragmentManager().findFragmentByTag("DialogAskPermission");
        // The dialog's first action is expected to request READ_EXTERNAL_STORAGE from the system.
        ask.getDialog().findViewById(R.id.tv_action_1).performClick();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        File root = Environment.getExternalStorageDirectory();
        File thumbs = new File(root, "DCIM/.thumbnails");
        thumbs.mkdirs();
        // Each file holds 10 bytes: a temp file, a thumbnail, a plain text file and a file in the
        // app cache. All but keep.txt count as junk, so 3 × 10 = 30 bytes should be freed.
        for (File file : new File[]{new File(root, "a.tmp"), new File(thumbs, "c.jpg"), new File(root, "keep.txt"), new File(app.getCacheDir(), "d")}) {
            try (FileWriter writer = new FileWriter(file)) {
                writer.write("0123456789");
            }
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A result of 0 is PERMISSION_GRANTED, and request code 1 is the code the screen is
        // expected to have used for this request.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals("30 B freed", next(main).getStringExtra("detail"));
        // The whole thumbnails folder is expected to be removed, not just the file inside it.
        assertFalse(thumbs.exists() || new File(root, "a.tmp").exists());
        assertTrue(new File(root, "keep.txt").exists());
    }

    @Test
    public void personalHeaderAndRows() {
        // The install time is set three days and one second in the past, at 86400000 ms per day,
        // so the header's whole-day count is 3.
        AppUtils.preferences.edit().putLong("time install app", System.currentTimeMillis() - 3 * 86400000L - 1000).apply();
        MainActivity main = main(null);
        android.view.View page = main.homePagerAdapter.fragments.get(2).getView();
        assertEquals("Phone Cleaner has protected your phone for 3 days", ((TextView) page.findViewById(R.id.tv_header_persional)).getText().toString());
        // The rows match the expected values below in order.
        int[] rows = {R.id.ll_settings, R.id.ll_feedback, R.id.ll_upgrade, R.id.ll_like_fb, R.id.ll_game, R.id.ll_share};
        String[] expected = {SettingActivity.class.getName(), "mailto:feedback@example.com", "https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                "https://example.com/page", "https://example.com/more-apps", Intent.ACTION_SEND};
        for (int i = 0; i < rows.length; i++) {
            page.findViewById(rows[i]).performClick();
            Intent intent = next(main);
            // The settings row is checked by class, the share row by action, and the rest by data
            // string.
            String got = i == 0 ? intent.getComponent().getClassName() : i == 5 ? intent.getAction() : intent.getDataString();
            assertEquals(expected[i], got);
        }
    }

    @Test
    public void resultSuggestsOtherFunctionsAndOpensThemThroughMain() {
        MainActivity main = main(null);
        // A CPU Cooler result should take its title from the function and show the detail text
        // that was passed in.
        main.openResultScreen(FunctionType.CPU_COOLER, "2 apps stopped");
        ResultAcitvity result = Robolectric.buildActivity(ResultAcitvity.class, next(main)).setup().get();
        assertEquals("CPU Cooler", result.tvToolbar.getText().toString());
        assertEquals("2 apps stopped", result.tvTitle.getText().toString());
        // Seven other functions are expected as suggestions.
        assertEquals(7, result.rcvFunctionSuggest.getAdapter().getItemCount());
        // Tapping a suggestion finishes the result screen and asks the main screen to open that
        // function. The next intent started from main therefore carries the first suggestion,
        // PHONE_BOOST.
        result.rcvFunctionSuggest.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(result.isFinishing());
        assertEquals(FunctionType.PHONE_BOOST.id, next(main).getIntExtra("function", 0));
    }

    @Test
    public void intentsOpenScreens() {
        // Each extra is tried on a freshly built main screen.
        MainActivity main = main(new Intent().putExtra("data open result screen", FunctionType.JUNK_FILES.id));
        assertEquals(FunctionType.JUNK_FILES.id, next(main).getIntExtra("function", 0));
        main = main(new Intent().putExtra("data open function", FunctionType.APP_LOCK.id));
        // Opening App Lock through this extra switches the pager to page 1.
        assertEquals(1, main.mViewPagerHome.getCurrentItem());
        main = main(new Intent().putExtra("result deep clean data", true));
        assertEquals(FunctionType.DEEP_CLEAN.id, next(main).getIntExtra("function", 0));
        // Notification 10005 is shown first so that the alarm extra's clearing of it can be
        // observed.
        NotificationHelper.getInstance().show(10005, "x", new Intent());
        main = main(new Intent().putExtra("alarm open funtion", FunctionType.CPU_COOLER.id));
        // Opening from an alarm is expected to do three things: cancel the shown notifications,
        // schedule that function's next alarm, and then open its result.
        assertEquals(0, shadowOf(NotificationHelper.getInstance().manager).size());
        assertEquals("alarm cpu cooler", shadowOf(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm().operation).getSavedIntent().getAction());
        assertEquals(FunctionType.CPU_COOLER.id, next(main).getIntExtra("function", 0));
    }
}
