/*
 * Foreground service that keeps a static reference to itself while running and listens for package
 * changes and charger events. onCreate always enters the foreground with the running notification
 * first, then leaves the foreground again if the stored setting hides it. Other code can toggle
 * this later through instance, using showNotification and hideNotification. Both receivers
 * registered in onCreate are unregistered in onDestroy, which also clears instance.
 */
package com.ralravex.supercleaner.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.receiver.ChargerReceiver;
import com.ralravex.supercleaner.receiver.PackageChangeReceiver;
import com.ralravex.supercleaner.screen.main.MainActivity;

import common.cleaner.core.notification.NotificationHelper;
import storage.prefs.AppSettings;

/**
 * The app's foreground service: shows the persistent notification that opens the app, unless the
 * user has hidden it in the settings.
 */
public class ServiceManager extends Service {
    public static final int NOTIFICATION_ID = 10001;
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever the service is not running.
     */
    public static ServiceManager instance;
    public final PackageChangeReceiver packageReceiver = new PackageChangeReceiver();
    public final ChargerReceiver chargerReceiver = new ChargerReceiver();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // A service started with startForegroundService must call startForeground promptly.
        showNotification();
        if (!AppSettings.preferences.getBoolean("show hide notification manager", true)) {
            // stopForeground(true) also removes the notification. The setting's default of true
            // keeps the notification shown.
            hideNotification();
        }
        registerReceiver(packageReceiver, PackageChangeReceiver.filter());
        IntentFilter chargerFilter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast that can only be received by a receiver
        // registered in code, which is why this filter is registered here.
        chargerFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(chargerReceiver, chargerFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(packageReceiver);
        unregisterReceiver(chargerReceiver);
        instance = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started rather than bound, so returning null offers no binding.
        return null;
    }

    public void showNotification() {
        startForeground(NOTIFICATION_ID, NotificationHelper.getInstance().build(NOTIFICATION_ID,
                getString(R.string.notification_running), new Intent(this, MainActivity.class)));
    }

    public void hideNotification() {
        stopForeground(true);
    }
}
