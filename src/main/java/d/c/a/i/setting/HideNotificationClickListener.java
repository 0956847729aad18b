/*
 * Shared, stateless dialog button handler. It hides the service notification and saves false under
 * "show hide notification manager", whichever button position was tapped.
 */
package d.c.a.i.setting;

import android.content.DialogInterface;

import com.ralravex.supercleaner.service.ServiceManager;

import cleaner.shared.lib.util.Helpers;
import storage.prefs.AppSettings;

public final class HideNotificationClickListener implements DialogInterface.OnClickListener {
    public static final HideNotificationClickListener INSTANCE = new HideNotificationClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        ServiceManager.instance.hideNotification();
        Helpers.saveBoolean(AppSettings.preferences, "show hide notification manager", false);
    }
}
