package d.c.a.i.notification;

import android.view.View;

import com.ralravex.supercleaner.screen.cleanNotification.NotificationCleanSettingActivity;

import cleaner.core.app.component.AppScanner;
import cleaner.core.app.model.AppInfoItem;
import common.cleaner.core.config.PackageListConfig;
import storage.prefs.AppSettings;

import java.util.Iterator;
import java.util.List;

/**
 * Populates the app lists with the scan result.
 */
public final class NotificationScanListener implements AppScanner.ScanResultListener {
    public final NotificationCleanSettingActivity activity;

    public NotificationScanListener(NotificationCleanSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Both lists are cleared first, so a repeated scan replaces the previous result instead of
     * adding to it.
     */
    @Override
    public final void onAppsLoaded(List loadedApps) {
        NotificationCleanSettingActivity activity = this.activity;
        activity.networkApps.clear();
        activity.thirdPartyApps.clear();
        // An empty scan leaves both sections hidden and only hides the progress bar.
        if (!loadedApps.isEmpty()) {
            Iterator it = loadedApps.iterator();
            while (it.hasNext()) {
                AppInfoItem info = (AppInfoItem) it.next();
                String packageName = info.applicationInfo.packageName;
                boolean isNetwork = false;
                // Package names are compared ignoring case; a loaded app goes to networkApps when
                // it matches a networkPackages entry, otherwise to thirdPartyApps.
                String[] strArr = PackageListConfig.networkPackages;
                int length = strArr.length;
                int i2 = 0;
                while (true) {
                    if (i2 >= length) {
                        break;
                    } else if (strArr[i2].equalsIgnoreCase(packageName)) {
                        isNetwork = true;
                        break;
                    } else {
                        i2++;
                    }
                }
                if (isNetwork) {
                    activity.networkApps.add(info);
                } else {
                    activity.thirdPartyApps.add(info);
                }
            }
            if (!activity.networkApps.isEmpty()) {
                activity.llNetworkApp.setVisibility(View.VISIBLE);
            }
            if (!activity.thirdPartyApps.isEmpty()) {
                activity.llThirdApp.setVisibility(View.VISIBLE);
            }
            // i3 counts preset matches in networkApps and totalSelected counts them in
            // thirdPartyApps.
            int totalSelected = 0;
            int i3 = 0;
            boolean reachable = false;
            for (String reachableApp : activity.presetPackages) {
                Iterator it2 = activity.networkApps.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        AppInfoItem info2 = (AppInfoItem) it2.next();
                        if (info2.applicationInfo.packageName.equalsIgnoreCase(reachableApp)) {
                            info2.selected = true;
                            i3++;
                            reachable = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // A preset package is looked up in thirdPartyApps only when no network app matched
                // it.
                if (!reachable) {
                    Iterator it3 = activity.thirdPartyApps.iterator();
                    while (true) {
                        if (it3.hasNext()) {
                            AppInfoItem info3 = (AppInfoItem) it3.next();
                            if (info3.applicationInfo.packageName.equalsIgnoreCase(reachableApp)) {
                                info3.selected = true;
                                totalSelected++;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // Reset so that each preset package starts a fresh lookup.
                reachable = false;
            }
            // Example: 3 network apps, all matched by presets, gives 3 == 3 and the switch turns
            // on. An empty list also gives 0 == 0 and turns it on.
            activity.swNetworkAll.setChecked(i3 == activity.networkApps.size());
            activity.swThirdAppAll.setChecked(totalSelected == activity.thirdPartyApps.size());
            activity.applyPresetSettings(AppSettings.isNotificationCleanOn());
            // The adapters are refreshed after the selected flags and switches are set, so the
            // lists show the preset selection.
            activity.networkAdapter.notifyDataSetChanged();
            activity.thirdPartyAdapter.notifyDataSetChanged();
        }
        activity.mGoogleProgressBar.setVisibility(View.GONE);
    }
}
