package d.c.a.i.appmanager;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import com.ralravex.supercleaner.screen.appManager.AppManagerActivity;

import cleaner.core.app.component.AppActionDialog;

/**
 * Listens for user actions in the app action dialog.
 */
public final class AppManagerListener implements AppActionDialog.AppActionListener {
    /**
     * Activity whose app list the dialog actions apply to.
     */
    public final AppManagerActivity activity;

    public AppManagerListener(AppManagerActivity activity) {
        this.activity = activity;
    }

    /** Starts the app; an app with no launcher screen is left alone. */
    @Override
    public void openApp(ApplicationInfo app) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(app.packageName);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /** Asks the system to uninstall the app; the list is loaded again when the system returns. */
    @Override
    public void uninstallApp(ApplicationInfo app) {
        activity.startActivityForResult(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", app.packageName, null)),
                AppManagerActivity.REQUEST_UNINSTALL);
    }
}
