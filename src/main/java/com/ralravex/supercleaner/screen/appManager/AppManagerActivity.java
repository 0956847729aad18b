/*
 * onCreate connects the shared groups list to an AppGroupAdapter with an
 * AppManagerGroupClickListener, then calls loadApps. loadApps empties the list and shows the
 * progress bar; a worker thread then reads the installed applications and hands them to an
 * AppGroupsBuilder, which runs on the UI thread. A return from a request made with
 * REQUEST_UNINSTALL reloads the whole list.
 */
package com.ralravex.supercleaner.screen.appManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.a2tag.utils.phonecleaner.light.R;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.ralravex.supercleaner.widget.AnimatedExpandableListView;

import cleaner.core.app.adapter.AppGroupAdapter;
import cleaner.core.app.model.AppGroup;
import d.c.a.i.appmanager.AppGroupsBuilder;
import d.c.a.i.appmanager.AppManagerGroupClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the installed apps in a user and a system group; a tap on an app offers to open or
 * uninstall it. The apps load off the UI thread while the progress bar shows.
 */
public class AppManagerActivity extends AppCompatActivity {
    public static final int REQUEST_UNINSTALL = 1;

    public final List<AppGroup> groups = new ArrayList<>();
    public AppGroupAdapter adapter;
    public AnimatedExpandableListView mListView;
    public GoogleProgressBar mGoogleProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.app_manager);
        findViewById(R.id.im_back_toolbar).setOnClickListener(view -> finish());
        mListView = findViewById(R.id.lv_apps);
        mGoogleProgressBar = findViewById(R.id.google_progress);
        adapter = new AppGroupAdapter(groups);
        adapter.listener = new AppManagerGroupClickListener(this);
        mListView.setAdapter(adapter);
        loadApps();
    }

    public void loadApps() {
        groups.clear();
        // The emptied list is shown right away, so a reload never leaves stale rows on screen
        // while the new list is loading.
        adapter.notifyDataSetChanged();
        mGoogleProgressBar.setVisibility(View.VISIBLE);
        // Only the package manager query runs on the worker thread; building the groups happens on
        // the UI thread through runOnUiThread.
        new Thread(() -> runOnUiThread(new AppGroupsBuilder(this, getPackageManager().getInstalledApplications(0)))).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a cancelled uninstall also reloads the list.
        if (requestCode == REQUEST_UNINSTALL) {
            loadApps();
        }
    }
}
