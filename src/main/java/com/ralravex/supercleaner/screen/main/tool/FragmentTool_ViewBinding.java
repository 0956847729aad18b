/*
 * Assigns FragmentTool's two RecyclerView fields from the inflated layout. Each id must be present
 * and be a RecyclerView, or the lookup throws, and no click handlers are attached.
 */
package com.ralravex.supercleaner.screen.main.tool;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a2tag.utils.phonecleaner.light.R;

public class FragmentTool_ViewBinding implements Unbinder {
    public FragmentTool_ViewBinding(FragmentTool target, View source) {
        target.rcvCleanBoost = Utils.castView(Utils.findRequiredView(source, R.id.rcv_clean_boost, "field 'rcvCleanBoost'"), R.id.rcv_clean_boost, "field 'rcvCleanBoost'", RecyclerView.class);
        target.rcvSecurity = Utils.castView(Utils.findRequiredView(source, R.id.rcv_security, "field 'rcvSecurity'"), R.id.rcv_security, "field 'rcvSecurity'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
