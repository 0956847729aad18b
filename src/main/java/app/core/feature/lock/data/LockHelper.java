/*
 * Keeps a static list of launchable apps for the app lock, and keeps the set of locked package
 * names in preferences. loadApps fills the list and getApps filters it by name. isLocked reads the
 * locked_apps set and setLocked rewrites it. The list is only read or replaced while its own lock
 * is held.
 */
package app.core.feature.lock.data;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.ralravex.supercleaner.lock.model.CommLockInfo;

import common.util.AppUtils;
import core.cleaner.app.lock.util.AppPrefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LockHelper {
    public static final List<CommLockInfo> apps = new ArrayList<>();
    public final Context context;
    public final SharedPreferences prefs = AppPrefs.getInstance().prefs;

    public LockHelper(Context context) {
        this.context = context;
    }

    public void loadApps() {
        PackageManager packageManager = context.getPackageManager();
        Set<String> seen = new HashSet<>();
        // Seeding the set with this app's package leaves this app out, and the set also drops
        // repeats from apps that have several launcher activities.
        seen.add(context.getPackageName());
        List<CommLockInfo> loaded = new ArrayList<>();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(launcher, 0)) {
            ApplicationInfo info = resolveInfo.activityInfo.applicationInfo;
            if (seen.add(info.packageName)) {
                loaded.add(new CommLockInfo(info.packageName, info.loadLabel(packageManager).toString(),
                        !AppUtils.isUserApp(info)));
            }
        }
        // The list is built outside the lock and then swapped in, so getApps never sees a
        // half-filled list.
        synchronized (apps) {
            apps.clear();
            apps.addAll(loaded);
        }
    }

    public List<CommLockInfo> getApps(String query) {
        List<CommLockInfo> found = new ArrayList<>();
        synchronized (apps) {
            for (CommLockInfo info : apps) {
                // A null query returns every app. Otherwise the name is matched as a
                // case-insensitive substring, so the query "cl" matches both "Clock" and "Uncle".
                if (query == null || info.appName.toLowerCase().contains(query.toLowerCase())) {
                    found.add(info);
                }
            }
        }
        return found;
    }

    public boolean isLocked(String packageName) {
        return prefs.getStringSet("locked_apps", new HashSet<>()).contains(packageName);
    }

    public void setLocked(String packageName, boolean locked) {
        // The set is copied because the set returned by getStringSet must not be changed in place.
        Set<String> lockedApps = new HashSet<>(prefs.getStringSet("locked_apps", new HashSet<>()));
        if (locked) {
            lockedApps.add(packageName);
        } else {
            lockedApps.remove(packageName);
        }
        prefs.edit().putStringSet("locked_apps", lockedApps).apply();
    }
}
