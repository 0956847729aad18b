/*
 * View that draws a light grey full ring as the track, then a blue arc over it whose sweep is the
 * ratio of progress to maxProgress. setProgress stores both values and requests a redraw.
 */
package com.ralravex.supercleaner.widget.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise from the top by progress out of max. */
public class CircularProgressIndicator extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public double progress;
    public double maxProgress;

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(16);
    }

    public void setProgress(double progress, double maxProgress) {
        this.progress = progress;
        this.maxProgress = maxProgress;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Inset by the stroke width so the thick ring stays inside the view bounds.
        float inset = paint.getStrokeWidth();
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, 0, 360, false, paint);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        // Example: progress 25 of 100 gives a 90-degree sweep. A maxProgress of 0 or less draws no
        // arc and avoids dividing by zero. A sweep of 360 or more draws the full ring.
        float sweep = maxProgress > 0 ? (float) (360 * progress / maxProgress) : 0;
        // The arc starts at -90, which is 12 o'clock, because canvas angles start at 3 o'clock.
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, sweep, false, paint);
    }
}
