/*
 * Shrinks the first guide layout from 1.34 back to its normal size over 300 ms, around the same
 * bottom-center pivot used to grow it. It attaches GuildPulseListener so that the mIvStart fades
 * follow when the shrink ends.
 */
package d.c.a.i.notification;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ralravex.supercleaner.screen.cleanNotification.NotificationCleanGuildActivity;

/**
 * Scales the first guide item back down.
 */
public final class GuildScaleDownTask implements Runnable {
    public final NotificationCleanGuildActivity.GuildAnimationHost host;

    public GuildScaleDownTask(NotificationCleanGuildActivity.GuildAnimationHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        NotificationCleanGuildActivity activity = host.activity;
        View view = activity.mLayoutItem0;
        // Only a null view stops this task; unlike the grow step, it does not check whether the
        // activity is finishing.
        if (view != null) {
            view.setPivotX(view.getWidth() / 2);
            view.setPivotY(view.getHeight());
            ObjectAnimator scaleXNegative = ObjectAnimator.ofFloat(
                    activity.mLayoutItem0, View.SCALE_X, 1.34f, 1.0f);
            ObjectAnimator scaleYNegative = ObjectAnimator.ofFloat(
                    activity.mLayoutItem0, View.SCALE_Y, 1.34f, 1.0f);
            scaleYNegative.setInterpolator(new LinearInterpolator());
            AnimatorSet backAndForthSet = new AnimatorSet();
            backAndForthSet.addListener(new GuildPulseListener(activity));
            backAndForthSet.play(scaleXNegative).with(scaleYNegative);
            backAndForthSet.setDuration(300L);
            // The set's interpolator overrides each child's, so both axes run linearly.
            backAndForthSet.setInterpolator(new LinearInterpolator());
            backAndForthSet.start();
        }
    }
}
