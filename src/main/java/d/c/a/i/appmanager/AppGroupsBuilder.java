/*
 * Splits the loaded apps into a user group and a system group, adds both to the activity's group
 * list, refreshes the adapter and toggles the first group open or closed. Both passes read the
 * same apps list, and AppUtils.isUserApp decides which side an app goes to. With an empty list no
 * group is added and only the progress bar is hidden.
 */
package d.c.a.i.appmanager;

import android.content.pm.ApplicationInfo;
import android.view.View;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.screen.appManager.AppManagerActivity;

import cleaner.core.app.model.AppGroup;
import common.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the user and system app groups from the loaded apps.
 */
public final class AppGroupsBuilder implements Runnable {
    public final AppManagerActivity activity;
    public final List<ApplicationInfo> apps;

    public AppGroupsBuilder(AppManagerActivity activity, List<ApplicationInfo> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public final void run() {
        if (apps.size() != 0) {
            AppGroup userGroup = new AppGroup();
            userGroup.title = activity.getString(R.string.user_app);
            userGroup.type = 0;
            ArrayList<ApplicationInfo> userApps = new ArrayList<>();
            int userCount = 0;
            // The user apps, except this app's own package, go into the first group.
            for (ApplicationInfo info : apps) {
                // This app's own package counts as a user app but is skipped here, and the system
                // pass below also rejects it, so it appears in neither group.
                if (AppUtils.isUserApp(info) && !info.packageName.equals(activity.getPackageName())) {
                    userCount++;
                    userApps.add(info);
                }
            }
            userGroup.apps = userApps;
            userGroup.count = userCount;
            activity.groups.add(userGroup);
            AppGroup systemGroup = new AppGroup();
            systemGroup.title = activity.getString(R.string.system_app);
            systemGroup.type = 1;
            ArrayList<ApplicationInfo> systemApps = new ArrayList<>();
            int systemCount = 0;
            // The second group takes the system apps.
            for (ApplicationInfo info : apps) {
                if (!AppUtils.isUserApp(info)) {
                    systemCount++;
                    systemApps.add(info);
                }
            }
            systemGroup.apps = systemApps;
            systemGroup.count = systemCount;
            activity.groups.add(systemGroup);
            // The user group is added first, so group 0 is the user group when activity.groups was
            // empty before this run.
            activity.adapter.notifyDataSetChanged();
            if (activity.mListView.isGroupExpanded(0)) {
                activity.mListView.collapseGroupAnimated(0);
            } else {
                activity.mListView.expandGroupAnimated(0);
            }
        }
        // Runs whether or not any groups were built.
        activity.mGoogleProgressBar.setVisibility(View.GONE);
    }
}
