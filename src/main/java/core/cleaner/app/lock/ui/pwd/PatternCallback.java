/*
 * Forwards a pattern view's events to a CreatePwdLockActivity. Start and clear go to the activity
 * itself, while a finished pattern goes to the activity's presenter. That presenter must already
 * be set when the first pattern completes.
 */
package core.cleaner.app.lock.ui.pwd;

import com.ralravex.supercleaner.lock.activities.pwd.CreatePwdLockActivity;
import com.ralravex.supercleaner.lock.widget.LockPatternView;

import java.util.List;

public class PatternCallback implements LockPatternView.OnPatternListener {
    public final CreatePwdLockActivity activity;

    public PatternCallback(CreatePwdLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternStart() {
        activity.onPatternStarted();
    }

    @Override
    public void onPatternCleared() {
        activity.onPatternCleared();
    }

    @Override
    public void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
        activity.presenter.onPatternDetected(pattern);
    }
}
