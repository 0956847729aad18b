/*
 * Turns a click on an app row into an action dialog for that app. The dialog is shown on the
 * activity with a fresh AppManagerListener, which handles the open and uninstall choices.
 */
package d.c.a.i.appmanager;

import android.content.pm.ApplicationInfo;

import com.ralravex.supercleaner.screen.appManager.AppManagerActivity;

import cleaner.core.app.adapter.AppGroupAdapter;
import cleaner.core.app.component.AppActionDialog;

public class AppManagerGroupClickListener implements AppGroupAdapter.AppGroupClickListener {

    public final AppManagerActivity activity;

    public AppManagerGroupClickListener(AppManagerActivity activity) {
        this.activity = activity;
    }

    /** Opens the app's action dialog. */
    @Override
    public void onAppClick(ApplicationInfo app) {
        new AppActionDialog(app, new AppManagerListener(activity)).show(activity);
    }
}
