/*
 * The screen operations that CreatePwdPresenter drives while a pattern is chosen: setting the
 * stage and its tip, flagging a wrong or short pattern, recording or clearing the first pattern,
 * and finishing once it is confirmed.
 */
package app.core.feature.lock.mvp.contract;

import com.ralravex.supercleaner.lock.model.LockStage;
import com.ralravex.supercleaner.lock.widget.LockPatternView;

import java.util.List;

public interface CreatePwdView {
    void setStage(LockStage stage);

    void updateDisplayMode(boolean animate, LockPatternView.DisplayMode displayMode);

    void clearPattern();

    void showTip(int hintResId);

    void onTipHidden();

    void showWrongPattern();

    void onStageHidden();

    void discardPattern();

    void setChosenPattern(List<LockPatternView.PatternCell> cells);

    void showMessage(String message, boolean logOnly);

    void resetPattern();

    void finishWithPattern();
}
