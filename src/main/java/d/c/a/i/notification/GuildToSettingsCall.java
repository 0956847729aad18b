/*
 * Callable that runs when the guide hands off to the settings screen. It stores true under the
 * "notification clean on" preference key, starts NotificationCleanSettingActivity and finishes the
 * guide. It returns null because it has no result to give.
 */
package d.c.a.i.notification;

import android.content.Intent;

import com.ralravex.supercleaner.screen.cleanNotification.NotificationCleanGuildActivity;
import com.ralravex.supercleaner.screen.cleanNotification.NotificationCleanSettingActivity;

import java.util.concurrent.Callable;

import storage.prefs.AppSettings;

/**
 * Turns the notification cleaner on, opens its settings and closes the guide.
 */
public final class GuildToSettingsCall implements Callable {
    public final NotificationCleanGuildActivity activity;

    public GuildToSettingsCall(NotificationCleanGuildActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        AppSettings.putBoolean("notification clean on", true);
        activity.startActivity(new Intent(activity, NotificationCleanSettingActivity.class));
        activity.finish();
        return null;
    }
}
