/*
 * Delayed step that reveals one of the later guide items through revealItem, unless the activity
 * is finishing.
 */
package d.c.a.i.notification;

import android.view.View;

import com.ralravex.supercleaner.screen.cleanNotification.NotificationCleanGuildActivity;

/**
 * Reveals the second or third guide item.
 */
public final class GuildItemRevealTask implements Runnable {
    public final NotificationCleanGuildActivity.GuildAnimationHost host;
    public final int itemIndex;

    public GuildItemRevealTask(NotificationCleanGuildActivity.GuildAnimationHost host, int itemIndex) {
        this.host = host;
        this.itemIndex = itemIndex;
    }

    @Override
    public final void run() {
        if (!host.activity.isFinishing()) {
            NotificationCleanGuildActivity activity = host.activity;
            View item = activity.mIvItem2;
            // Index 1 picks mIvItem2 and any other value picks mIvItem3, so 2 gives the third
            // item; the index is passed on to revealItem unchanged.
            if (itemIndex != 1) {
                item = activity.mIvItem3;
            }
            activity.revealItem(item, itemIndex);
        }
    }
}
