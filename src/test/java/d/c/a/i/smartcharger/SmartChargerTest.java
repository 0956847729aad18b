/*
 * Tests the smart charger: its settings screen opened from the tools list, the boost screen
 * started when power is connected, and the battery-full notification. Choices are preset through
 * AppSettings before the screen or ServiceManager starts, since both read them on start. The boost
 * test polls for the result screen, and notifiedAt sends a battery broadcast and checks whether
 * the charger notification was posted.
 */
package d.c.a.i.smartcharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.AppTest;
import com.ralravex.supercleaner.receiver.ChargerReceiver;
import com.ralravex.supercleaner.screen.main.MainActivity;
import com.ralravex.supercleaner.screen.smartCharger.SmartChargerActivity;
import com.ralravex.supercleaner.screen.smartCharger.SmartChargerBoostActivity;
import com.ralravex.supercleaner.service.ServiceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import common.cleaner.core.config.PackageListConfig;
import storage.prefs.AppSettings;

public class SmartChargerTest extends AppTest {

    @Test
    public void toolsListOpensSettingsWhichShowAndKeepTheStoredChoices() {
        AppSettings.putBoolean("recharger bluetooth", true);
        // Denies the write-settings app-op, so turning on the smart charger has to ask for that
        // permission.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openScreen(PackageListConfig.FunctionType.SMART_CHARGE);
        SmartChargerActivity screen = Robolectric.buildActivity(SmartChargerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(screen.swBluetooth.isChecked());
        assertEquals("On", screen.tvStatusBluetooth.getText().toString());
        // The stored Bluetooth choice is shown as on, but the switch stays disabled while the
        // smart charger itself is off.
        assertFalse(screen.swBluetooth.isEnabled());
        // Three seconds of looper time let the splash view be hidden.
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, screen.llSplashCharger.getVisibility());

        screen.findViewById(R.id.swSmartCharger).performClick();
        // Turning on the master switch stores it at once and checks Wi-Fi.
        assertTrue(AppSettings.preferences.getBoolean("on off smart charger", false));
        assertTrue(screen.swWifi.isChecked());
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_action_1).performClick();
        // The dialog's first action sends the user to the system screen for granting
        // write-settings access.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void chargerPluggedInRunsTheBoostAndOpensTheResult() throws InterruptedException {
        AppSettings.putBoolean("on off smart charger", true);
        AppSettings.putBoolean("recharger wifi", true);
        AppSettings.putBoolean("recharger syncchonized", true);
        AppSettings.putBoolean("recharger brightness", true);
        // The extra installed package is expected to appear in the boost screen's pinned text.
        install("com.example.other", 0);
        Robolectric.setupService(ServiceManager.class);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        Intent boost = shadowOf(app).getNextStartedActivity();
        assertEquals(SmartChargerBoostActivity.class.getName(), boost.getComponent().getClassName());

        SmartChargerBoostActivity activity = Robolectric.buildActivity(SmartChargerBoostActivity.class, boost).setup().get();
        // Building the boost screen turns Wi-Fi off and automatic sync off and sets brightness to
        // 20, as the preset choices ask.
        assertFalse(app.getSystemService(WifiManager.class).isWifiEnabled());
        assertFalse(ContentResolver.getMasterSyncAutomatically());
        assertEquals(20, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
        Intent result = null;
        // Polls up to 100 times with 20 ms sleeps, about 2 s, idling the main looper each time,
        // until the boost screen starts its result screen.
        for (int i = 0; i < 100 && result == null; i++) {
            Thread.sleep(20);
            idle();
            result = shadowOf(activity).getNextStartedActivity();
        }
        // The result screen is told which function ran through the function extra.
        assertEquals(PackageListConfig.FunctionType.SMART_CHARGE.id, result.getIntExtra("function", 0));
        assertTrue(activity.mPinChargerView.getText().toString().contains("com.example.other"));
    }

    @Test
    public void serviceNotifiesOnceWhenTheBatteryBecomesFullWhilePlugged() {
        AppSettings.putBoolean("turn on notifi battery full", true);
        Robolectric.setupService(ServiceManager.class);
        assertFalse(notifiedAt(90));
        assertTrue(notifiedAt(100));
        // At 90% no notification is posted; the first 100% posts one; a second 100% posts nothing
        // more.
        assertFalse(notifiedAt(100));
    }

    boolean notifiedAt(int level) {
        // Level 90 with scale 100 means 90%; AC plugged means the device is charging.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        idle();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        boolean posted = shadowOf(manager).getNotification(ChargerReceiver.NOTIFICATION_ID) != null;
        // Cancelling after each check makes the next call see only a notification posted by its
        // own broadcast.
        manager.cancelAll();
        return posted;
    }
}
