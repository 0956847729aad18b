/*
 * Lists installed apps for locking, split into a system tab and a user tab. initData starts the
 * lock service and creates the search dialog. initViews styles the progress spinner and launches
 * the presenter's LoadAppInfoTask on the thread pool. showAppLists builds both tab fragments and
 * the pager adapter from one list of app entries. Dismissing the search dialog starts a new load
 * task, the settings button opens the lock settings screen, and the search field opens the dialog.
 */
package com.ralravex.supercleaner.lock.activities.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.lock.activities.setting.LockSettingLockActivity;
import com.ralravex.supercleaner.lock.model.CommLockInfo;
import com.ralravex.supercleaner.lock.services.LockService;
import com.google.android.material.tabs.TabLayout;
import com.jpardogo.android.googleprogressbar.library.FoldingCirclesDrawable;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

import common.util.AppUtils;
import core.cleaner.app.lock.base.BaseLockActivity;
import core.cleaner.app.lock.manager.LockServiceManager;
import core.cleaner.app.lock.mvp.contract.LockListView;
import core.cleaner.app.lock.mvp.presenter.LockListPresenter;
import core.cleaner.app.lock.ui.main.SystemAppFragment;
import core.cleaner.app.lock.ui.main.UserAppFragment;
import core.cleaner.app.lock.widget.SearchDialog;

import java.util.ArrayList;
import java.util.List;

public class MainLockActivity extends BaseLockActivity implements LockListView, View.OnClickListener {
    public ImageView btnSetting;
    public TextView searchField;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public List<String> tabTitles;
    public List<Fragment> fragments;
    public TabPagerAdapter pagerAdapter;
    /**
     * Created in initViews and also used by the search dialog's dismiss listener; each load stores
     * a fresh task in its loadTask field before running it.
     */
    public LockListPresenter presenter;
    public GoogleProgressBar progressBar;
    public RelativeLayout progressContainer;
    /**
     * Created in initData; bindListeners attaches a listener to it, so initData must run before
     * bindListeners or that call meets a null.
     */
    public SearchDialog searchDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_main;
    }

    @Override
    public void initData() {
        searchDialog = new SearchDialog(this);

        // LockService is started only when not already running, and init() runs either way.
        LockServiceManager serviceManager = LockServiceManager.getInstance();
        // The manager comes from getInstance, and this activity becomes its context for the
        // isRunning, start and init calls that follow.
        serviceManager.context = this;
        if (!serviceManager.isRunning(LockService.class)) {
            serviceManager.start(LockService.class);
        }
        serviceManager.init();
    }




    @Override
    public void initViews(Bundle savedInstanceState) {
        btnSetting = findViewById(R.id.btn_setting);
        searchField = findViewById(R.id.edit_search);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        progressBar = findViewById(R.id.google_progress);
        progressContainer = findViewById(R.id.view_progress);
        int[] colors = AppUtils.getProgressColors(this);

        if (colors.length == 0) {
            throw new IllegalArgumentException("Your color array must contains at least 4 values");
        }
        Drawable mDrawable = new FoldingCirclesDrawable.Builder(this).colors(colors).build();
        // The old drawable's bounds are read before the swap and set on the new one, so the
        // folding circles draw in the area the progress bar already had.
        Rect bounds = progressBar.getIndeterminateDrawable().getBounds();
        progressBar.setIndeterminateDrawable(mDrawable);
        progressBar.getIndeterminateDrawable().setBounds(bounds);

        // The presenter is given this activity as its LockListView, and the task runs on the
        // shared thread pool rather than the UI thread.
        presenter = new LockListPresenter(this, this);
        (presenter.loadTask = presenter.new LoadAppInfoTask(null)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void bindListeners() {
        btnSetting.setOnClickListener(this);
        searchField.setOnClickListener(this);
        searchDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                (presenter.loadTask = presenter.new LoadAppInfoTask(null)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }


    @Override
    public void showAppLists(List<CommLockInfo> appInfoModels) {
        // One pass counts system apps in i and all others in j; for example 3 system and 5 user
        // entries give the titles "System Apps (3)" and "User Apps (5)".
        int i = 0, j = 0;
        for (CommLockInfo model : appInfoModels) {
            if (model.isSysApp()) {
                i++;
            } else {
                j++;
            }
        }

        tabTitles = new ArrayList<>();
        tabTitles.add("System Apps (" + i + ")");
        tabTitles.add("User Apps (" + j + ")");


        Fragment systemAppFragment = new SystemAppFragment();
        Bundle bundleForSystem = new Bundle();
        // Both fragments receive the same complete list under the key "data"; the list must be an
        // ArrayList or this cast throws ClassCastException, and its items must be Parcelable for
        // the bundle.
        bundleForSystem.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) appInfoModels);
        systemAppFragment.setArguments(bundleForSystem);

        Fragment userAppFragment = new UserAppFragment();
        Bundle bundleForUser = new Bundle();
        bundleForUser.putParcelableArrayList("data",(ArrayList<? extends Parcelable>) appInfoModels);
        userAppFragment.setArguments(bundleForUser);

        // Index 0 is the system fragment and index 1 the user fragment, matching the order of
        // tabTitles.
        fragments = new ArrayList<>();
        fragments.add(systemAppFragment);
        fragments.add(userAppFragment);

        // A new adapter is built on every call, so each reload replaces the pager's pages and the
        // tabs wired to them.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public void setProgressVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden progress container takes no layout space.
        progressContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Serves pages by position from two parallel lists that must have the same length, since
     * getCount counts titles while getItem indexes fragments.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;
        public List<String> titles;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the settings button and the search field are handled; clicks from any other view do
        // nothing.
        switch (v.getId()) {

            case R.id.btn_setting:
                Intent intent = new Intent(this, LockSettingLockActivity.class);
                startActivity(intent);
                break;
            case R.id.edit_search:
                searchDialog.show();
                break;
            default:
                break;
        }
    }
}
