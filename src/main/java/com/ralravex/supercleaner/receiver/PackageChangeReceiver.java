/*
 * filter builds the intent filter for added and removed packages. The "package" data scheme is
 * required because these broadcasts carry the package as a package: URI. onReceive ignores
 * replacements, because updating an app sends a removal and an addition for the same package. It
 * also checks both settings before starting the scan screen for that package.
 */
package com.ralravex.supercleaner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ralravex.supercleaner.screen.antivirus.ScanAppInstallActivity;
import com.ralravex.supercleaner.screen.antivirus.ScanAppUninstallActivity;

import storage.prefs.AppSettings;

/**
 * Registered by ServiceManager: answers an app being installed or removed (not replaced) with the
 * install or uninstall scan, when real-time protection and that scan are on in the settings.
 */
public class PackageChangeReceiver extends BroadcastReceiver {

    public static IntentFilter filter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean added = Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction());
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                || !AppSettings.preferences.getBoolean("protection real time", false)
                || !AppSettings.preferences.getBoolean(added ? "scan isntall apk" : "scan uninstaill apk", false)) {
            return;
        }
        // For "package:x", getSchemeSpecificPart returns "x", the name both scan screens read as
        // "scanPackageName". NEW_TASK is needed because a receiver context has no task of its own.
        context.startActivity(new Intent(context, added ? ScanAppInstallActivity.class : ScanAppUninstallActivity.class)
                .putExtra("scanPackageName", intent.getData().getSchemeSpecificPart())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
