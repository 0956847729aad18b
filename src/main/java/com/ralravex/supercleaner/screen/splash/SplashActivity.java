/*
 * Shows the splash layout, then runs OpenMainTask, built with this activity, 1500 ms later on the
 * main thread.
 */
package com.ralravex.supercleaner.screen.splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.a2tag.utils.phonecleaner.light.R;

import d.c.a.i.splash.OpenMainTask;

/**
 * Launcher screen: shows the app's name for a moment, then OpenMainTask opens the main screen.
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The Handler is bound to the main looper, so the task always runs on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new OpenMainTask(this), 1500);
    }
}
