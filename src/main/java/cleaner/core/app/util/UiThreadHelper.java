/*
 * Posts a runnable to the main thread after delay milliseconds, never running it inline.
 */
package cleaner.core.app.util;

import android.os.Handler;
import android.os.Looper;

public class UiThreadHelper {
    public static void runDelayed(Runnable runnable, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
    }
}
