/*
 * Checks the pattern entered on the self-unlock screen. A match opens MainLockActivity and closes
 * this screen. A miss is counted, the grid is marked wrong, and its reset is queued one second
 * later.
 */
package app.core.feature.lock.activity.listener;

import android.content.Intent;

import com.ralravex.supercleaner.lock.activities.lock.GestureSelfUnlockLockActivity;
import com.ralravex.supercleaner.lock.activities.main.MainLockActivity;
import com.ralravex.supercleaner.lock.widget.LockPatternView;

import java.util.List;

public class UnlockGestureListener implements LockPatternView.OnPatternListener {
    public final GestureSelfUnlockLockActivity activity;

    public UnlockGestureListener(GestureSelfUnlockLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
        if (activity.patternStorage.checkPattern(pattern)) {
            activity.startActivity(new Intent(activity, MainLockActivity.class));
            activity.finish();
        } else {
            activity.failCount++;
            activity.patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            // Removing the pending clear first keeps only one queued, timed from the latest miss.
            activity.patternView.removeCallbacks(activity.clearPatternTask);
            activity.patternView.postDelayed(activity.clearPatternTask, 1000);
        }
    }
}
