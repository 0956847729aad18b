/*
 * Runs after the first guide item's scale-down. 200 ms after that animation ends, it starts fade
 * animators that the activity builds for seven mIvStart views. The first three views get 0 as the
 * second argument and the other four get 800.
 */
package d.c.a.i.notification;

import android.animation.Animator;

import com.ralravex.supercleaner.screen.cleanNotification.NotificationCleanGuildActivity;

import cleaner.core.app.util.UiThreadHelper;

/**
 * Starts the animations of the mIvStart views 200 ms after the animation ends.
 */
public class GuildPulseListener implements Animator.AnimatorListener {

    public final NotificationCleanGuildActivity activity;

    public GuildPulseListener(NotificationCleanGuildActivity activity) {
        this.activity = activity;
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        if (!activity.isFinishing()) {
            UiThreadHelper.runDelayed(new Runnable() {
                public final void run() {
                    // Checked again because the activity can start finishing during the 200 ms
                    // wait, after the outer check has passed.
                    if (!activity.isFinishing()) {
                        // Each animator is started as soon as it is created and none is kept, so
                        // they cannot be cancelled from here.
                        activity.createFadeAnimator(activity.mIvStart00, 0L).start();
                        activity.createFadeAnimator(activity.mIvStart01, 0L).start();
                        activity.createFadeAnimator(activity.mIvStart02, 0L).start();
                        activity.createFadeAnimator(activity.mIvStart10, 800L).start();
                        activity.createFadeAnimator(activity.mIvStart11, 800L).start();
                        activity.createFadeAnimator(activity.mIvStart12, 800L).start();
                        activity.createFadeAnimator(activity.mIvStart13, 800L).start();
                    }
                }
            }, 200L);
        }
    }

    public void onAnimationRepeat(Animator animation) {
    }

    public void onAnimationStart(Animator animation) {
    }
}
