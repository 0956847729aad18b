/*
 * Checks each finished pattern against the one saved in patternStorage. A match marks the locked
 * app as unlocked and broadcasts a finish signal. A miss is counted and shown, and a reset of the
 * grid is queued.
 */
package app.core.feature.lock.activity.listener;

import android.content.Intent;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.lock.activities.lock.GestureUnlockLockActivity;
import com.ralravex.supercleaner.lock.services.LockService;
import com.ralravex.supercleaner.lock.widget.LockPatternView;

import java.util.List;

public class PatternUnlockListener implements LockPatternView.OnPatternListener {
    public final GestureUnlockLockActivity activity;

    public PatternUnlockListener(GestureUnlockLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
        if (activity.patternStorage.checkPattern(pattern)) {
            LockService.unlockedPackage = activity.packageName;
            // setPackage limits delivery to receivers inside this app.
            activity.sendBroadcast(new Intent("finish_unlock_this_app").setPackage(activity.getPackageName()));
        } else {
            activity.failCount++;
            activity.failTipText.setText(activity.getString(R.string.unlock_fail, activity.failCount));
            activity.patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            // Dropping any pending clear first means quick repeated misses leave only one clear,
            // one second after the latest miss.
            activity.patternView.removeCallbacks(activity.clearPatternTask);
            activity.patternView.postDelayed(activity.clearPatternTask, 1000);
        }
    }
}
