/*
 * Lock screen shown over a locked app, unlocked by drawing the saved gesture pattern. initViews
 * makes the bars transparent and looks up the views. initData fills the app's icon and label,
 * connects the PatternController to a PatternUnlockListener and registers a receiver that closes
 * the screen. bindListeners hooks the more button to a popup menu. onDestroy unregisters the
 * receiver. Back navigation depends on the lock_from extra.
 */
package com.ralravex.supercleaner.lock.activities.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.lock.activities.main.MainLockActivity;
import com.ralravex.supercleaner.lock.widget.LockPatternView;

import app.core.feature.lock.activity.listener.MenuItemListener;
import app.core.feature.lock.activity.listener.PatternUnlockListener;
import app.core.feature.lock.activity.listener.PreDrawListener;
import core.cleaner.app.lock.base.BaseLockActivity;
import app.core.feature.lock.data.LockHelper;
import app.core.feature.lock.helper.LockSession;
import app.core.feature.lock.helper.PatternController;
import app.core.feature.lock.util.PatternStorage;

/**
 * Remarks:  手势密码锁屏界面
 */

public class GestureUnlockLockActivity extends BaseLockActivity implements View.OnClickListener {

    public ImageView iconView;
    public TextView statusText;
    public TextView failTipText;

    public PatternStorage patternStorage;
    public PatternController patternController;

    public int failCount = 0;

    //滑动界面
    public LockPatternView patternView;
    public ImageView moreButton;

    public PackageManager packageManager;
    public LockHelper lockHelper;
    public ApplicationInfo appInfo;
    public Drawable appIcon;
    public String appLabel;
    public String packageName;
    public String fromSource;

    /**
     * Registered in initData and unregistered in onDestroy; the field keeps the same instance for
     * both calls.
     */
    public GestureUnlockLockActivity.FinishReceiver unlockReceiver;
    public RelativeLayout backgroundLayout;

    /**
     * Clears the drawn pattern when run.
     */
    public Runnable clearPatternTask = new Runnable() {
        @Override
        public void run() {
            patternView.clearPattern();
        }
    };

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Translucent status and navigation bars
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Setting the status bar colour only works when system bar backgrounds are drawn and the
        // translucent status flag is cleared.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // Each ViewGroup child of the content root fits system windows, so it is padded away from
        // the bars drawn behind it; clipToPadding keeps its children inside that padding.
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        int childCount = contentView.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childView = contentView.getChildAt(index);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(true);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }

        backgroundLayout = (RelativeLayout) findViewById(R.id.unlock_layout);
        moreButton = (ImageView) findViewById(R.id.btn_more);
        patternView = (LockPatternView) findViewById(R.id.unlock_lock_view);
        iconView = (ImageView) findViewById(R.id.unlock_icon);
        statusText = (TextView) findViewById(R.id.unlock_text);
        failTipText = (TextView) findViewById(R.id.unlock_fail_tip);
    }

    //点击返回操作
    @Override
    public void onBackPressed() {
        // lock_from_finish opens the home screen and closes this one; lock_from_lock_main_activity
        // only finishes; any other value starts MainLockActivity without finishing this activity.
        if (fromSource.equals("lock_from_finish")) {
            /**跳转到主界面**/
            Intent i = new Intent(Intent.ACTION_MAIN);
            i .addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
            finish();
        } else if (fromSource.equals("lock_from_lock_main_activity")) {
            finish();
        } else {
            startActivity(new Intent(this, MainLockActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_gesture_unlock;
    }

    @Override
    public void initData() {
        packageName = getIntent().getStringExtra("lock_package_name");
        fromSource = getIntent().getStringExtra("lock_from");

        packageManager = getPackageManager();
        lockHelper = new LockHelper(this);
        new LockSession(this);
        try {
            // GET_UNINSTALLED_PACKAGES lets the lookup also match packages uninstalled with their
            // data kept. An unknown package is caught and logged, which leaves the icon and label
            // empty while pattern setup still runs.
            appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            if (appInfo != null) {
                appIcon = packageManager.getApplicationIcon(appInfo);
                appLabel = packageManager.getApplicationLabel(appInfo).toString();
                iconView.setImageDrawable(appIcon);
                statusText.setText(appLabel);
                failTipText.setText(getString(R.string.password_gestrue_tips));
                // The icon also becomes the layout background, and the same drawable is passed to
                // a PreDrawListener registered on the layout's view tree.
                final Drawable backgroundDrawable = packageManager.getApplicationIcon(appInfo);

                backgroundLayout.setBackgroundDrawable(backgroundDrawable);
                backgroundLayout.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, backgroundDrawable));

            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //设置解锁成功时的颜色变换
        patternView.setLineColorRight(0x80FFFFFF);
        patternStorage = new PatternStorage(this);
        patternController = new PatternController(patternView);
        patternController.listener = new PatternUnlockListener(this);
        patternView.setOnPatternListener(patternController);
        patternView.setTactileFeedbackEnabled(true);

        unlockReceiver = new FinishReceiver();
        IntentFilter unlockFilter = new IntentFilter();
        unlockFilter.addAction("finish_unlock_this_app");
        // From Android 13, RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app;
        // older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(unlockReceiver, unlockFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(unlockReceiver, unlockFilter);
        }

    }

    /**
     * 接收关闭锁屏界面的广播
     */
    public class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes this screen when another part of the app sends finish_unlock_this_app.
            if (intent.getAction().equals("finish_unlock_this_app")) {
                finish();
            }
        }
    }

    /**
     * 在onDestroy中注销广播接收者
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        unregisterReceiver(unlockReceiver);
    }

    //解锁界面的打开方式菜单栏
    @Override
    public void onClick(View v) {
        // Only btn_more is handled: it opens unlock_menu in a popup anchored to moreButton, and
        // item choices go to MenuItemListener.
        switch (v.getId()) {
            case R.id.btn_more:
                PopupMenu popup = new PopupMenu(this, moreButton);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.unlock_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new MenuItemListener(this));
                popup.show();
        }
    }

    @Override
    public void bindListeners() {
        // Routes taps on the more button to onClick.
        moreButton.setOnClickListener(this);
    }

}
