/*
 * Copies three required views from a source view into MainActivity's public fields, checking that
 * each has the expected type.
 */
package com.ralravex.supercleaner.screen.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.widget.CustomViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // findRequiredView throws when the id is not found, and castView throws when the view's type
    // differs. In both cases the message names the field.
    target.mBottomNavigationView = Utils.castView(Utils.findRequiredView(source, R.id.bottom_control_view, "field 'mBottomNavigationView'"), R.id.bottom_control_view, "field 'mBottomNavigationView'", BottomNavigationView.class);
    target.tvTitleToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvTitleToolbar'"), R.id.tv_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.mViewPagerHome = Utils.castView(Utils.findRequiredView(source, R.id.viewpager_home, "field 'mViewPagerHome'"), R.id.viewpager_home, "field 'mViewPagerHome'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
