/*
 * Completes the first lock setup without showing a screen of its own. It clears "is_lock", turns
 * "app_lock_state" on, opens the main lock screen and finishes at once. start takes a SetupMode,
 * but it does not put the mode in the intent.
 */
package com.ralravex.supercleaner.lock.activities.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralravex.supercleaner.lock.activities.main.MainLockActivity;

import core.cleaner.app.lock.util.AppPrefs;

public class SecuritySettingActivity extends Activity {
    public enum SetupMode { FIRST_SETUP }

    public static void start(Context context, SetupMode mode) {
        context.startActivity(new Intent(context, SecuritySettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPrefs.getInstance().prefs.edit().putBoolean("is_lock", false).putBoolean("app_lock_state", true).apply();
        startActivity(new Intent(this, MainLockActivity.class));
        finish();
    }
}
