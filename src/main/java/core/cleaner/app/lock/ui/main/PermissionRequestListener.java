/*
 * When the permission dialog reports success, this opens the system usage-access settings for a
 * result, with request code 1, delivered back to SplashLockActivity.
 */
package core.cleaner.app.lock.ui.main;

import android.content.Intent;
import android.provider.Settings;

import com.ralravex.supercleaner.dialog.DialogAskPermission;
import com.ralravex.supercleaner.lock.activities.main.SplashLockActivity;

public class PermissionRequestListener implements DialogAskPermission.SuccessCallback {
    public final SplashLockActivity activity;

    public PermissionRequestListener(SplashLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 1);
    }
}
