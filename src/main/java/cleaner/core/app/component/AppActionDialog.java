/*
 * Builds a list dialog titled with the app's icon and label, takes its items from
 * R.array.app_actions, and acts as the click handler for that list.
 */
package cleaner.core.app.component;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.a2tag.utils.phonecleaner.light.R;

/** Offers an app's actions (open, uninstall) and hands the chosen one to the listener. */
public class AppActionDialog implements DialogInterface.OnClickListener {
    public interface AppActionListener {
        void openApp(ApplicationInfo app);

        void uninstallApp(ApplicationInfo app);
    }

    public final ApplicationInfo app;
    public final AppActionListener listener;

    public AppActionDialog(ApplicationInfo app, AppActionListener listener) {
        this.app = app;
        this.listener = listener;
    }

    public AlertDialog show(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return new AlertDialog.Builder(context)
                .setIcon(app.loadIcon(packageManager))
                .setTitle(app.loadLabel(packageManager))
                .setItems(R.array.app_actions, this)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped index in R.array.app_actions. 0 opens the app and any other index
        // uninstalls it, so the array's first entry must be the open action.
        if (which == 0) {
            listener.openApp(app);
        } else {
            listener.uninstallApp(app);
        }
    }
}
