/*
 * Wires a FragmentPersional to its inflated layout for ButterKnife. The constructor looks up the
 * header text view, which must exist and be a TextView, and stores it in the target. It then finds
 * six required rows and keeps each in a field. Each row gets a debouncing click listener that
 * passes the tapped view to target.click, where the view's id picks the action.
 */
package com.ralravex.supercleaner.screen.main.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a2tag.utils.phonecleaner.light.R;

public class FragmentPersional_ViewBinding implements Unbinder {
    public View llSettings;
    public View llFeedback;
    public View llGame;
    public View llLikeFb;
    public View llShare;
    public View llUpgrade;
    public FragmentPersional_ViewBinding(final FragmentPersional target, View source) {
        // findRequiredView throws an exception naming the field when the id is missing, and
        // castView throws likewise when the view is not a TextView.
        target.tvPersionalHeader = Utils.castView(Utils.findRequiredView(source, R.id.tv_header_persional, "field 'tvPersionalHeader'"), R.id.tv_header_persional, "field 'tvPersionalHeader'", TextView.class);
        llSettings = Utils.findRequiredView(source, R.id.ll_settings, "method 'click'");
        // DebouncingOnClickListener drops further clicks until the current one is handled, so a
        // quick double tap starts one action; all six rows follow this same pattern.
        llSettings.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        llFeedback = Utils.findRequiredView(source, R.id.ll_feedback, "method 'click'");
        llFeedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        llGame = Utils.findRequiredView(source, R.id.ll_game, "method 'click'");
        llGame.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        llLikeFb = Utils.findRequiredView(source, R.id.ll_like_fb, "method 'click'");
        llLikeFb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        llShare = Utils.findRequiredView(source, R.id.ll_share, "method 'click'");
        llShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        llUpgrade = Utils.findRequiredView(source, R.id.ll_upgrade, "method 'click'");
        llUpgrade.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
