/*
 * Leaves the splash screen for MainActivity with the NEW_TASK and CLEAR_TOP flags, then finishes
 * the splash activity so back navigation does not return to it.
 */
package d.c.a.i.splash;

import android.content.Intent;

import com.ralravex.supercleaner.screen.main.MainActivity;
import com.ralravex.supercleaner.screen.splash.SplashActivity;

public final class OpenMainTask implements Runnable {
    public final SplashActivity activity;

    @Override
    public final void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    public OpenMainTask(SplashActivity activity) {
        this.activity = activity;
    }
}
