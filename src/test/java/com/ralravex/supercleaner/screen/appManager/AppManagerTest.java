/*
 * Opens the app manager from the main tools list with one user app and one system app installed,
 * then checks how the list is grouped and how a row's action dialog opens or uninstalls an app.
 * The @Before method builds the screen and waits for loading to finish. Each test then reads the
 * adapter and the activity's groups directly instead of scrolling. After an uninstall result the
 * list reloads, so waitLoaded is needed again before reading it.
 */
package com.ralravex.supercleaner.screen.appManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.AppTest;
import com.ralravex.supercleaner.screen.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;
import java.util.stream.Collectors;

import common.cleaner.core.config.PackageListConfig;

public class AppManagerTest extends AppTest {
    ShadowPackageManager packages = shadowOf(app.getPackageManager());
    AppManagerActivity activity;

    @Before
    public void openFromToolsListWithAppsInstalled() throws InterruptedException {
        install("com.example.notes", 0);
        // FLAG_SYSTEM sorts this package into the system group (index 1) instead of the user
        // group.
        install("com.example.phone", ApplicationInfo.FLAG_SYSTEM);
        // nonLocalizedLabel is the label the row is expected to show ("Notes").
        packages.getInternalMutablePackageInfo("com.example.notes").applicationInfo.nonLocalizedLabel = "Notes";
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.notes";
        launcher.activityInfo.name = "Main";
        // Registers a launcher resolve result for the notes package so that the open action can
        // find an activity to start.
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.notes"), launcher);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openScreen(PackageListConfig.FunctionType.APP_MANAGER);
        // MainActivity only starts the intent for APP_MANAGER, so the test builds the app manager
        // itself from that intent.
        activity = Robolectric.buildActivity(AppManagerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitLoaded();
    }

    void waitLoaded() throws InterruptedException {
        // Loading counts as finished once the progress bar is GONE.
        waitFor(() -> activity.mGoogleProgressBar.getVisibility() == View.GONE);
    }

    List<String> names(int group) {
        // Group 0 holds user apps and group 1 system apps; the result lists package names in
        // adapter order.
        return activity.groups.get(group).apps.stream().map(app -> app.packageName).collect(Collectors.toList());
    }

    @Test
    public void showsUserAppsApartFromSystemApps() {
        assertEquals(List.of("com.example.notes"), names(0));
        // The system group is checked with contains because the device may list other system
        // packages besides the installed one.
        assertTrue(names(1).contains("com.example.phone") && !names(1).contains("com.example.notes"));
        assertTrue(activity.mListView.isGroupExpanded(0));
        // The header shows the group count, here 1 user app.
        assertEquals("User apps (1)", ((TextView) activity.adapter.getGroupView(0, true, null, activity.mListView)).getText().toString());
        View row = activity.adapter.getChildView(0, 0, true, null, activity.mListView);
        assertEquals("Notes", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void appActionsOpenOrUninstallAndUninstallReloads() throws InterruptedException {
        // Index 0 of the dialog opens the app and index 1 uninstalls it, so this array matches
        // dialog item order.
        String[] actions = {Intent.ACTION_MAIN, Intent.ACTION_DELETE};
        Intent started = null;
        for (int which = 0; which < 2; which++) {
            activity.adapter.getChildView(0, 0, true, null, activity.mListView).performClick();
            // Each pass opens a new dialog, so getLatestAlertDialog gives the one just shown by
            // the row click.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
            started = shadowOf(activity).getNextStartedActivity();
            assertEquals(actions[which], started.getAction());
            assertTrue(started.toUri(0).contains("com.example.notes"));
        }
        packages.deletePackage("com.example.notes");
        // started is the delete request from the last pass; replying RESULT_OK to it after the
        // package is gone makes the screen reload, leaving the user group empty.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
        waitLoaded();
        assertEquals(List.of(), names(0));
    }
}
