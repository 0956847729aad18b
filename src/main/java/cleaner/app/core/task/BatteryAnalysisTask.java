/*
 * Scans the installed apps on a worker thread. It sends each kept app's label as progress and the
 * full list at the end, and both callbacks run on the main thread. The listener is never
 * null-checked.
 */
package cleaner.app.core.task;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import cleaner.core.app.model.AppInfoItem;
import common.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/** Lists the installed non-system apps other than this one, reporting each name as progress. */
public class BatteryAnalysisTask extends AsyncTask<Void, String, List<AppInfoItem>> {
    public interface Listener {
        void onAnalysisProgress(String progress);

        void onAnalysisDone(List<AppInfoItem> apps);
    }

    public final Context context;
    public final Listener listener;

    public BatteryAnalysisTask(Context context, Listener listener) {
        // Only the application context is kept, so a running task holds no activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public List<AppInfoItem> doInBackground(Void... voids) {
        PackageManager packageManager = context.getPackageManager();
        List<AppInfoItem> apps = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            // Leaves out system apps, as judged by AppUtils.isUserApp, and leaves out this app
            // itself.
            if (AppUtils.isUserApp(info) && !info.packageName.equals(context.getPackageName())) {
                apps.add(new AppInfoItem(info));
                publishProgress(packageManager.getApplicationLabel(info).toString());
            }
        }
        return apps;
    }

    @Override
    public void onProgressUpdate(String... progress) {
        // publishProgress passes one label per call, so only the first element is read.
        listener.onAnalysisProgress(progress[0]);
    }

    @Override
    public void onPostExecute(List<AppInfoItem> apps) {
        listener.onAnalysisDone(apps);
    }
}
