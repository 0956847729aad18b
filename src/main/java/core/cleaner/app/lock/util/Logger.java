/*
 * Writes each message to the Android log at debug level under the AppLock tag.
 */
package core.cleaner.app.lock.util;

import android.util.Log;

public class Logger {
    public static void log(String message) {
        Log.d("AppLock", message);
    }
}
