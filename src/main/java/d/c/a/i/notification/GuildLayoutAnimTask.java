/*
 * Grows the first guide layout from its bottom center while fading out the label. When the 300 ms
 * set ends, GuildFadeListener takes over and reveals the first item. Nothing runs once the
 * activity is finishing.
 */
package d.c.a.i.notification;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ralravex.supercleaner.screen.cleanNotification.NotificationCleanGuildActivity;

/**
 * Scales up the first guide item and fades out the label.
 */
public final class GuildLayoutAnimTask implements Runnable {
    public final NotificationCleanGuildActivity.GuildLayoutListener listener;

    public GuildLayoutAnimTask(NotificationCleanGuildActivity.GuildLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (!listener.activity.isFinishing()) {
            NotificationCleanGuildActivity activity = listener.activity;
            View view = activity.mLayoutItem0;
            // Integer division puts the pivot at the horizontal middle, so a width of 101 gives
            // 50. The bottom edge stays fixed while the view grows to 1.34 times its size.
            view.setPivotX(view.getWidth() / 2);
            view.setPivotY(view.getHeight());
            ObjectAnimator scaleXPositive = ObjectAnimator.ofFloat(
                    activity.mLayoutItem0, View.SCALE_X, 1.0f, 1.34f);
            ObjectAnimator scaleYPositive = ObjectAnimator.ofFloat(
                    activity.mLayoutItem0, View.SCALE_Y, 1.0f, 1.34f);
            ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(
                    activity.mTvLabel, View.ALPHA, 1.0f, Float.MIN_VALUE);
            scaleYPositive.setInterpolator(new LinearInterpolator());
            AnimatorSet backAndForthSet = new AnimatorSet();
            backAndForthSet.addListener(new GuildFadeListener(activity));
            backAndForthSet.play(scaleXPositive).with(scaleYPositive).with(fadeOutAnimator);
            backAndForthSet.setDuration(300L);
            // The set's interpolator is applied to every child animation, so all three run
            // linearly.
            backAndForthSet.setInterpolator(new LinearInterpolator());
            backAndForthSet.start();
        }
    }
}
