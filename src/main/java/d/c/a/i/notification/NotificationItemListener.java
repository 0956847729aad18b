package d.c.a.i.notification;

import com.ralravex.supercleaner.adapter.NotificationCleanAdapter;
import com.ralravex.supercleaner.screen.cleanNotification.NotificationCleanActivity;

public final class NotificationItemListener implements NotificationCleanAdapter.ItemListener {

    /**
     * Activity that receives the notification item actions.
     */
    public final NotificationCleanActivity activity;

    public NotificationItemListener(NotificationCleanActivity activity) {
        this.activity = activity;
    }
}
