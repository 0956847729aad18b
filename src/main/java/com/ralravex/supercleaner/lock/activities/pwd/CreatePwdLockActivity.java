/*
 * Records a new unlock pattern. initData wires the pattern view to a PatternController whose
 * PatternCallback wraps this activity. CreatePwdPresenter is given this activity as its
 * CreatePwdView, whose methods change the display mode, the tip text, the stored stage and the
 * stored pattern. Wrong or invalid input is shown for 500 ms and then cleared, and the reset
 * button returns to the introduction stage. onSetupConfirmed saves the pattern and opens the
 * first-time security settings.
 */
package com.ralravex.supercleaner.lock.activities.pwd;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.lock.activities.setting.SecuritySettingActivity;
import com.ralravex.supercleaner.lock.model.LockStage;
import com.ralravex.supercleaner.lock.widget.LockPatternView;

import core.cleaner.app.lock.base.BaseLockActivity;
import core.cleaner.app.lock.mvp.contract.CreatePwdView;
import core.cleaner.app.lock.mvp.presenter.CreatePwdPresenter;
import core.cleaner.app.lock.ui.pwd.PatternCallback;
import app.core.feature.lock.util.PatternStorage;
import app.core.feature.lock.helper.PatternController;

import java.util.List;
import java.util.Objects;

/**
 * create gesture to lock item
 */

public class CreatePwdLockActivity extends BaseLockActivity
        implements View.OnClickListener, CreatePwdView {

    public CreatePwdPresenter presenter;
    public LockStage stage = LockStage.Introduction;
    public LockPatternView patternView;
    public TextView tipText;
    public TextView resetButton;
    public PatternController patternController;
    /**
     * Stays null until setPattern stores one; onSetupConfirmed saves whatever it holds at that
     * moment.
     */
    public List<LockPatternView.PatternCell> pattern = null;
    public PatternStorage patternStorage;



    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_create_pwd;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        patternView = findViewById(R.id.lock_pattern_view);
        tipText = findViewById(R.id.lock_tip);
        resetButton = findViewById(R.id.btn_reset);
    }

    @Override
    public void initData() {
        presenter = new CreatePwdPresenter(this, this);
        patternStorage = new PatternStorage(this);

        // The controller is built around the view and then set as the view's pattern listener, so
        // pattern events reach PatternCallback only after both steps.
        patternController = new PatternController(patternView);
        patternController.listener = new PatternCallback(this);
        patternView.setOnPatternListener(patternController);
        patternView.setTactileFeedbackEnabled(true);
    }

    @Override
    public void bindListeners() {
        resetButton.setOnClickListener(this);
    }

    @Override
    public void onPatternCleared() {

    }

    @Override
    public void onPatternStarted() {

    }

    /**
     * Kept in one field so removeCallbacks can find and drop a clear that is still pending before
     * a new one is posted.
     */
    public final Runnable clearPatternTask = new Runnable() {
        public void run() {
            patternView.clearPattern();
        }
    };

    @Override
    public void showErrorPattern() {
        patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        patternView.removeCallbacks(clearPatternTask);
        // The wrong pattern stays on screen for 500 ms before clearPatternTask wipes it; a quick
        // second error restarts that delay instead of clearing early.
        patternView.postDelayed(clearPatternTask, 500);
    }

    @Override
    public void showInvalidPattern() {
        patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        patternView.removeCallbacks(clearPatternTask);
        patternView.postDelayed(clearPatternTask, 500);
    }


    @Override
    public void setStage(LockStage stage) {
        this.stage = stage;
    }

    @Override
    public void setPattern(List<LockPatternView.PatternCell> pattern) {
        this.pattern = pattern;
    }

    @Override
    public void showDisplayMode(boolean animated, LockPatternView.DisplayMode patternDisplayMode) {
        // The animated flag is written straight into inStealthMode before the new display mode is
        // applied.
        if(animated) {
            patternView.inStealthMode = true;
        } else {
            patternView.inStealthMode = false;
        }
        patternView.setDisplayMode(patternDisplayMode);
    }

    @Override
    public void showTip(String tip, boolean animate) {
        tipText.setText(tip);
    }

    @Override
    public void showTipRes(int resId) {
        tipText.setText(resId);
    }

    @Override
    public void clearPattern() {
        patternView.clearPattern();
    }

    @Override public void restartPattern() {
        patternView.clearPattern();
    }

    @Override
    public void onSetupConfirmed() {
        // Saves, clears the view, opens the security settings in FIRST_SETUP mode and finishes, so
        // going back does not return to pattern creation.
        patternStorage.savePattern(pattern);
        patternView.clearPattern();
        SecuritySettingActivity.start(this, SecuritySettingActivity.SetupMode.FIRST_SETUP);
        finish();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_reset) {
            presenter.setStage(LockStage.Introduction);
            // The stage goes back through the presenter, and the introduction header is shown
            // again.
            tipText.setText(getString(R.string.lock_recording_intro_header));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Throws NullPointerException if initData never created the presenter.
        Objects.requireNonNull(presenter);
    }
}
