/*
 * Binds a NotDissturbActivity to its layout for ButterKnife. The constructor fills the target's
 * fields with the toolbar image and title, the start row, four time labels, an enable label and a
 * switch, each required and cast to its expected type. Three rows get debouncing click listeners:
 * the start row, the stop row and rlDND. Each forwards the tapped view to target.click, which
 * tells them apart by id.
 */
package com.ralravex.supercleaner.screen.notDissturb;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a2tag.utils.phonecleaner.light.R;

public class NotDissturbActivity_ViewBinding implements Unbinder {
    public View rlDNDStart;
    public View rlDNDStop;
    public View rlDND;

    public NotDissturbActivity_ViewBinding(final NotDissturbActivity target, View source) {
        target.imBack = Utils.castView(Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBack'"), R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
        target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        // The start row is looked up once and serves both as the target's LinearLayout field and
        // as a click source, and the description string names both uses for the missing-view
        // error.
        rlDNDStart = Utils.findRequiredView(source, R.id.rl_DND_start, "field 'rlDNDStart' and method 'click'");
        target.rlDNDStart = Utils.castView(rlDNDStart, R.id.rl_DND_start, "field 'rlDNDStart'", LinearLayout.class);
        rlDNDStart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        rlDNDStop = Utils.findRequiredView(source, R.id.rl_DND_stop, "field 'rlDNDStop' and method 'click'");
        // The stop row is checked to be a LinearLayout, but unlike the start row it is not stored
        // in the target; it serves only as a click source.
        Utils.castView(rlDNDStop, R.id.rl_DND_stop, "field 'rlDNDStop'", LinearLayout.class);
        rlDNDStop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        target.tvDNDStart = Utils.castView(Utils.findRequiredView(source, R.id.tv_DND_start, "field 'tvDNDStart'"), R.id.tv_DND_start, "field 'tvDNDStart'", TextView.class);
        target.tvDNDStartSecond = Utils.castView(Utils.findRequiredView(source, R.id.tv_DND_start_time, "field 'tvDNDStartSecond'"), R.id.tv_DND_start_time, "field 'tvDNDStartSecond'", TextView.class);
        target.tvDNDStop = Utils.castView(Utils.findRequiredView(source, R.id.tv_DND_stop, "field 'tvDNDStop'"), R.id.tv_DND_stop, "field 'tvDNDStop'", TextView.class);
        target.tvDNDStopSecond = Utils.castView(Utils.findRequiredView(source, R.id.tv_DND_stop_time, "field 'tvDNDStopSecond'"), R.id.tv_DND_stop_time, "field 'tvDNDStopSecond'", TextView.class);
        target.tvEnable = Utils.castView(Utils.findRequiredView(source, R.id.tvEnable, "field 'tvEnable'"), R.id.tvEnable, "field 'tvEnable'", TextView.class);
        target.swDND = Utils.castView(Utils.findRequiredView(source, R.id.swDND, "field 'swDND'"), R.id.swDND, "field 'swDND'", SwitchCompat.class);
        // rlDND is clickable only and is assigned to no target field; its clicks reach the same
        // click method as the start and stop rows.
        rlDND = Utils.findRequiredView(source, R.id.rlDND, "method 'click'");
        rlDND.setOnClickListener(new DebouncingOnClickListener() {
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
