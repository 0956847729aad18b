/*
 * Base for the screens that launch the app's functions. openScreen picks a path for each function
 * type. The three boost kinds run BatteryScanTask. Junk files needs storage read access before
 * JunkCleanTask runs. The rest start their own activity or go straight to the result screen. The
 * tasks send a detail string back on the main thread, and that string plus the function id is what
 * the result screen receives.
 */
package app.guide;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralravex.supercleaner.dialog.DialogAskPermission;
import com.ralravex.supercleaner.lock.activities.main.SplashLockActivity;
import com.ralravex.supercleaner.screen.appManager.AppManagerActivity;
import com.ralravex.supercleaner.screen.cleanNotification.NotificationCleanActivity;
import com.ralravex.supercleaner.screen.cleanNotification.NotificationCleanGuildActivity;
import com.ralravex.supercleaner.screen.result.ResultAcitvity;
import com.ralravex.supercleaner.screen.smartCharger.SmartChargerActivity;

import cleaner.app.core.task.BatteryScanTask;
import cleaner.app.core.task.JunkCleanTask;
import common.cleaner.core.config.PackageListConfig;
import common.util.AppUtils;
import storage.prefs.AppSettings;

/**
 * Runs the app's functions: the boost kinds stop background apps, junk files deletes junk, and
 * each then opens the result screen.
 */
public class BaseCleanActivity extends AppCompatActivity {
    /**
     * Request code that ties the storage permission answer back to the junk files function.
     */
    public static final int REQUEST_STORAGE = 1;

    public void openScreen(final PackageListConfig.FunctionType functionType) {
        switch (functionType) {
            case PHONE_BOOST:
            case CPU_COOLER:
            case POWER_SAVING:
                // All three kinds share one task; functionType is captured so the result screen
                // still knows which of them ran.
                new BatteryScanTask(this, detail -> openResultScreen(functionType, detail)).execute();
                break;
            case JUNK_FILES:
                // Only read access is checked here, though the request below asks for both read
                // and write.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    new JunkCleanTask(this, detail -> openResultScreen(functionType, detail)).execute();
                } else {
                    // The dialog explains the need first, and the system is asked only when its
                    // callback fires; the answer arrives in onRequestPermissionsResult.
                    DialogAskPermission.newInstance(Manifest.permission.READ_EXTERNAL_STORAGE, () ->
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE))
                            .show(getSupportFragmentManager(), null);
                }
                break;
            case APP_MANAGER:
                startActivity(new Intent(this, AppManagerActivity.class));
                break;
            case CLEAN_NOTIFICATION:
                // The guide until the cleaner is set up, then the held notifications.
                startActivity(new Intent(this, AppSettings.isNotificationCleanOn() && AppUtils.hasPermission()
                        ? NotificationCleanActivity.class : NotificationCleanGuildActivity.class));
                break;
            case SMART_CHARGE:
                startActivity(new Intent(this, SmartChargerActivity.class));
                break;
            case APP_LOCK:
                startActivity(new Intent(this, SplashLockActivity.class));
                break;
            default:
                // Function types with no screen of their own go straight to the result screen with
                // no detail.
                openResultScreen(functionType);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was cancelled. Only read access, which is first
        // in the request, must be granted, and a refusal does nothing.
        if (requestCode == REQUEST_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Calling openScreen again rechecks the permission, which is now granted, and starts
            // the clean.
            openScreen(PackageListConfig.FunctionType.JUNK_FILES);
        }
    }

    public void openResultScreen(PackageListConfig.FunctionType functionType) {
        openResultScreen(functionType, null);
    }

    /** detail says what was done; null shows the plain done text. */
    public void openResultScreen(PackageListConfig.FunctionType functionType, String detail) {
        Intent intent = new Intent(this, ResultAcitvity.class);
        // The result screen gets the function's id rather than the enum, and detail may be null.
        intent.putExtra("function", functionType.id);
        intent.putExtra("detail", detail);
        startActivity(intent);
    }
}
