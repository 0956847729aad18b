/*
 * Builds the home tab and fills its two usage gauges. onCreateView inflates the layout and binds
 * the view fields. It then gives two FunctionAdapters, one laid out across and one down, this
 * fragment as their click listener, so every tap ends in openScreen. refresh() reads storage and
 * memory figures straight from the system and can be called again later to update them.
 */
package com.ralravex.supercleaner.screen.main.home;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.adapter.FunctionAdapter;
import com.ralravex.supercleaner.widget.circularprogressindicator.CircularProgressIndicator;

import app.guide.CleanFragment;
import common.cleaner.core.config.PackageListConfig;

/**
 * Home tab: storage and memory used, the clean and boost functions across and the security ones
 * below.
 */
public class FragmentHome extends CleanFragment implements FunctionAdapter.OnItemClickListener {
    /**
     * Bound from the layout in onCreateView and null before that, which the guard in refresh()
     * relies on.
     */
    public RecyclerView rcvHorizontal;
    public RecyclerView rcvVertical;
    public CircularProgressIndicator prgStorageUsed;
    public CircularProgressIndicator prgMemoryUsed;
    public TextView tvMemoryUsed;
    public TextView tvStorageUsed;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, rootView);
        FunctionAdapter horizontalAdapter = new FunctionAdapter(PackageListConfig.CLEAN_BOOST, PackageListConfig.Orientation.HORIZONTAL);
        FunctionAdapter verticalAdapter = new FunctionAdapter(PackageListConfig.SECURITY, PackageListConfig.Orientation.VERTICAL);
        horizontalAdapter.listener = this;
        verticalAdapter.listener = this;
        rcvHorizontal.setAdapter(horizontalAdapter);
        rcvVertical.setAdapter(verticalAdapter);
        // Runs after binding, so the null guard in refresh() passes and the gauges are filled from
        // the start.
        refresh();
        return rootView;
    }

    @Override
    public void onItemClick(PackageListConfig.FunctionType functionType) {
        // Both adapters report here, so the across and down lists open screens the same way.
        openScreen(functionType);
    }

    /** Recomputes storage and memory used from the device; does nothing before the view exists. */
    public void refresh() {
        if (tvStorageUsed == null) {
            return;
        }
        Context context = getContext();
        // Sizes come from the data partition only. For a total of 64 GB with 20 GB available, used
        // is 44 GB, and setProgress gets 44 GB of 64 GB.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long total = statFs.getTotalBytes();
        long used = total - statFs.getAvailableBytes();
        prgStorageUsed.setProgress(used, total);
        tvStorageUsed.setText(getString(R.string.used_of, Formatter.formatFileSize(context, used), Formatter.formatFileSize(context, total)));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // Memory follows the same rule: total RAM minus what the system reports as available, so 8
        // GB minus 3 GB gives 5 GB used.
        long usedMemory = memoryInfo.totalMem - memoryInfo.availMem;
        prgMemoryUsed.setProgress(usedMemory, memoryInfo.totalMem);
        tvMemoryUsed.setText(getString(R.string.used_of, Formatter.formatFileSize(context, usedMemory), Formatter.formatFileSize(context, memoryInfo.totalMem)));
    }
}
