package d.c.a.i.appmanager;

import com.ralravex.supercleaner.screen.appManager.AppManagerActivity;

import cleaner.core.app.adapter.AppGroupAdapter;

public class AppManagerGroupClickListener implements AppGroupAdapter.AppGroupClickListener {

    /**
     * Activity that receives the app group clicks.
     */
    public final AppManagerActivity activity;

    public AppManagerGroupClickListener(AppManagerActivity activity) {
        this.activity = activity;
    }
}
