/*
 * On a worker thread, asks the system to kill the background processes of each eligible installed
 * app. Then, on the main thread, turns the count into the result text for the listener.
 */
package cleaner.app.core.task;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;

import com.a2tag.utils.phonecleaner.light.R;

import common.util.AppUtils;
import storage.prefs.AppSettings;

import java.util.HashSet;
import java.util.Set;

/**
 * Stops the background processes of the installed non-system apps, leaving out this app and the
 * ignore list, and reports how many it stopped.
 */
public class BatteryScanTask extends AsyncTask<Void, Void, Integer> {
    public interface Listener {
        void onDone(String detail);
    }

    public final Context context;
    public final Listener listener;

    public BatteryScanTask(Context context, Listener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public Integer doInBackground(Void... voids) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Reads the preferences that CleanMasterApp sets at startup; a missing ignore list means
        // nothing is skipped.
        Set<String> ignored = AppSettings.preferences.getStringSet("ignore list", new HashSet<>());
        int stopped = 0;
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            if (AppUtils.isUserApp(info) && !info.packageName.equals(context.getPackageName())
                    && !ignored.contains(info.packageName)) {
                activityManager.killBackgroundProcesses(info.packageName);
                // Counts every app it asked to stop, whether or not that app had a process
                // running, so with 12 eligible apps the result reads 12.
                stopped++;
            }
        }
        return stopped;
    }

    @Override
    public void onPostExecute(Integer stopped) {
        // With no listener the result is dropped.
        if (listener != null) {
            listener.onDone(context.getString(R.string.result_apps_stopped, stopped));
        }
    }
}
