/*
 * Mutable wrapper around an ApplicationInfo; AppSelectAdapter flips selected from its checkboxes,
 * and virusName starts out null.
 */
package cleaner.core.app.model;

import android.content.pm.ApplicationInfo;

/** An installed app, with the threat found in it (null when clean) and whether it is chosen. */
public class AppInfoItem {
    public ApplicationInfo applicationInfo;
    public String virusName;
    public boolean selected;

    public AppInfoItem(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }
}
