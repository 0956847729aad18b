/*
 * Reacts to the end of the first guide item's scale-up by revealing mIvItem1 through the
 * activity's revealItem with index 0. Only the end callback does any work; the other callbacks are
 * empty.
 */
package d.c.a.i.notification;

import android.animation.Animator;
import android.view.View;

import com.ralravex.supercleaner.screen.cleanNotification.NotificationCleanGuildActivity;

/**
 * Reveals the first guide item when the animation ends.
 */
public class GuildFadeListener implements Animator.AnimatorListener {
    public final NotificationCleanGuildActivity activity;

    public GuildFadeListener(NotificationCleanGuildActivity activity) {
        this.activity = activity;
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        // Nothing happens once the activity is finishing or when mIvItem1 is null, so a callback
        // that arrives after the screen closes does nothing.
        if (!activity.isFinishing()) {
            View iv1 = activity.mIvItem1;
            if (iv1 != null) {
                activity.revealItem(iv1, 0);
            }
        }
    }

    public void onAnimationRepeat(Animator animation) {
    }

    public void onAnimationStart(Animator animation) {
    }
}
