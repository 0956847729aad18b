package com.ralravex.supercleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import com.ralravex.supercleaner.screen.main.MainActivity;
import com.ralravex.supercleaner.screen.splash.SplashActivity;
import com.ralravex.supercleaner.service.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import common.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensMainScreenWhichStartsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(AppUtils.preferences.contains("time install app"));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(CleanMasterApp.activities.contains(main));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ServiceManager.class.getName(), service.getComponent().getClassName());
        ServiceManager manager = Robolectric.buildService(ServiceManager.class, service).create().get();
        assertNotNull(shadowOf(manager).getLastForegroundNotification());
    }
}
