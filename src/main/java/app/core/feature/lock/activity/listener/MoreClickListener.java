/*
 * Opens the unlock screen's overflow popup, anchored to its moreButton; whatever item is chosen,
 * MenuItemListener sends the user home.
 */
package app.core.feature.lock.activity.listener;

import android.view.View;
import android.widget.PopupMenu;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.lock.activities.lock.GestureSelfUnlockLockActivity;

public class MoreClickListener implements View.OnClickListener {
    public final GestureSelfUnlockLockActivity activity;

    public MoreClickListener(GestureSelfUnlockLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new popup is built on each tap, so no menu state carries over between taps.
        PopupMenu popup = new PopupMenu(activity, activity.moreButton);
        popup.inflate(R.menu.unlock_menu);
        popup.setOnMenuItemClickListener(new MenuItemListener(activity));
        popup.show();
    }
}
