/*
 * Hosts the main screen: a three-page pager (home, tools, personal) driven by a bottom navigation
 * bar, plus routing of launch intents straight to a function or result screen. onCreate registers
 * the activity with the shared EventManager, starts ServiceManager, builds the pager, checks
 * intent extras in a fixed order of precedence, and then initializes the AppLovin SDK. While
 * registered, onEvent handles OpenFunctionEvent and RefreshEvent sent from elsewhere, and
 * onDestroy unregisters it. The showsInter flag is shared state: launches that jump straight to a
 * screen clear it, and a RefreshEvent sets it back to true. From any page but home, Back goes to
 * home, and only from home does it lead to the exit flow.
 */
package com.ralravex.supercleaner.screen.main;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import storage.prefs.AppSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.screen.ExitActivity;
import com.ralravex.supercleaner.screen.main.home.FragmentHome;
import com.ralravex.supercleaner.screen.main.personal.FragmentPersional;
import com.ralravex.supercleaner.screen.main.tool.FragmentTool;
import com.ralravex.supercleaner.service.ServiceManager;
import com.ralravex.supercleaner.widget.CustomViewPager;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import common.cleaner.core.adapter.HomePagerAdapter;
import common.cleaner.core.config.PackageListConfig;
import common.cleaner.core.event.bus.EventListener;
import common.cleaner.core.event.bus.EventManager;
import common.cleaner.core.event.bus.message.OpenFunctionEvent;
import common.cleaner.core.event.bus.message.RefreshEvent;
import common.cleaner.core.notification.NotificationHelper;
import app.guide.BaseCleanActivity;
import common.cleaner.core.screen.main.BottomNavListener;
import common.dialog.rate.ExitCallback;
import common.dialog.rate.ExitDialog;

public class MainActivity extends BaseCleanActivity implements EventListener {
    /**
     * The three bound views are filled in by MainActivity_ViewBinding when onCreate calls
     * ButterKnife.bind, and stay null before that.
     */
    @BindView(R.id.bottom_control_view)
    public BottomNavigationView mBottomNavigationView;

    @BindView(R.id.tv_toolbar)
    public TextView tvTitleToolbar;

    @BindView(R.id.viewpager_home)
    public CustomViewPager mViewPagerHome;

    /**
     * onCreate registers the event listener before it assigns this field, so an event in that
     * window finds it null, which onEvent checks for.
     */
    public FragmentHome homeFragment;
    public HomePagerAdapter homePagerAdapter;
    /**
     * Starts true; each intent branch in onCreate that opens a screen directly sets it to false,
     * and a RefreshEvent sets it back to true.
     */
    public boolean showsInter = true;

    @Override
    public void onEvent(Object event) {
        // Event types other than these two are ignored.
        if (event instanceof OpenFunctionEvent) {
            openScreen(((OpenFunctionEvent) event).functionType);
        } else if (event instanceof RefreshEvent) {
            showsInter = true;
            if (homeFragment != null) {
                homeFragment.refresh();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // On the tools or personal page, Back returns to home by selecting the home nav item
        // instead of leaving the activity.
        if (mViewPagerHome.getCurrentItem() != 0) {
            mBottomNavigationView.setSelectedItemId(R.id.navigation_home);
        } else {
            ExitCallback exitCallback = new ExitCallback() {

            };

            // Any exception in the network check or in dialog setup falls back to exiting
            // directly, so Back still closes the app.
            try {
                ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Service.CONNECTIVITY_SERVICE);
                boolean isNetworkAvailable = false;
                if (connMgr != null) {
                    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

                    // All four checks must pass. A null NetworkInfo, meaning there is no active
                    // network, counts as offline and leads to a direct exit.
                    if (networkInfo != null && networkInfo.isConnected() && networkInfo.isConnectedOrConnecting() && networkInfo.isAvailable()) {
                        isNetworkAvailable = true;
                    }
                }
                if (isNetworkAvailable) {
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                    // The dialog shows only while Show_rate is false or absent from the default
                    // preferences; once it is true, Back exits at once.
                    if (!sharedPreferences.getBoolean("Show_rate", false)) {
                        Dialog dialog = new ExitDialog(MainActivity.this, getString(R.string.email_feedback), getString(R.string.Title_email), exitCallback);
                        // The animation style is set on the window before show() so that it
                        // applies when the dialog first appears.
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                        dialog.show();
                    } else {
                        ExitActivity.exit(MainActivity.this);
                    }
                } else {
                    ExitActivity.exit(MainActivity.this);
                }


            } catch (Exception e) {
                e.printStackTrace();
                ExitActivity.exit(MainActivity.this);

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding against the decor view runs MainActivity_ViewBinding, which fills the three
        // annotated fields.
        ButterKnife.bind(this, getWindow().getDecorView());
        EventManager eventManager = EventManager.getInstance();
        // The contains check keeps the shared listener list free of duplicates, so each event
        // reaches this activity once.
        if (!eventManager.listeners.contains(this)) {
            eventManager.listeners.add(this);
        }
        Intent serviceIntent = new Intent(this, ServiceManager.class);
        // From Android 8.0 (API 26), startForegroundService is the call the platform provides for
        // this, and the started service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent);
        } else {
            startService(serviceIntent);
        }

        // Pages are added in a fixed order: home at index 0, tools at 1 and personal at 2.
        // onBackPressed depends on home being index 0.
        homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        homeFragment = new FragmentHome();
        homeFragment.setArguments(new Bundle());
        homePagerAdapter.addFragment(homeFragment, getString(R.string.title_home));
        Fragment toolFragment = new FragmentTool();
        toolFragment.setArguments(new Bundle());
        // Index i of fragments pairs with index i of titles, so each add to one list is matched by
        // an add to the other.
        homePagerAdapter.fragments.add(toolFragment);
        homePagerAdapter.titles.add(getString(R.string.title_tool));
        Fragment personalFragment = new FragmentPersional();
        personalFragment.setArguments(new Bundle());
        homePagerAdapter.fragments.add(personalFragment);
        homePagerAdapter.titles.add(getString(R.string.title_persional));
        mViewPagerHome.setPagingEnabled(false);
        // The limit equals the page count (3 here), so every page stays alive when it is off
        // screen and keeps its state.
        mViewPagerHome.setOffscreenPageLimit(homePagerAdapter.getCount());
        mViewPagerHome.setAdapter(homePagerAdapter);
        tvTitleToolbar.setTextSize(20);
        mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavListener(this));

        // Home is selected first; the intent branches below may then switch the selection to
        // tools.
        mBottomNavigationView.setSelectedItemId(R.id.navigation_home);

        // Extras are checked in a fixed precedence: result screen, then open function, then alarm
        // function, then the deep-clean flag. Only the first that applies is acted on. Each code
        // lookup defaults to 0, and its branch runs only when fromCode returns non-null.
        PackageListConfig.FunctionType resultScreen = PackageListConfig.fromCode(getIntent().getIntExtra("data open result screen", 0));
        if (resultScreen != null) {
            showsInter = false;
            openResultScreen(resultScreen);
        } else {
            PackageListConfig.FunctionType functionOpen = PackageListConfig.fromCode(getIntent().getIntExtra("data open function", 0));
            if (functionOpen != null) {
                // A function in either CLEAN_BOOST or SECURITY switches to the tools tab.
                // It is opened regardless of which list holds it.
                for (PackageListConfig.FunctionType type : PackageListConfig.CLEAN_BOOST) {
                    if (type == functionOpen) {
                        mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
                        break;
                    }
                }
                for (PackageListConfig.FunctionType type : PackageListConfig.SECURITY) {
                    if (type == functionOpen) {
                        mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
                        break;
                    }
                }
                showsInter = false;
                openScreen(functionOpen);
            } else {
                // An alarm-launched function opens its screen, then cancels the matching
                // notification id, and for three types it resets the reminder.
                PackageListConfig.FunctionType alarmFuntion = PackageListConfig.fromCode(getIntent().getIntExtra("alarm open funtion", 0));
                if (alarmFuntion != null) {
                    showsInter = false;
                    openScreen(alarmFuntion);
                    // Each alarm type cancels its own notification id. JUNK_FILES only cancels and
                    // sets no reminder.
                    if (alarmFuntion == PackageListConfig.FunctionType.PHONE_BOOST) {
                        NotificationHelper.getInstance().cancel(10004);
                        // 7200000 ms is 7200 s, which is 2 hours. The reminder time and the named
                        // alarm use the same interval.
                        AppSettings.setRemindTime(7200000L);
                        AppSettings.setAlarm(this, "alarm phone boost", 7200000L);
                    } else if (alarmFuntion == PackageListConfig.FunctionType.CPU_COOLER) {
                        NotificationHelper.getInstance().cancel(10005);
                        AppSettings.setRemindTime(7200000L);

                        AppSettings.setAlarm(this, "alarm cpu cooler", 7200000L);
                    } else if (alarmFuntion == PackageListConfig.FunctionType.POWER_SAVING) {
                        NotificationHelper.getInstance().cancel(10006);
                        AppSettings.setRemindTime(7200000L);
                        AppSettings.setAlarm(this, "alarm battery save", 7200000L);
                    } else if (alarmFuntion == PackageListConfig.FunctionType.JUNK_FILES) {
                        NotificationHelper.getInstance().cancel(10007);
                    }
                } else {
                    // A plain boolean extra, not a function code. When it is true, the tools tab
                    // is selected and the DEEP_CLEAN result screen opens.
                    if (getIntent().getBooleanExtra("result deep clean data", false)) {
                        mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
                        showsInter = false;
                        openResultScreen(PackageListConfig.FunctionType.DEEP_CLEAN);
                    }
                }
            }
        }

        // Initialize the AppLovin SDK with MAX mediation
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // The initialization callback takes no action, so nothing in this activity waits for the
        // SDK to finish starting.
        AppLovinSdk.getInstance(this).initializeSdk(new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener here balances its registration in onCreate, so the shared
        // EventManager stops sending events to a destroyed activity.
        EventManager.getInstance().listeners.remove(this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
