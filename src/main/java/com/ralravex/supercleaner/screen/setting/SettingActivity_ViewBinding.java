/*
 * Binds the settings screen layout to a SettingActivity: switches and text views are looked up by
 * id, type-checked and stored on the target, and twelve views get click listeners that all forward
 * to target.click with the clicked view. Because one handler serves every clickable row, click
 * must tell the rows apart by the view it receives. The lookups run in order in the constructor,
 * after the layout is in source; a missing or mistyped view throws IllegalStateException and stops
 * binding there, leaving later fields and listeners unset.
 */
package com.ralravex.supercleaner.screen.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a2tag.utils.phonecleaner.light.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the switch view that received a click listener; each view field below does the same
     * for its own row.
     */
    public View viewSwUninstall;

    public View viewSwInstall;

    public View viewSwPhoneBoost;

    public View viewSwCpuCooler;

    public View viewSwBatterySave;

    public View viewSwProtectRealTime;

    public View viewSwNotificationToggle;

    public View viewCreateShortcut;

    public View viewAppProtected;

    public View viewIgnoreList;

    public View viewJunkReminder;

    public View viewDisturb;

    /**
     * Does nothing: listeners set in the constructor stay attached, and target fields keep their
     * views.
     */
    @Override
    public void unbind() {

    }

    /**
     * The single local view is reused for every clickable row: it is looked up once, cast for the
     * target field where there is one, saved to the matching view field, then given a listener.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        View view;
        target.imBack = Utils.castView(Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBack'"), R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
        target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        // The description names both the field and the click method, so the exception message for
        // a missing id reports both.
        view = Utils.findRequiredView(source, R.id.sw_uninstall_scan, "field 'swUninstall' and method 'click'");
        target.swUninstall = Utils.castView(view, R.id.sw_uninstall_scan, "field 'swUninstall'", SwitchCompat.class);
        viewSwUninstall = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and turns it
        // back on at the next main-thread pass, so a second tap on any of these views before then
        // is dropped rather than calling click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Runs after the switch has toggled, since CompoundButton flips its checked state
                // before notifying the listener, so click sees the new state.
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sw_install_scan, "field 'swInstall' and method 'click'");
        target.swInstall = Utils.castView(view, R.id.sw_install_scan, "field 'swInstall'", SwitchCompat.class);
        viewSwInstall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sw_phone_boost, "field 'swPhoneBoost' and method 'click'");
        target.swPhoneBoost = Utils.castView(view, R.id.sw_phone_boost, "field 'swPhoneBoost'", SwitchCompat.class);
        viewSwPhoneBoost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sw_cpu_cooler, "field 'swCpuCooler' and method 'click'");
        target.swCpuCooler = Utils.castView(view, R.id.sw_cpu_cooler, "field 'swCpuCooler'", SwitchCompat.class);
        viewSwCpuCooler = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sw_battery_save, "field 'swBatterySave' and method 'click'");
        target.swBatterySave = Utils.castView(view, R.id.sw_battery_save, "field 'swBatterySave'", SwitchCompat.class);
        viewSwBatterySave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sw_protection_real_time, "field 'swProtectRealTime' and method 'click'");
        target.swProtectRealTime = Utils.castView(view, R.id.sw_protection_real_time, "field 'swProtectRealTime'", SwitchCompat.class);
        viewSwProtectRealTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sw_notificaiton_toggle, "field 'swNotificationToggle' and method 'click'");
        target.swNotificationToggle = Utils.castView(view, R.id.sw_notificaiton_toggle, "field 'swNotificationToggle'", SwitchCompat.class);
        viewSwNotificationToggle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The two time labels get no listener; they are only stored on the target.
        target.tvTimeRemind = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_junk_remind, "field 'tvTimeRemind'"), R.id.tv_time_junk_remind, "field 'tvTimeRemind'", TextView.class);
        target.tvTimeDnd = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_dnd, "field 'tvTimeDnd'"), R.id.tv_time_dnd, "field 'tvTimeDnd'", TextView.class);
        // Rows from here on are bound only for clicks: no field is set on the target, and the view
        // is not cast, so any view type works.
        view = Utils.findRequiredView(source, R.id.ll_create_shortcut, "method 'click'");
        viewCreateShortcut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_app_protected, "method 'click'");
        viewAppProtected = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ignore_list, "method 'click'");
        viewIgnoreList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_junk_reminder, "method 'click'");
        viewJunkReminder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // Last clickable row; like the others, it passes the row view to click.
        view = Utils.findRequiredView(source, R.id.ll_dissturb, "method 'click'");
        viewDisturb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }
}
