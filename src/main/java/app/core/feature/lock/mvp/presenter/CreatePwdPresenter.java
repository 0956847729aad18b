/*
 * Runs the two-step pattern choice. The first pattern with at least four cells is kept in
 * firstPattern. Each later pattern must equal it exactly, cell for cell and in order, before the
 * view is told to finish.
 */
package app.core.feature.lock.mvp.presenter;

import android.content.Context;

import com.ralravex.supercleaner.lock.model.LockStage;
import com.ralravex.supercleaner.lock.widget.LockPatternView.PatternCell;

import app.core.feature.lock.mvp.contract.CreatePwdView;

import java.util.List;

public class CreatePwdPresenter {
    public final CreatePwdView view;
    public List<PatternCell> firstPattern;

    public CreatePwdPresenter(Context context, CreatePwdView view) {
        this.view = view;
    }

    public void updateStage(LockStage stage) {
        view.setStage(stage);
        view.showTip(stage.tipRes);
    }

    public void onPatternDetected(List<PatternCell> pattern) {
        // Length is checked only on the first pattern; a confirming pattern of any length is just
        // compared.
        if (firstPattern == null && pattern.size() < 4) {
            updateStage(LockStage.ChoiceTooShort);
            view.showWrongPattern();
        } else if (firstPattern == null) {
            view.setChosenPattern(firstPattern = pattern);
            updateStage(LockStage.NeedToConfirm);
            view.clearPattern();
        } else if (firstPattern.equals(pattern)) {
            view.finishWithPattern();
        } else {
            updateStage(LockStage.ConfirmWrong);
            view.showWrongPattern();
        }
    }
}
