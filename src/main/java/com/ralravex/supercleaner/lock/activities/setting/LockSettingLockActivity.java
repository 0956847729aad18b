/*
 * Settings screen for the app lock. A switch shows and writes the "app_lock_state" preference, and
 * a row opens the gesture creation screen to change the pattern. initViews finds both views, so it
 * has to run before initData and bindListeners, which both use them. Each toggle writes the new
 * state first and then starts or stops LockService to match.
 */
package com.ralravex.supercleaner.lock.activities.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.lock.activities.lock.GestureCreateLockActivity;
import com.ralravex.supercleaner.lock.services.LockService;

import core.cleaner.app.lock.base.BaseLockActivity;
import core.cleaner.app.lock.manager.LockServiceManager;
import core.cleaner.app.lock.util.AppPrefs;

public class LockSettingLockActivity extends BaseLockActivity implements View.OnClickListener {
    public SwitchCompat lockSwitch;
    public View changePwdRow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_setting;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        lockSwitch = findViewById(R.id.sw_app_lock);
        changePwdRow = findViewById(R.id.ll_change_pwd);
    }

    @Override
    public void initData() {
        lockSwitch.setChecked(AppPrefs.getInstance().prefs.getBoolean("app_lock_state", false));
    }

    @Override
    public void bindListeners() {
        lockSwitch.setOnClickListener(this);
        changePwdRow.setOnClickListener(v -> startActivity(new Intent(this, GestureCreateLockActivity.class)));
    }

    @Override
    public void onClick(View v) {
        // The preference is saved before the service is started or stopped, because LockService
        // reads it on every poll and stops itself when it is false.
        AppPrefs.getInstance().prefs.edit().putBoolean("app_lock_state", lockSwitch.isChecked()).apply();
        LockServiceManager serviceManager = LockServiceManager.getInstance();
        // The shared manager is given this activity as its context just before each start or stop
        // call.
        serviceManager.context = this;
        if (lockSwitch.isChecked()) {
            serviceManager.start(LockService.class);
        } else {
            serviceManager.stop(LockService.class);
        }
    }
}
