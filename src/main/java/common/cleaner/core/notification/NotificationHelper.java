/*
 * Wraps the system NotificationManager. The constructor registers one channel. build turns text
 * and an Intent into a notification that opens that intent when tapped, show and cancel post or
 * remove a notification by id, and report turns a count into either a show or a cancel.
 * getInstance returns whatever static instance was set, which is null until it is assigned.
 */
package common.cleaner.core.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.screen.cleanNotification.NotificationCleanActivity;

/**
 * Builds, shows and cancels the app's notifications on one channel. CleanMasterApp creates the
 * instance.
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "cleaner";
    public static NotificationHelper instance;
    public final Context context;
    public final NotificationManager manager;

    /**
     * Creating a channel whose id already exists does not make a second channel; it only updates
     * the channel's name.
     */
    public NotificationHelper(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; on earlier versions the builder's channel id is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static NotificationHelper getInstance() {
        return instance;
    }

    /**
     * A notification with the given text that opens intent; id keeps each one's PendingIntent apart.
     */
    public Notification build(int id, String text, Intent intent) {
        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code and
        // intent take the new extras. Using id as the request code keeps each notification's
        // target separate.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_phone_boost)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
    }

    public void show(int id, String text, Intent intent) {
        manager.notify(id, build(id, text, intent));
    }

    /**
     * Shows, or updates, notification id with how many notifications the cleaner holds, opening
     * their list; with none it is taken away.
     */
    public void report(int id, int count) {
        // Example: a count of 3 shows the held-count text with 3 filled in. A count of 0 removes
        // notification id instead of showing zero.
        if (count == 0) {
            cancel(id);
        } else {
            show(id, context.getString(R.string.notif_held, count), new Intent(context, NotificationCleanActivity.class));
        }
    }

    public void cancel(int id) {
        manager.cancel(id);
    }
}
