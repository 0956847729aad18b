/*
 * Wires FragmentHome to its layout by copying six required views into the fragment's fields and
 * attaching a click handler to the main image. Clicking that image opens the PHONE_BOOST function
 * on the fragment. The clicked view is also kept in imMainView on this binding object.
 */
package com.ralravex.supercleaner.screen.main.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.widget.circularprogressindicator.CircularProgressIndicator;
import common.cleaner.core.config.PackageListConfig;

public class FragmentHome_ViewBinding implements Unbinder {
  /**
   * Holds the view that receives the PHONE_BOOST click handler, so the binding keeps a reference
   * to it after construction.
   */
  public View imMainView;

  /**
   * target is final because the anonymous click listener captures it and calls openScreen on it
   * each time it is clicked.
   */
  public FragmentHome_ViewBinding(final FragmentHome target, View source) {
    target.rcvHorizontal = Utils.castView(Utils.findRequiredView(source, R.id.rcv_home_horizontal, "field 'rcvHorizontal'"), R.id.rcv_home_horizontal, "field 'rcvHorizontal'", RecyclerView.class);
    target.rcvVertical = Utils.castView(Utils.findRequiredView(source, R.id.rcv_home_vertical, "field 'rcvVertical'"), R.id.rcv_home_vertical, "field 'rcvVertical'", RecyclerView.class);
    target.prgStorageUsed = Utils.castView(Utils.findRequiredView(source, R.id.prg_storage_used, "field 'prgStorageUsed'"), R.id.prg_storage_used, "field 'prgStorageUsed'", CircularProgressIndicator.class);
    target.prgMemoryUsed = Utils.castView(Utils.findRequiredView(source, R.id.prg_memory_used, "field 'prgMemoryUsed'"), R.id.prg_memory_used, "field 'prgMemoryUsed'", CircularProgressIndicator.class);
    target.tvMemoryUsed = Utils.castView(Utils.findRequiredView(source, R.id.tv_memory_used, "field 'tvMemoryUsed'"), R.id.tv_memory_used, "field 'tvMemoryUsed'", TextView.class);
    target.tvStorageUsed = Utils.castView(Utils.findRequiredView(source, R.id.tv_storage_used, "field 'tvStorageUsed'"), R.id.tv_storage_used, "field 'tvStorageUsed'", TextView.class);
    View view;
    // The description string passed here is used only in the exception message if R.id.im_main is
    // missing.
    view = Utils.findRequiredView(source, R.id.im_main, "method 'click'");
    imMainView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap
    // leads to one openScreen call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openScreen(PackageListConfig.FunctionType.PHONE_BOOST);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
