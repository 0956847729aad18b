/*
 * Data only; AppGroupAdapter shows title and count in each header and lists apps beneath it.
 */
package cleaner.core.app.model;

import android.content.pm.ApplicationInfo;

import java.util.List;

/** A titled group of installed apps in the app manager; type 0 is the user apps, 1 the system apps. */
public class AppGroup {
    public String title;
    public int type;
    public List<ApplicationInfo> apps;
    public int count;
}
