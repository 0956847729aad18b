package d.c.a.i.splash;

import android.app.Activity;
import android.content.Intent;

import com.ralravex.supercleaner.screen.main.MainActivity;
import com.ralravex.supercleaner.screen.splash.SplashActivity;

/**
 * Runnable that leaves the splash screen for the main screen.
 */
public final class OpenMainTask implements Runnable {
    public final SplashActivity splashActivity;

    @Override
    public final void run() {
        Activity activity = this.splashActivity;
        Intent intent = new Intent(activity, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(335544320);
        activity.startActivity(intent);
        // Finishing the splash keeps it off the back stack, so Back from the main screen does not
        // return here.
        activity.finish();
    }

    public OpenMainTask(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }
}
