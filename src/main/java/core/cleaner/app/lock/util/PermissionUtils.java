/*
 * Checks whether the usage-stats app op is allowed for this app's own uid and package. Any mode
 * other than MODE_ALLOWED, such as default or ignored, counts as no access.
 */
package core.cleaner.app.lock.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

public class PermissionUtils {
    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
