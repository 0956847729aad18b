/*
 * A thread that lists every installed app except this one, system apps included, and hands the
 * list to the listener on the main thread. Use start(), because calling run() would scan on the
 * caller's thread.
 */
package cleaner.core.app.component;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import cleaner.core.app.model.AppInfoItem;
import cleaner.core.app.util.UiThreadHelper;

import java.util.ArrayList;
import java.util.List;

public class AppScanner extends Thread {
    public final Context context;
    public final ScanResultListener listener;

    public AppScanner(Context context, ScanResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        List<AppInfoItem> apps = new ArrayList<>();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            if (!info.packageName.equals(context.getPackageName())) {
                apps.add(new AppInfoItem(info));
            }
        }
        // Posted with zero delay so the callback always runs on the main looper, after run ends.
        UiThreadHelper.runDelayed(() -> listener.onAppsLoaded(apps), 0);
    }

    public interface ScanResultListener {
        void onAppsLoaded(List<AppInfoItem> apps);
    }
}
