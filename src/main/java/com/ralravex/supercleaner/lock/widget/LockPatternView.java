/*
 * Draws a 3 by 3 grid of dots and records the dots a finger passes over as a pattern. A down event
 * clears the old pattern and is then hit-tested like a move. Each event closer than a ninth of the
 * width to an unused dot's center adds that dot. An up event reports the whole pattern to the
 * listener, or reports a cleared pattern when it is empty. The listener must be set before any
 * touch, because every gesture calls it. Stealth mode draws every dot grey and draws no lines.
 */
package com.ralravex.supercleaner.lock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LockPatternView extends View {
    public enum DisplayMode { Correct, Wrong }

    /** One dot; each has a single instance, so patterns compare with equals. */
    public static class PatternCell {
        public static final PatternCell[] CELLS = new PatternCell[9];
        public final int row;
        public final int column;

        static {
            for (int i = 0; i < 9; i++) {
                // Index i fills the grid row by row; for example, index 5 becomes row 1, column 2.
                CELLS[i] = new PatternCell(i / 3, i % 3);
            }
        }

        private PatternCell(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    public interface OnPatternListener {
        default void onPatternStart() {
        }

        default void onPatternCleared() {
        }

        default void onPatternCellAdded(List<PatternCell> pattern) {
        }

        void onPatternDetected(List<PatternCell> pattern);
    }

    public boolean animatePattern;
    public boolean inStealthMode;
    public final List<PatternCell> pattern = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public DisplayMode displayMode = DisplayMode.Correct;
    public OnPatternListener listener;
    public boolean tactileFeedback;
    public int lineColorRight = 0xFF1E88E5;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedback = enabled;
    }

    public void setLineColorRight(int color) {
        lineColorRight = color;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        setDisplayMode(DisplayMode.Correct);
    }

    public float centerX(int column) {
        // The width is split into three equal columns; on a 300 px wide view, column 0 is centered
        // at 50 and column 2 at 250.
        return (column + 0.5f) * getWidth() / 3;
    }

    public float centerY(int row) {
        return (row + 0.5f) * getHeight() / 3;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            clearPattern();
            listener.onPatternStart();
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (pattern.isEmpty()) {
                listener.onPatternCleared();
            } else {
                // The listener gets a copy, so its pattern stays intact when the next down event
                // clears this list.
                listener.onPatternDetected(new ArrayList<>(pattern));
            }
            return true;
        }
        // Only the current touch point is tested, so a fast move that jumps over a dot between two
        // samples leaves that dot out.
        for (PatternCell cell : PatternCell.CELLS) {
            if (!pattern.contains(cell) && Math.hypot(event.getX() - centerX(cell.column),
                    event.getY() - centerY(cell.row)) < getWidth() / 9f) {
                pattern.add(cell);
                if (tactileFeedback) {
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                }
                // Unlike the final report, this call passes the live list, which keeps changing
                // after the call returns.
                listener.onPatternCellAdded(pattern);
                invalidate();
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A wrong pattern is always drawn in the fixed error color; otherwise the color set
        // through setLineColorRight is used.
        int color = displayMode == DisplayMode.Wrong ? 0xFFE53935 : lineColorRight;
        paint.setStrokeWidth(getWidth() / 36f);
        for (PatternCell cell : PatternCell.CELLS) {
            paint.setColor(pattern.contains(cell) && !inStealthMode ? color : 0xFF9E9E9E);
            // Each dot's radius is a 24th of the width, 12.5 px on a 300 px view; the stroke width
            // of a 36th of the width applies to the lines drawn next.
            canvas.drawCircle(centerX(cell.column), centerY(cell.row), getWidth() / 24f, paint);
        }
        paint.setColor(color);
        // Each segment joins a dot to the next one in the order chosen, so a pattern of n dots
        // draws n minus 1 lines.
        for (int i = 1; i < pattern.size() && !inStealthMode; i++) {
            canvas.drawLine(centerX(pattern.get(i - 1).column), centerY(pattern.get(i - 1).row),
                    centerX(pattern.get(i).column), centerY(pattern.get(i).row), paint);
        }
    }
}
