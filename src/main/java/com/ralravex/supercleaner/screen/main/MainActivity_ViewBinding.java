package com.ralravex.supercleaner.screen.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.widget.CustomViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.mBottomNavigationView = c_2.a(c_2.b(source, R.id.bottom_control_view, "field 'mBottomNavigationView'"), R.id.bottom_control_view, "field 'mBottomNavigationView'", BottomNavigationView.class);
    target.tvTitleToolbar = c_2.a(c_2.b(source, R.id.tv_toolbar, "field 'tvTitleToolbar'"), R.id.tv_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.mViewPagerHome = c_2.a(c_2.b(source, R.id.viewpager_home, "field 'mViewPagerHome'"), R.id.viewpager_home, "field 'mViewPagerHome'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
