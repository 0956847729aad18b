package d.c.a.i.notification;

import b.t.b.n;

import com.ralravex.supercleaner.screen.cleanNotification.NotificationCleanActivity;

public class NotificationSwipeCallback extends n.g_2 {

    /**
     * Activity whose notification list the swipe acts on.
     */
    public final NotificationCleanActivity activity;

    public NotificationSwipeCallback(NotificationCleanActivity activity, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.activity = activity;
    }
}
