/*
 * Opens a tapped notification by sending its content intent, then removes the entry at that
 * position from the activity's list through drop.
 */
package d.c.a.i.notification;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.os.Build;

import com.ralravex.supercleaner.adapter.NotificationCleanAdapter;
import com.ralravex.supercleaner.screen.cleanNotification.NotificationCleanActivity;

public final class NotificationItemListener implements NotificationCleanAdapter.ItemListener {

    public final NotificationCleanActivity activity;

    public NotificationItemListener(NotificationCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        PendingIntent intent = activity.notifications.get(position).getNotification().contentIntent;
        if (intent != null) {
            try {
                // From Android 14 on, the intent is sent with options that allow a background
                // activity start; older releases use the plain send.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    intent.send();
                } else {
                    intent.send(activity, 0, null, null, null, null, ActivityOptions.makeBasic()
                            .setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle());
                }
            } catch (PendingIntent.CanceledException ignored) {
            }
        }
        // Reached even when there is no content intent or the intent was cancelled, so a tapped
        // entry is always dropped.
        activity.drop(position);
    }
}
