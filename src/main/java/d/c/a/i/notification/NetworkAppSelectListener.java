/*
 * Keeps the network "select all" switch in step with single checks. Unchecking any app turns the
 * switch off, and checking one turns it on only when every app in networkApps is then selected.
 */
package d.c.a.i.notification;

import com.ralravex.supercleaner.adapter.AppSelectAdapter;
import com.ralravex.supercleaner.screen.cleanNotification.NotificationCleanSettingActivity;

import cleaner.core.app.model.AppInfoItem;

/**
 * Updates the "select all" switch of the network apps when an app is checked.
 */
public final class NetworkAppSelectListener implements AppSelectAdapter.AppSelectListener {
    public final NotificationCleanSettingActivity activity;

    public NetworkAppSelectListener(NotificationCleanSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAppChecked(int position) {
        boolean selected = activity.networkApps.get(position).selected;
        if (selected) {
            // Any unselected app ends the method and leaves the switch unchanged. For example,
            // checking the last of three apps when the other two are already selected turns the
            // switch on.
            for (AppInfoItem app : activity.networkApps) {
                if (!app.selected) {
                    return;
                }
            }
            activity.swNetworkAll.setChecked(true);
            return;
        }
        activity.swNetworkAll.setChecked(false);
    }
}
