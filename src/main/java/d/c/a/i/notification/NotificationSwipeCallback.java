/*
 * Lets the user swipe a notification row away, which drops the entry at the holder's adapter
 * position from the activity. The allowed drag and swipe directions come from the constructor.
 */
package d.c.a.i.notification;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravex.supercleaner.screen.cleanNotification.NotificationCleanActivity;

public class NotificationSwipeCallback extends ItemTouchHelper.SimpleCallback {

    public final NotificationCleanActivity activity;

    public NotificationSwipeCallback(NotificationCleanActivity activity, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.activity = activity;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false refuses every move, so dragging never reorders the list.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        activity.drop(viewHolder.getAdapterPosition());
    }
}
