package app.core.feature.lock.helper;

import android.app.Activity;

public class LockSession {
    public static Activity current;

    public LockSession(Activity activity) {
        current = activity;
    }

    public static boolean isOpen() {
        return current != null && !current.isFinishing() && !current.isDestroyed();
    }
}
