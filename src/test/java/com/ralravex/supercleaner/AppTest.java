package com.ralravex.supercleaner;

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

import butterknife.internal.DebouncingOnClickListener;

/** The tests' common part: the app, installing apps, running the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public final Application app = RuntimeEnvironment.getApplication();

    /** ButterKnife's debounced clicks share one static flag that an earlier test may have left off. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void install(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
