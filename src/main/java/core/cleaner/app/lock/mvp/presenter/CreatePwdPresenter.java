/*
 * Runs the two-step pattern setup. The first pattern of at least four cells is kept and shown. The
 * next pattern must equal it to confirm, and a mismatch reports ConfirmWrong while keeping the
 * first.
 */
package core.cleaner.app.lock.mvp.presenter;

import android.content.Context;

import com.ralravex.supercleaner.lock.model.LockStage;
import com.ralravex.supercleaner.lock.widget.LockPatternView.PatternCell;

import core.cleaner.app.lock.mvp.contract.CreatePwdView;

import java.util.List;

public class CreatePwdPresenter {
    public final CreatePwdView view;
    /**
     * Null while the screen waits for the first pattern, and reset to null whenever the
     * Introduction stage is set.
     */
    public List<PatternCell> firstPattern;

    public CreatePwdPresenter(Context context, CreatePwdView view) {
        this.view = view;
    }

    public void setStage(LockStage stage) {
        view.setStage(stage);
        view.showTipRes(stage.tipRes);
        if (stage == LockStage.Introduction) {
            firstPattern = null;
            view.clearPattern();
        }
    }

    public void onPatternDetected(List<PatternCell> pattern) {
        // Example: a 3-cell first attempt gives ChoiceTooShort and nothing is kept. On the confirm
        // step, length is not checked, only equality.
        if (firstPattern == null && pattern.size() < 4) {
            setStage(LockStage.ChoiceTooShort);
            view.showInvalidPattern();
        } else if (firstPattern == null) {
            view.setPattern(firstPattern = pattern);
            setStage(LockStage.NeedToConfirm);
            view.clearPattern();
        } else if (firstPattern.equals(pattern)) {
            view.onSetupConfirmed();
        } else {
            setStage(LockStage.ConfirmWrong);
            view.showErrorPattern();
        }
    }
}
