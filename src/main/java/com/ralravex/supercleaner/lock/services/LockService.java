/*
 * A foreground service that watches which app comes to the front and opens the gesture unlock
 * screen for locked apps. onCreate posts the service to the main looper, and each run reads the
 * usage events since the previous run and then schedules the next one 500 ms later. It stops
 * itself once "app_lock_state" is off. foregroundPackage and the static unlockedPackage stop an
 * app from being asked for again while it stays in front.
 */
package com.ralravex.supercleaner.lock.services;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.lock.activities.lock.GestureUnlockLockActivity;
import com.ralravex.supercleaner.lock.activities.main.SplashLockActivity;

import app.core.feature.lock.data.LockHelper;
import common.cleaner.core.notification.NotificationHelper;
import core.cleaner.app.lock.util.AppPrefs;

public class LockService extends Service implements Runnable {
    /** The app last unlocked: it comes back from the unlock screen without being asked again. */
    public static String unlockedPackage;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String foregroundPackage;
    public long lastQueryTime = System.currentTimeMillis();

    @Override
    public void onCreate() {
        super.onCreate();
        // The service goes to the foreground right away with an ongoing notification, and tapping
        // that notification opens the lock splash screen.
        startForeground(10002, NotificationHelper.getInstance().build(10002,
                getString(R.string.app_lock), new Intent(this, SplashLockActivity.class)));
        handler.post(this);
    }

    @Override
    public void run() {
        // This check comes first in every run, so switching the lock off stops the service at the
        // next tick without posting another run.
        if (!AppPrefs.getInstance().prefs.getBoolean("app_lock_state", false)) {
            stopSelf();
            return;
        }
        long now = System.currentTimeMillis();
        UsageEvents events = ((UsageStatsManager) getSystemService(USAGE_STATS_SERVICE)).queryEvents(lastQueryTime, now);
        // Moving the window start to now means each event is read only once; events logged between
        // two runs fall into the next window.
        lastQueryTime = now;
        UsageEvents.Event event = new UsageEvents.Event();
        // If the query returns null the loop is skipped, and the next run is still posted.
        while (events != null && events.getNextEvent(event)) {
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                onForeground(event.getPackageName());
            }
        }
        handler.postDelayed(this, 500);
    }

    public void onForeground(String packageName) {
        // Example: the user unlocks app A, so unlockedPackage becomes A, and returning to A asks
        // nothing. Opening app B clears that pass, so going back to A later shows the unlock
        // screen again.
        if (!packageName.equals(foregroundPackage) && !packageName.equals(unlockedPackage)) {
            unlockedPackage = null;
            if (new LockHelper(this).isLocked(packageName)) {
                // NEW_TASK is needed to start an activity from a service context, and the extras
                // name the app to unlock.
                startActivity(new Intent(this, GestureUnlockLockActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("lock_package_name", packageName).putExtra("lock_from", "lock_from_finish"));
            }
        }
        foregroundPackage = packageName;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending callback ends the polling loop; without it the handler would keep
        // running this stopped service every 500 ms.
        handler.removeCallbacks(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
