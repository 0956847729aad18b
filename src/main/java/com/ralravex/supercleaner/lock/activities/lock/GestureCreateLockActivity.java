/*
 * Lets the user draw a new unlock pattern and confirm it. initViews wires the LockPatternView to a
 * PatternController, whose listener is a CreateLockListener. The CreatePwdPresenter drives the
 * stages and calls back through the CreatePwdView methods implemented here. The chosen pattern and
 * the current stage survive recreation through onSaveInstanceState and initViews.
 * finishWithPattern persists the pattern with PatternStorage and returns RESULT_OK.
 */
package com.ralravex.supercleaner.lock.activities.lock;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.lock.model.LockStage;
import com.ralravex.supercleaner.lock.widget.LockPatternView;

import app.core.feature.lock.activity.listener.CreateLockListener;
import core.cleaner.app.lock.base.BaseLockActivity;
import app.core.feature.lock.helper.PatternController;
import app.core.feature.lock.mvp.contract.CreatePwdView;
import app.core.feature.lock.mvp.presenter.CreatePwdPresenter;
import core.cleaner.app.lock.util.Logger;
import app.core.feature.lock.util.PatternStorage;

import java.util.List;

/**
 * Remarks:  创建手势密码
 */

public class GestureCreateLockActivity extends BaseLockActivity implements View.OnClickListener, CreatePwdView {
    public TextView tipView;
    public LockPatternView patternView;
    public CreatePwdPresenter lockPresenter;
    public PatternController patternController;

    public PatternStorage patternStorage;

    /**
     * The first drawn pattern awaiting confirmation; null until setChosenPattern is called, and
     * again after discardPattern.
     */
    public List<LockPatternView.PatternCell> chosenPattern = null;
    /**
     * Mirrors the presenter's stage through setStage; its ordinal is what gets saved.
     */
    public LockStage stage = LockStage.Introduction;

    /**
     * Posted by showWrongPattern to wipe the pattern marked wrong after a delay.
     */
    public Runnable clearPatternTask = new Runnable() {
        @Override
        public void run() {
            patternView.clearPattern();
        }
    };

    @Override
    public void initViews(Bundle savedInstanceState) {
        tipView = (TextView) findViewById(R.id.lock_tip);
        patternView = (LockPatternView) findViewById(R.id.lock_pattern_view);

        lockPresenter = new CreatePwdPresenter(this, this);

        patternStorage = new PatternStorage(this);
        patternController = new PatternController(patternView);
        // The listener must be set before the controller is attached, so that drawing events reach
        // CreateLockListener.
        patternController.listener = new CreateLockListener(this);
        patternView.setOnPatternListener(patternController);
        patternView.setTactileFeedbackEnabled(true);

        // A fresh start begins at Introduction. After recreation, the saved first pattern is
        // restored before updateStage so the stage can continue with it.
        if (savedInstanceState == null) {
            lockPresenter.updateStage(LockStage.Introduction);
        } else {
            // Restore the chosen pattern and stage
            String patternString = savedInstanceState.getString("chosenPattern");
            if (patternString != null) {
                // Assigns the same list to the presenter and to this activity, keeping both in
                // step.
                lockPresenter.firstPattern = chosenPattern = PatternStorage.stringToPattern(patternString);
            }
            // Restores by ordinal, so it depends on LockStage keeping its declaration order;
            // getInt returns 0, the first constant, when the key is absent.
            lockPresenter.updateStage(LockStage.values()[savedInstanceState.getInt("uiStage")]);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The pattern key is written only when a pattern exists, which matches the null check on
        // restore.
        if (chosenPattern != null) outState.putString("chosenPattern", PatternStorage.patternToString(chosenPattern));
        outState.putInt("uiStage", stage.ordinal());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_gesture;
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setStage(LockStage stage) {
        this.stage = stage;
    }

    @Override
    public void updateDisplayMode(final boolean animate, final LockPatternView.DisplayMode displayMode) {
        if (animate) {
            patternView.animatePattern = true;
        }
        else {
            patternView.animatePattern = false;
        }
        patternView.setDisplayMode(displayMode);
    }

    @Override
    public void clearPattern() {
        patternView.clearPattern();
    }

    @Override
    public void showTip(final int hintResId) {
        tipView.setText(hintResId);
    }

    @Override
    public void onTipHidden() {
    }

    @Override
    public void showWrongPattern() {
        // Cancels any pending clear before reposting, so the wrong pattern is cleared 1000 ms
        // after the latest error, not an earlier one.
        patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        patternView.removeCallbacks(clearPatternTask);
        patternView.postDelayed(clearPatternTask, 1000);
    }

    @Override
    public void onStageHidden() {
    }

    @Override
    public void discardPattern() {
        chosenPattern = null;
        patternView.clearPattern();
    }

    @Override
    public void setChosenPattern(final List<LockPatternView.PatternCell> cells) {
        chosenPattern = cells;
    }

    @Override
    public void showMessage(final String message, final boolean logOnly) {
        // logOnly sends the message to Logger; otherwise it replaces the tip text.
        if (logOnly) {
            Logger.log(message);
        }
        else {
            tipView.setText(message);
        }
    }

    @Override
    public void resetPattern() {
        patternView.clearPattern();
    }

    @Override
    public void finishWithPattern() {
        // Persists before finishing, then reports RESULT_OK to the caller that started this
        // activity for a result.
        patternStorage.savePattern(chosenPattern);
        patternView.clearPattern();
        setResult(RESULT_OK);
        finish();
    }
}
