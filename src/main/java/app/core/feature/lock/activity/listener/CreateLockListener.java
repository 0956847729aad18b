/*
 * Connects the pattern view to the create-lock activity: each finished pattern goes unchanged to
 * that activity's lockPresenter, which must already be set when the first pattern arrives.
 */
package app.core.feature.lock.activity.listener;

import com.ralravex.supercleaner.lock.activities.lock.GestureCreateLockActivity;
import com.ralravex.supercleaner.lock.widget.LockPatternView;

import java.util.List;

public class CreateLockListener implements LockPatternView.OnPatternListener {
    public final GestureCreateLockActivity activity;

    public CreateLockListener(GestureCreateLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
        activity.lockPresenter.onPatternDetected(pattern);
    }
}
