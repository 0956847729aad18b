/*
 * Lets the user choose which apps NotificationCleanService handles and whether cleaning is on. Two
 * lists, network apps and third-party apps, each get an adapter and an all-apps switch through
 * list(). Both lists start empty, and AppScanner is started with NotificationScanListener once the
 * views exist. The choice is written only in onPause: the set of selected package names goes under
 * NotificationCleanService.KEY_APPS, together with the on/off flag.
 */
package com.ralravex.supercleaner.screen.cleanNotification;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.adapter.AppSelectAdapter;
import com.ralravex.supercleaner.service.NotificationCleanService;

import cleaner.core.app.component.AppScanner;
import cleaner.core.app.model.AppInfoItem;
import d.c.a.i.notification.NetworkAppSelectListener;
import d.c.a.i.notification.NotificationScanListener;
import d.c.a.i.notification.ThirdAppSelectListener;
import storage.prefs.AppSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NotificationCleanSettingActivity extends AppCompatActivity {
    public final List<AppInfoItem> networkApps = new ArrayList<>();
    public final List<AppInfoItem> thirdPartyApps = new ArrayList<>();
    /**
     * Package names stored by the last save, or an empty set when none were stored.
     */
    public Set<String> presetPackages;
    public View llNetworkApp, llThirdApp, mGoogleProgressBar;
    public SwitchCompat swNetworkAll, swThirdAppAll, swCleanOn;
    public AppSelectAdapter networkAdapter, thirdPartyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean_setting);
        presetPackages = AppSettings.preferences.getStringSet(NotificationCleanService.KEY_APPS, Collections.emptySet());
        llNetworkApp = findViewById(R.id.ll_network_app);
        llThirdApp = findViewById(R.id.ll_third_app);
        mGoogleProgressBar = findViewById(R.id.progress_bar);
        swCleanOn = findViewById(R.id.sw_clean_on);
        swNetworkAll = findViewById(R.id.sw_network_all);
        swThirdAppAll = findViewById(R.id.sw_third_app_all);
        networkAdapter = list(R.id.rv_network_app, swNetworkAll, networkApps, new NetworkAppSelectListener(this));
        thirdPartyAdapter = list(R.id.rv_third_app, swThirdAppAll, thirdPartyApps, new ThirdAppSelectListener(this));
        new AppScanner(this, new NotificationScanListener(this)).start();
    }

    /**
     * The adapter wraps the given list object itself, so items added to it later show up after
     * notifyDataSetChanged. The all switch copies its own checked state onto every app in that
     * list, whatever each app was set to before.
     */
    public AppSelectAdapter list(int id, SwitchCompat all, List<AppInfoItem> apps, AppSelectAdapter.AppSelectListener listener) {
        AppSelectAdapter adapter = new AppSelectAdapter(apps, listener);
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        all.setOnClickListener(view -> {
            for (AppInfoItem app : apps) {
                app.selected = all.isChecked();
            }
            adapter.notifyDataSetChanged();
        });
        return adapter;
    }

    /**
     * Only moves the clean switch; nothing is stored until onPause.
     */
    public void applyPresetSettings(boolean on) {
        swCleanOn.setChecked(on);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Before the apps are loaded there is no choice to store.
        if (mGoogleProgressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        // A set, so a package found in both lists is stored once; the stored set is replaced
        // whole, so apps left unselected drop out.
        Set<String> chosen = new HashSet<>();
        for (List<AppInfoItem> apps : Arrays.asList(networkApps, thirdPartyApps)) {
            for (AppInfoItem app : apps) {
                if (app.selected) {
                    chosen.add(app.applicationInfo.packageName);
                }
            }
        }
        // apply() writes asynchronously; the clean switch is stored under its own key beside the
        // app set.
        AppSettings.preferences.edit().putStringSet(NotificationCleanService.KEY_APPS, chosen)
                .putBoolean("notification clean on", swCleanOn.isChecked()).apply();
    }
}
