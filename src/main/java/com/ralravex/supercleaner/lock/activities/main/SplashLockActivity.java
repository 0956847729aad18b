/*
 * Shows a short fade-in splash, starts background services and then sends the user on. initData
 * starts LoadAppListService, plus LockService when the stored lock switch is on, and runs a 500 ms
 * fade. When the fade ends, the "is_lock" preference chooses between pattern creation, possibly
 * after a usage access dialog, and the gesture unlock screen. onActivityResult continues to
 * pattern creation for request codes 1 and 3, and onDestroy stops the animator so its end callback
 * cannot navigate afterwards.
 */
package com.ralravex.supercleaner.lock.activities.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.dialog.DialogAskPermission;
import com.ralravex.supercleaner.lock.activities.lock.GestureSelfUnlockLockActivity;
import com.ralravex.supercleaner.lock.activities.pwd.CreatePwdLockActivity;
import com.ralravex.supercleaner.lock.services.LoadAppListService;
import com.ralravex.supercleaner.lock.services.LockService;

import core.cleaner.app.lock.base.BaseLockActivity;
import core.cleaner.app.lock.manager.LockServiceManager;
import core.cleaner.app.lock.ui.main.PermissionRequestListener;
import core.cleaner.app.lock.util.AppPrefs;
import core.cleaner.app.lock.util.Logger;
import core.cleaner.app.lock.util.PermissionUtils;

public class SplashLockActivity extends BaseLockActivity {

    public static final int REQUEST_NONE = 0;
    public ImageView splashImage;
    public ObjectAnimator fadeAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_splash;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        // Fullscreen hides the status bar, and the no-limits flag lets the window extend past the
        // screen decorations so the splash can fill the display.
        winParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setAttributes(winParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        splashImage = findViewById(R.id.img_splash);
    }

    @Override
    public void initData() {
        //Start service
        LockServiceManager serviceManager = LockServiceManager.getInstance();
        serviceManager.context = this;
        serviceManager.start(LoadAppListService.class);

        //If app lock is enabled, start the lockService
        if (AppPrefs.getInstance().prefs.getBoolean("app_lock_state", false)) {
            serviceManager.start(LockService.class);
        }

        fadeAnimator = ObjectAnimator.ofFloat(splashImage, "alpha", 0.5f, 1.0f);
        fadeAnimator.setDuration(500);
        fadeAnimator.start();
        // Adding the listener right after start still catches the end, since the 500 ms animation
        // finishes on a later frame of this thread.
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // A missing "is_lock" key counts as true, so a first launch goes toward pattern
                // creation.
                if (AppPrefs.getInstance().prefs.getBoolean("is_lock", true)) {
                    if (!PermissionUtils.hasUsageAccess(SplashLockActivity.this)) {
                        // The permission dialog is offered only if some activity handles the usage
                        // access settings screen. If none does, creation goes ahead without usage
                        // access.
                        if (getPackageManager().queryIntentActivities(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                            // Returning here skips navigateToCreatePwd, so the splash stays open
                            // while the dialog is shown.
                            DialogAskPermission.newInstance(Settings.ACTION_USAGE_ACCESS_SETTINGS, new PermissionRequestListener(SplashLockActivity.this)).show(getSupportFragmentManager(), DialogAskPermission.class.getName());
                            return;
                        }
                    }
                    navigateToCreatePwd();
                } else {
                    // With "is_lock" false the user must pass the gesture check, with this app's
                    // own package given as the one being unlocked.
                    Intent intent = new Intent(SplashLockActivity.this, GestureSelfUnlockLockActivity.class);
                    intent.putExtra("lock_package_name", "com.a2tag.utils.phonecleaner.light");
                    intent.putExtra("lock_from", "lock_from_lock_main_activity");
                    startActivity(intent);
                    finish();
                }
            }
        });
    }


    public final void navigateToCreatePwd() {
        Intent intent = new Intent(this, CreatePwdLockActivity.class);
        startActivity(intent);
        finish();
        // Called after startActivity and finish so the fade animations replace the default
        // transition for this switch.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 rechecks usage access: granted goes on to pattern creation, denied logs
        // and closes the splash without creating a pattern.
        if (requestCode == 1) {
            if(PermissionUtils.hasUsageAccess(this)) {
                navigateToCreatePwd();
            } else {
                Logger.log("Permission denied");
                finish();
            }
        }
        // Request code 3 goes to pattern creation without any check; other codes change nothing
        // here.
        if(requestCode == 3) {
            navigateToCreatePwd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are removed before cancel because cancelling a running animator also fires
        // onAnimationEnd, which would start another activity from a destroyed one.
        fadeAnimator.removeAllListeners();
        fadeAnimator.cancel();
        fadeAnimator = null;
    }


    @Override
    public void bindListeners() {

    }
}
