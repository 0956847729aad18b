/*
 * Works like the network listener but for third-party apps. Unchecking an app turns swThirdAppAll
 * off, and checking one turns it on only when every app in thirdPartyApps is selected.
 */
package d.c.a.i.notification;

import com.ralravex.supercleaner.adapter.AppSelectAdapter;
import com.ralravex.supercleaner.screen.cleanNotification.NotificationCleanSettingActivity;

import cleaner.core.app.model.AppInfoItem;

public final class ThirdAppSelectListener implements AppSelectAdapter.AppSelectListener {
    public final NotificationCleanSettingActivity activity;

    public ThirdAppSelectListener(NotificationCleanSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAppChecked(int position) {
        boolean selected = activity.thirdPartyApps.get(position).selected;
        if (selected) {
            // The first unselected app ends the method and leaves the switch unchanged.
            for (AppInfoItem app : activity.thirdPartyApps) {
                if (!app.selected) {
                    return;
                }
            }
            activity.swThirdAppAll.setChecked(true);
            return;
        }
        activity.swThirdAppAll.setChecked(false);
    }
}
