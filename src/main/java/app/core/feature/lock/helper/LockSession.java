/*
 * Takes an activity when built and keeps no state or behaviour.
 */
package app.core.feature.lock.helper;

import android.app.Activity;

public class LockSession {
    public LockSession(Activity activity) {
    }
}
