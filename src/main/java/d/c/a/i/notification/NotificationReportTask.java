package d.c.a.i.notification;

import com.ralravex.supercleaner.screen.cleanNotification.NotificationCleanActivity;

import cleaner.core.app.manager.NotificationHelper;
import cleaner.core.app.util.AppUtils;

public final class NotificationReportTask implements Runnable {
    public final NotificationCleanActivity activity;

    public NotificationReportTask(NotificationCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Nothing is reported without the permission.
        if (AppUtils.hasPermission()) {
            // Assumes groups holds at least one entry; the first group's type is passed as the
            // count.
            int count = activity.groups.get(0).type;
            NotificationHelper.getInstance().report(count, activity.groups.size());
        }
    }
}
