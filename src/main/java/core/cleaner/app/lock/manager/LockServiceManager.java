/*
 * Singleton that starts, stops and checks services by class through its context field. That field
 * must be assigned before any of these calls, or they throw NullPointerException.
 */
package core.cleaner.app.lock.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.ralravex.supercleaner.lock.services.LoadAppListService;

public class LockServiceManager {
    public static final LockServiceManager instance = new LockServiceManager();
    public Context context;

    public static LockServiceManager getInstance() {
        return instance;
    }

    public void start(Class<?> service) {
        context.startService(new Intent(context, service));
    }

    public void stop(Class<?> service) {
        context.stopService(new Intent(context, service));
    }

    /**
     * Matches by class name, so any running service of that class counts as running.
     */
    public boolean isRunning(Class<?> service) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(service.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the app-list loading service.
     */
    public void init() {
        start(LoadAppListService.class);
    }
}
