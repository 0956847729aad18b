/*
 * Walks the app's start-up screens under Robolectric, starting from the launcher intent. It builds
 * each activity, lets two seconds of main-looper time pass, and prints the screen's visible texts.
 * It then follows the activity that screen started, stopping at MainActivity or when nothing more
 * was started.
 */
package com.ralravex.supercleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralravex.supercleaner.screen.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The README's start command: does the launcher's part under Robolectric, from the manifest's
 * MAIN/LAUNCHER activity to the main screen, and prints each screen's name and visible texts.
 */
public class LaunchApp extends AppTest {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // Only the component's class name is used, so each intent must name an explicit
            // activity class on the test classpath.
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Two seconds let delayed transitions run before the texts are read, such as a splash
            // screen's timed start of the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("== " + screen.getSimpleName());
            print(activity.getWindow().getDecorView());
            // getNextStartedActivity returns null when the screen started nothing, which ends the
            // loop.
            intent = activity instanceof MainActivity ? null : shadowOf(activity).getNextStartedActivity();
        }
    }

    static void print(View view) {
        // A view that is not VISIBLE hides its whole subtree, so returning here also skips all of
        // its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. Buttons and edit fields are TextViews too, so their texts
        // print as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
