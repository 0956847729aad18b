/*
 * Relays all four pattern callbacks unchanged to listener. listener must be assigned before the
 * pattern view reports anything, or the first callback throws a NullPointerException.
 */
package app.core.feature.lock.helper;

import com.ralravex.supercleaner.lock.widget.LockPatternView;

import java.util.List;

public class PatternController implements LockPatternView.OnPatternListener {
    /**
     * It is public and can be set at any time, so the target can change between patterns.
     */
    public LockPatternView.OnPatternListener listener;

    public PatternController(LockPatternView patternView) {
    }

    @Override
    public void onPatternStart() {
        listener.onPatternStart();
    }

    @Override
    public void onPatternCleared() {
        listener.onPatternCleared();
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.PatternCell> pattern) {
        listener.onPatternCellAdded(pattern);
    }

    @Override
    public void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
        listener.onPatternDetected(pattern);
    }
}
