/*
 * Runs once, just before the unlock screen's background layout first draws, when its size is
 * known, and replaces the layout's background with the icon-based image.
 */
package app.core.feature.lock.activity.listener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ralravex.supercleaner.lock.activities.lock.GestureUnlockLockActivity;

/** Once measured, the unlock screen gets the app icon, drawn tiny, darkened and stretched (blurred). */
public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final GestureUnlockLockActivity activity;
    public final Drawable icon;

    public PreDrawListener(GestureUnlockLockActivity activity, Drawable icon) {
        this.activity = activity;
        this.icon = icon;
    }

    @Override
    public boolean onPreDraw() {
        View layout = activity.backgroundLayout;
        // Removed at once so that later frames don't rebuild the bitmap.
        layout.getViewTreeObserver().removeOnPreDrawListener(this);
        // Each side is divided by 24 and then 1 is added, so a side is never zero: a 1080 by 1920
        // layout gives a 46 by 81 bitmap.
        Bitmap small = Bitmap.createBitmap(layout.getWidth() / 24 + 1, layout.getHeight() / 24 + 1, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, small.getWidth(), small.getHeight());
        Canvas canvas = new Canvas(small);
        icon.draw(canvas);
        canvas.drawColor(0xAA000000);
        // Scaling the small bitmap up to full size with filtering on is what spreads its few
        // pixels into a blur.
        layout.setBackground(new BitmapDrawable(activity.getResources(),
                Bitmap.createScaledBitmap(small, layout.getWidth(), layout.getHeight(), true)));
        return true;
    }
}
