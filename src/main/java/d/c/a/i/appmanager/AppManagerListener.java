package d.c.a.i.appmanager;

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
}
