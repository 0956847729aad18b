/*
 * Drives the antivirus screens under Robolectric by sending package-added and package-removed
 * broadcasts to a running ServiceManager and opening whatever activity the app starts in reply.
 * broadcast hands back that started intent, or null when no activity is started, and open checks
 * the intent's target before building the activity from it. The install test expects a flagged
 * package to get a delete request and a clean package to be launched. The removal test seeds
 * external storage with leftover folders and checks which are listed and deleted. Each AppSettings
 * flag is set just before the broadcast whose outcome depends on it.
 */
package com.ralravex.supercleaner.screen.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.AppTest;
import com.ralravex.supercleaner.service.ServiceManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

import storage.prefs.AppSettings;

public class ScansTest extends AppTest {
    /**
     * THREAT is the package the scan flags (its virus name is asserted as Sample.Test.Threat);
     * CLEAN is a package it does not flag.
     */
    static final String THREAT = "com.example.sample.threat", CLEAN = "com.example.clean";

    /**
     * The data URI has the package:name form used by package broadcasts. getNextStartedActivity
     * removes the intent it returns, so each call sees only activities started since the last one,
     * and gives null when there are none.
     */
    Intent broadcast(String action, String packageName, boolean replacing) {
        app.sendBroadcast(new Intent(action, Uri.parse("package:" + packageName)).putExtra(Intent.EXTRA_REPLACING, replacing));
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so its views exist when the
        // caller inspects them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits until the result panel is shown before pressing tvUseNow, since the button acts on the
     * finished scan. The caller then reads the activity's next started intent to see what the
     * press did.
     */
    ScanAppInstallActivity scanInstalled(String packageName) throws Exception {
        ScanAppInstallActivity activity = open(ScanAppInstallActivity.class, broadcast(Intent.ACTION_PACKAGE_ADDED, packageName, false));
        waitFor(() -> activity.llContent.getVisibility() == View.VISIBLE);
        activity.tvUseNow.performClick();
        return activity;
    }

    @Test
    public void installedAppIsScannedThenUninstalledOrOpened() throws Exception {
        Robolectric.setupService(ServiceManager.class);
        AppSettings.putBoolean("protection real time", true);
        // With only real-time protection on, an install broadcast starts nothing.
        assertNull(broadcast(Intent.ACTION_PACKAGE_ADDED, THREAT, false));
        AppSettings.putBoolean("scan isntall apk", true);
        // With the install-scan flag also on, a broadcast whose EXTRA_REPLACING is true still
        // starts nothing, so updates of an installed app are not scanned.
        assertNull(broadcast(Intent.ACTION_PACKAGE_ADDED, THREAT, true));

        install(THREAT, 0);
        ScanAppInstallActivity threat = scanInstalled(THREAT);
        assertEquals("Sample.Test.Threat", threat.tvVirusName.getText().toString());
        // filterEquals compares action and data but ignores extras, so any extras on the delete
        // request do not affect the match.
        assertTrue(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + THREAT)).filterEquals(shadowOf(threat).getNextStartedActivity()));

        ComponentName main = new ComponentName(CLEAN, CLEAN + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers a launcher activity for CLEAN so that pressing the button on its clean result
        // can resolve and start it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        ScanAppInstallActivity clean = scanInstalled(CLEAN);
        assertEquals(main, shadowOf(clean).getNextStartedActivity().getComponent());
    }

    @Test
    public void removedAppLeftoversAreShownAndDeleted() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File data = new File(root, "Android/data/" + THREAT);
        File named = new File(root, THREAT);
        File other = new File(root, "Android/obb/" + CLEAN + ".other");
        // mkdirs gives false for a folder that already exists, so this needs fresh storage; &&
        // stops at the first failure.
        assertTrue(new File(data, "cache").mkdirs() && named.mkdirs() && other.mkdirs());
        // 3000 zero bytes are the only file content, so the size in the expected text comes from
        // this one file.
        Files.write(new File(data, "cache/a.bin").toPath(), new byte[3000]);
        Robolectric.setupService(ServiceManager.class);
        AppSettings.putBoolean("scan uninstaill apk", true);
        // With only the uninstall-scan flag on, a removal broadcast starts nothing; real-time
        // protection is switched on afterwards.
        assertNull(broadcast(Intent.ACTION_PACKAGE_REMOVED, THREAT, false));
        AppSettings.putBoolean("protection real time", true);

        ScanAppUninstallActivity leftovers = open(ScanAppUninstallActivity.class, broadcast(Intent.ACTION_PACKAGE_REMOVED, THREAT, false));
        waitFor(() -> leftovers.tvClean.getVisibility() == View.VISIBLE);
        // The expected text shows the 3000 bytes as "3.00 kB" and lists only the data folder and
        // the folder named after the package, each on its own line. The obb folder is not listed
        // because it belongs to CLEAN.
        assertEquals(app.getString(R.string.left_behind, "3.00 kB") + "\n" + data + "\n" + named, leftovers.tvResult.getText().toString());
        leftovers.tvClean.performClick();
        assertFalse(data.exists() || named.exists());
        // The unlisted folder survives the clean, and the screen closes itself afterwards.
        assertTrue(other.exists() && leftovers.isFinishing());

        ScanAppUninstallActivity clean = open(ScanAppUninstallActivity.class, broadcast(Intent.ACTION_PACKAGE_REMOVED, CLEAN, false));
        // For a package with no leftovers the screen finishes by itself, so the test waits for
        // isFinishing instead of a button.
        waitFor(clean::isFinishing);
        assertEquals(app.getString(R.string.nothing_left_behind), clean.tvResult.getText().toString());
    }
}
