/*
 * Handles every item of a popup menu the same way: the user is sent to the home screen and the
 * activity finishes, so which item was clicked is never checked.
 */
package app.core.feature.lock.activity.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

public class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final Activity activity;

    public MenuItemListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        activity.finish();
        return true;
    }
}
