/*
 * Dialog button handler that dismisses the dialog and turns the settings screen's notification
 * switch back on, ignoring which button was tapped.
 */
package d.c.a.i.setting;

import android.content.DialogInterface;

import com.ralravex.supercleaner.screen.setting.SettingActivity;

public final class NotificationDialogClickListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        dialogInterface.dismiss();
        // If the switch was off, setChecked triggers any checked-change listener attached to it.
        activity.swNotificationToggle.setChecked(true);
    }

    public NotificationDialogClickListener(SettingActivity activity) {
        this.activity = activity;
    }
}
