/*
 * A started service that loads the app list through LockHelper on a background thread and stops
 * itself when the load finishes; it does not allow binding.
 */
package com.ralravex.supercleaner.lock.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.feature.lock.data.LockHelper;

public class LoadAppListService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            new LockHelper(this).loadApps();
            stopSelf();
        }).start();
        // Not sticky, so the system does not restart the service if it is killed before the load
        // ends.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
