/*
 * Callbacks the pattern-creation presenter uses to drive its screen. They cover the stage and tip
 * text, the drawn pattern and its display mode, clearing or restarting input, error feedback, and
 * confirmation once both entries match.
 */
package core.cleaner.app.lock.mvp.contract;

import com.ralravex.supercleaner.lock.model.LockStage;
import com.ralravex.supercleaner.lock.widget.LockPatternView;

import java.util.List;

public interface CreatePwdView {
    void onPatternCleared();

    void onPatternStarted();

    void showErrorPattern();

    void showInvalidPattern();

    void setStage(LockStage stage);

    void setPattern(List<LockPatternView.PatternCell> pattern);

    void showDisplayMode(boolean animated, LockPatternView.DisplayMode patternDisplayMode);

    void showTip(String tip, boolean animate);

    void showTipRes(int resId);

    void clearPattern();

    void restartPattern();

    void onSetupConfirmed();
}
