/*
 * Takes the app scan result for the notification-clean settings and splits it into two lists.
 * Network apps are those whose package matches an entry of PackageListConfig.networkPackages,
 * ignoring case; all others go to the third-party list. It then shows each section that has apps,
 * marks the apps named in activity.presetPackages as selected and sets each "select all" switch.
 * Finally it applies the stored on/off setting and refreshes both adapters. Both lists are cleared
 * first; with an empty result they stay empty and only the progress bar is hidden.
 */
package d.c.a.i.notification;

import android.view.View;

import com.ralravex.supercleaner.screen.cleanNotification.NotificationCleanSettingActivity;

import cleaner.core.app.component.AppScanner;
import cleaner.core.app.model.AppInfoItem;
import common.cleaner.core.config.PackageListConfig;
import storage.prefs.AppSettings;

import java.util.List;

/**
 * Populates the app lists with the scan result.
 */
public final class NotificationScanListener implements AppScanner.ScanResultListener {
    public final NotificationCleanSettingActivity activity;

    public NotificationScanListener(NotificationCleanSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAppsLoaded(List<AppInfoItem> loadedApps) {
        activity.networkApps.clear();
        activity.thirdPartyApps.clear();
        if (!loadedApps.isEmpty()) {
            for (AppInfoItem info : loadedApps) {
                String packageName = info.applicationInfo.packageName;
                boolean isNetwork = false;
                for (String networkPackage : PackageListConfig.networkPackages) {
                    if (networkPackage.equalsIgnoreCase(packageName)) {
                        isNetwork = true;
                        break;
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
            // networkSelected counts preset matches in networkApps and thirdPartySelected counts
            // them in thirdPartyApps.
            int thirdPartySelected = 0;
            int networkSelected = 0;
            boolean matched = false;
            // Each preset package selects at most one app: the first matching network app, or, if
            // no network app matched, the first matching third-party app. The matched flag is
            // reset after every preset.
            for (String presetPackage : activity.presetPackages) {
                for (AppInfoItem networkApp : activity.networkApps) {
                    if (networkApp.applicationInfo.packageName.equalsIgnoreCase(presetPackage)) {
                        networkApp.selected = true;
                        networkSelected++;
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    for (AppInfoItem thirdPartyApp : activity.thirdPartyApps) {
                        if (thirdPartyApp.applicationInfo.packageName.equalsIgnoreCase(presetPackage)) {
                            thirdPartyApp.selected = true;
                            thirdPartySelected++;
                            break;
                        }
                    }
                }
                matched = false;
            }
            // A switch is on when every app in its list was matched. For example, networkApps A
            // and B, thirdPartyApps C and presets a and c give network 1 of 2, so that switch is
            // off, and third-party 1 of 1, so that switch is on. An empty list counts as all
            // selected.
            activity.swNetworkAll.setChecked(networkSelected == activity.networkApps.size());
            activity.swThirdAppAll.setChecked(thirdPartySelected == activity.thirdPartyApps.size());
            activity.applyPresetSettings(AppSettings.isNotificationCleanOn());
            activity.networkAdapter.notifyDataSetChanged();
            activity.thirdPartyAdapter.notifyDataSetChanged();
        }
        activity.mGoogleProgressBar.setVisibility(View.GONE);
    }
}
