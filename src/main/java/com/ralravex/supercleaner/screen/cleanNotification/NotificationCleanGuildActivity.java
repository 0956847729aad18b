/*
 * Plays an intro animation for notification cleaning and offers one action button that either goes
 * on or asks for the notification-listener permission. Once the first item has been laid out, a
 * one-shot layout listener schedules GuildLayoutAnimTask after 300 ms. revealItem shows an item
 * and, 400 ms later, runs GuildItemRevealTask for the next index, or GuildScaleDownTask after the
 * third item. GuildAnimationHost carries the activity to those tasks, and the public view fields
 * are the views they work on.
 */
package com.ralravex.supercleaner.screen.cleanNotification;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.dialog.DialogAskPermission;

import cleaner.core.app.util.UiThreadHelper;
import common.util.AppUtils;
import d.c.a.i.notification.GuildItemRevealTask;
import d.c.a.i.notification.GuildLayoutAnimTask;
import d.c.a.i.notification.GuildScaleDownTask;
import d.c.a.i.notification.GuildToSettingsCall;

public class NotificationCleanGuildActivity extends AppCompatActivity {
    /**
     * Filled in onCreate and null until then; every task that touches them is scheduled from
     * onCreate or later.
     */
    public View mLayoutItem0, mTvLabel, mIvItem1, mIvItem2, mIvItem3;
    public View mIvStart00, mIvStart01, mIvStart02, mIvStart10, mIvStart11, mIvStart12, mIvStart13;
    public final GuildAnimationHost host = new GuildAnimationHost(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean_guild);
        mLayoutItem0 = findViewById(R.id.layout_item0);
        mTvLabel = findViewById(R.id.tv_label);
        mIvItem1 = findViewById(R.id.iv_item1);
        mIvItem2 = findViewById(R.id.iv_item2);
        mIvItem3 = findViewById(R.id.iv_item3);
        mIvStart00 = findViewById(R.id.iv_start00);
        mIvStart01 = findViewById(R.id.iv_start01);
        mIvStart02 = findViewById(R.id.iv_start02);
        mIvStart10 = findViewById(R.id.iv_start10);
        mIvStart11 = findViewById(R.id.iv_start11);
        mIvStart12 = findViewById(R.id.iv_start12);
        mIvStart13 = findViewById(R.id.iv_start13);
        mLayoutItem0.getViewTreeObserver().addOnGlobalLayoutListener(new GuildLayoutListener(this));
        findViewById(R.id.tv_action).setOnClickListener(view -> {
            // With the permission already granted, the settings call goes ahead; otherwise a
            // dialog is shown whose callback opens the notification-listener settings screen.
            if (AppUtils.hasPermission()) {
                new GuildToSettingsCall(this).call();
            } else {
                DialogAskPermission.newInstance(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, () ->
                        startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)))
                        .show(getSupportFragmentManager(), null);
            }
        });
    }

    public void revealItem(View item, int index) {
        item.setVisibility(View.VISIBLE);
        // Indexes chain 0 → 1 → 2: index 0 or 1 schedules GuildItemRevealTask with the next index,
        // and index 2 schedules GuildScaleDownTask instead, so the sequence stops after three
        // reveals.
        UiThreadHelper.runDelayed(index < 2 ? new GuildItemRevealTask(host, index + 1) : new GuildScaleDownTask(host), 400L);
    }

    public Animator createFadeAnimator(View view, long delay) {
        // Fades the view from transparent to opaque over 600 ms after the given delay; the
        // animator is returned unstarted, so the caller must start it.
        Animator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(600L);
        animator.setStartDelay(delay);
        return animator;
    }

    /**
     * Gives the animation tasks a reference to the activity; it is created with the field, before
     * onCreate binds any view.
     */
    public static class GuildAnimationHost {
        public final NotificationCleanGuildActivity activity;

        public GuildAnimationHost(NotificationCleanGuildActivity activity) {
            this.activity = activity;
        }
    }

    public static class GuildLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final NotificationCleanGuildActivity activity;

        public GuildLayoutListener(NotificationCleanGuildActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGlobalLayout() {
            // Removing itself first keeps the intro from being scheduled again on every later
            // layout pass.
            activity.mLayoutItem0.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            UiThreadHelper.runDelayed(new GuildLayoutAnimTask(this), 300L);
        }
    }
}
