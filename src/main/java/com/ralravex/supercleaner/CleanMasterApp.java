/*
 * At process start, hands one default SharedPreferences to both AppSettings and AppUtils. Then it
 * records the first-run time and creates the NotificationHelper singleton. Finally it listens for
 * activities being created and destroyed to keep the list of live activities.
 */
package com.ralravex.supercleaner;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import common.cleaner.core.notification.NotificationHelper;
import common.util.AppUtils;
import storage.prefs.AppSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up the settings stores and the notification helper, and keeps the activities that are
 * alive, oldest first.
 */
public class CleanMasterApp extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Activities are appended on creation and removed on destruction, so index 0 is the oldest
     * live activity; the list is touched only from lifecycle callbacks on the main thread.
     */
    public static final List<Activity> activities = new ArrayList<>();
    public static CleanMasterApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Both fields must be set before any activity or task reads them, for example
        // BatteryScanTask's ignore list; onCreate runs before any activity is created, so they
        // are.
        AppSettings.preferences = preferences;
        AppUtils.preferences = preferences;
        // Stored once, on the first run; the personal tab counts the days from it.
        if (!preferences.contains("time install app")) {
            preferences.edit().putLong("time install app", System.currentTimeMillis()).apply();
        }
        NotificationHelper.instance = new NotificationHelper(this);
        // Registered last, but still before any activity is created, so every activity is tracked.
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
