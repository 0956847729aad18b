/*
 * Custom view that starts an endless 0 to 360 animator as soon as it is constructed and redraws on
 * every animation frame. Each frame draws a circle outline and a filled 45-degree wedge at the
 * animated angle. The animator stops through stopAnimation or when the view is detached from its
 * window.
 */
package com.ralravex.supercleaner.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.a2tag.utils.phonecleaner.light.R;

/** The scan animation: a beam that sweeps round a circle until stopAnimation(). */
public class ScanView extends View {
    /**
     * Angle in degrees: one full turn takes 1500 ms and repeats forever.
     */
    public final ValueAnimator animator = ValueAnimator.ofFloat(0, 360);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.primary));
        paint.setStrokeWidth(6);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> invalidate());
        animator.start();
    }

    public void stopAnimation() {
        // cancel() stops at the current value, so later draws leave the wedge where it stopped.
        animator.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shapes are inset by the stroke width so the outline is not clipped at the view's
        // edges. One paint is shared, so its style is switched before each shape.
        float inset = paint.getStrokeWidth();
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawOval(inset, inset, getWidth() - inset, getHeight() - inset, paint);
        paint.setStyle(Paint.Style.FILL);
        // Canvas angles run clockwise from the 3 o'clock position. For example, an animated value
        // of 90 gives a wedge from 90 to 135 degrees, pointing downward.
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, (Float) animator.getAnimatedValue(), 45, true, paint);
    }
}
