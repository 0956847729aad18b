/*
 * Reports the current number of listed notifications under NotificationCleanService.REPORT_ID
 * through NotificationHelper. It does this only when AppUtils.hasPermission returns true;
 * otherwise nothing happens.
 */
package d.c.a.i.notification;

import com.ralravex.supercleaner.screen.cleanNotification.NotificationCleanActivity;
import com.ralravex.supercleaner.service.NotificationCleanService;

import common.cleaner.core.notification.NotificationHelper;
import common.util.AppUtils;

public final class NotificationReportTask implements Runnable {
    public final NotificationCleanActivity activity;

    public NotificationReportTask(NotificationCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (AppUtils.hasPermission()) {
            NotificationHelper.getInstance().report(NotificationCleanService.REPORT_ID, activity.notifications.size());
        }
    }
}
