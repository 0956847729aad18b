/*
 * Unlock screen where the user re-enters their gesture pattern to verify it. initViews looks up
 * the pattern view and the more button. initData reads both fields, so it relies on initViews
 * having run first. initData also takes the locked package and the source from the intent extras,
 * attaches a MoreClickListener, and connects the PatternController to an UnlockGestureListener
 * that handles the drawn patterns.
 */
package com.ralravex.supercleaner.lock.activities.lock;

import android.os.Bundle;
import android.widget.ImageView;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.lock.widget.LockPatternView;

import app.core.feature.lock.activity.listener.MoreClickListener;
import app.core.feature.lock.activity.listener.UnlockGestureListener;
import core.cleaner.app.lock.base.BaseLockActivity;
import app.core.feature.lock.data.LockHelper;
import app.core.feature.lock.helper.PatternController;
import app.core.feature.lock.util.PatternStorage;

/**
 * Remarks:  自验证手势密码
 */

public class GestureSelfUnlockLockActivity extends BaseLockActivity {
    public PatternStorage patternStorage;
    public PatternController patternController;

    public int failCount = 0;

    //滑动界面
    public LockPatternView patternView;
    public ImageView moreButton;

    public LockHelper lockHelper;
    public String packageName;
    public String fromSource;

    public Runnable clearPatternTask = new Runnable() {
        @Override
        public void run() {
            patternView.clearPattern();
        }
    };

    @Override
    public void initViews(Bundle savedInstanceState) {
        patternView = (LockPatternView) findViewById(R.id.unlock_lock_view);
        moreButton = (ImageView) findViewById(R.id.btn_more);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_gesture_self_unlock;
    }

    @Override
    public void initData() {
        lockHelper = new LockHelper(this);

        // getStringExtra returns null when the caller did not supply the extra.
        packageName = getIntent().getStringExtra("lock_package_name");
        fromSource = getIntent().getStringExtra("lock_from");

        moreButton.setOnClickListener(new MoreClickListener(this));

        patternStorage = new PatternStorage(this);
        patternController = new PatternController(patternView);
        // The listener is set before attaching the controller, so drawing events reach
        // UnlockGestureListener.
        patternController.listener = new UnlockGestureListener(this);
        patternView.setOnPatternListener(patternController);
        patternView.setTactileFeedbackEnabled(true);

    }

    @Override
    public void bindListeners() {

    }
}
