/*
 * Intercepts newly posted notifications that pass three checks: the cleaner setting is on, the
 * notification is clearable, and its package is in the stored set. Each such notification is
 * removed from the status bar and kept in a shared list. A summary notification then reports the
 * new count, and any open NotificationCleanActivity is told to redraw its list.
 */
package com.ralravex.supercleaner.service;

import android.app.Activity;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.ralravex.supercleaner.CleanMasterApp;
import com.ralravex.supercleaner.screen.cleanNotification.NotificationCleanActivity;

import common.cleaner.core.notification.NotificationHelper;
import storage.prefs.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationCleanService extends NotificationListenerService {
    public static final int REPORT_ID = 10010;
    public static final String KEY_APPS = "notification clean apps";
    /**
     * Newest first, because each notification is inserted at index 0; the size of this list is the
     * count that is reported.
     */
    public static final List<StatusBarNotification> held = new ArrayList<>();

    @Override
    public void onNotificationPosted(StatusBarNotification notification) {
        // The package set defaults to empty, so when no set is stored, no notification is
        // intercepted.
        if (AppSettings.isNotificationCleanOn() && notification.isClearable() && AppSettings.preferences
                .getStringSet(KEY_APPS, Collections.emptySet()).contains(notification.getPackageName())) {
            // The notification is cancelled by key and then stored, so the held copy outlives its
            // removal from the status bar.
            cancelNotification(notification.getKey());
            held.add(0, notification);
            NotificationHelper.getInstance().report(REPORT_ID, held.size());
            for (Activity activity : CleanMasterApp.activities) {
                if (activity instanceof NotificationCleanActivity) {
                    ((NotificationCleanActivity) activity).adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
