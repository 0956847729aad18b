/*
 * Base class for the Robolectric tests. It supplies the application and turns ButterKnife's click
 * flag back on before each test. It also offers helpers to run the main looper, to poll a
 * condition while advancing the looper clock, and to register fake installed packages.
 */
package com.ralravex.supercleaner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

/** The tests' common part: the app, installing apps, running the main looper, waiting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public final Application app = RuntimeEnvironment.getApplication();

    /** ButterKnife's debounced clicks share one static flag that an earlier test may have left off. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // setAccessible lets the test write the field whatever its visibility. Null is passed as
        // the target because the field is static.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    public void idle() {
        // Runs only the tasks already due on the main looper; delayed tasks stay queued until the
        // clock advances.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times, sleeping 10 ms and advancing the looper by 1 s each round. That
        // is at most about 3 s of real time and 300 s of simulated time; the assertion then fails
        // if done still returns false.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(done.getAsBoolean());
    }

    public void install(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        // The package gets only a name and flags, for example FLAG_SYSTEM to mark a system app; no
        // activities are added.
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
