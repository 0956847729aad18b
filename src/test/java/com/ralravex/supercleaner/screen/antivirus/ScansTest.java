package com.ralravex.supercleaner.screen.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.service.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import storage.prefs.AppSettings;

/** Install and uninstall scans, from a package broadcast to the running ServiceManager. */
@RunWith(RobolectricTestRunner.class)
public class ScansTest {
    static final String THREAT = "com.example.sample.threat";
    static final String CLEAN = "com.example.clean";
    final Application app = RuntimeEnvironment.getApplication();

    Intent broadcast(String action, String packageName, boolean replacing) {
        app.sendBroadcast(new Intent(action, Uri.parse("package:" + packageName)).putExtra(Intent.EXTRA_REPLACING, replacing));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(done.getAsBoolean());
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    void install(String packageName) {
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    ScanAppInstallActivity scanInstalled(String packageName) throws Exception {
        install(packageName);
        Intent intent = broadcast(Intent.ACTION_PACKAGE_ADDED, packageName, false);
        assertEquals(ScanAppInstallActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ScanAppInstallActivity> controller = Robolectric.buildActivity(ScanAppInstallActivity.class, intent).create();
        ScanAppInstallActivity activity = controller.get();
        assertTrue(activity.avScanView.animator.isRunning() && activity.llScan.getVisibility() == View.VISIBLE);
        controller.start().resume().visible();
        waitFor(() -> activity.llContent.getVisibility() == View.VISIBLE);
        assertFalse(activity.avScanView.animator.isRunning());
        activity.tvUseNow.performClick();
        return activity;
    }

    @Test
    public void installedAppIsScannedThenUninstalledOrOpened() throws Exception {
        Robolectric.buildService(ServiceManager.class).create();
        AppSettings.putBoolean("protection real time", true);
        assertNull(broadcast(Intent.ACTION_PACKAGE_ADDED, THREAT, false));
        AppSettings.putBoolean("scan isntall apk", true);
        assertNull(broadcast(Intent.ACTION_PACKAGE_ADDED, THREAT, true));

        ScanAppInstallActivity threat = scanInstalled(THREAT);
        assertEquals("Sample.Test.Threat", threat.tvVirusName.getText().toString());
        Intent uninstall = shadowOf(threat).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + THREAT, uninstall.getDataString());

        ScanAppInstallActivity clean = scanInstalled(CLEAN);
        assertEquals(View.GONE, clean.tvVirusName.getVisibility());
        assertEquals(CLEAN + ".Main", shadowOf(clean).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removedAppLeftoversAreShownAndDeleted() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File data = new File(root, "Android/data/" + THREAT);
        File named = new File(root, THREAT);
        File other = new File(root, "Android/obb/" + CLEAN + ".other");
        assertTrue(new File(data, "cache").mkdirs() && named.mkdirs() && other.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(data, "cache/a.bin"))) {
            out.write(new byte[3000]);
        }
        install(THREAT);
        shadowOf(app.getPackageManager()).deletePackage(THREAT);
        Robolectric.buildService(ServiceManager.class).create();
        AppSettings.putBoolean("scan uninstaill apk", true);
        assertNull(broadcast(Intent.ACTION_PACKAGE_REMOVED, THREAT, false));
        AppSettings.putBoolean("protection real time", true);

        ScanAppUninstallActivity leftovers = open(ScanAppUninstallActivity.class, broadcast(Intent.ACTION_PACKAGE_REMOVED, THREAT, false));
        waitFor(() -> leftovers.tvClean.getVisibility() == View.VISIBLE);
        String text = leftovers.tvResult.getText().toString();
        assertTrue(text, text.contains("3.00 kB") && text.contains(data.getPath()) && text.contains(named.getPath()));
        leftovers.tvClean.performClick();
        assertFalse(data.exists() || named.exists());
        assertTrue(other.exists() && leftovers.isFinishing());

        ScanAppUninstallActivity clean = open(ScanAppUninstallActivity.class, broadcast(Intent.ACTION_PACKAGE_REMOVED, CLEAN, false));
        waitFor(clean::isFinishing);
        assertEquals(app.getString(R.string.nothing_left_behind), clean.tvResult.getText().toString());
    }
}
