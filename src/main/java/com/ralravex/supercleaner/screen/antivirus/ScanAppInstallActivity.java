/*
 * onCreate finds the views, reads the package name and starts a ScanInstallHost on a new thread.
 * The host runs ThreatScanner.scan there and posts an InstallScanResultUpdater built from the
 * result to the main thread. tvUseNow reads virusName when it is tapped: a null value launches the
 * scanned app, and any other value opens the system uninstall screen for it. Either way the
 * activity then finishes.
 */
package com.ralravex.supercleaner.screen.antivirus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.widget.ScanView;

import d.c.a.i.antivirus.InstallScanResultUpdater;
import d.c.a.i.antivirus.ThreatScanner;

/**
 * Scans a newly installed app (extra "scanPackageName") for known threats, then offers to open it
 * or, when it holds a threat, to uninstall it.
 */
public class ScanAppInstallActivity extends AppCompatActivity {
    public ScanView avScanView;
    public View llScan;
    public View llContent;
    public TextView tvContent;
    public TextView tvVirusName;
    public TextView tvUseNow;
    public String scanPackageName;
    public String virusName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_install);
        avScanView = findViewById(R.id.avScanView);
        llScan = findViewById(R.id.llScan);
        llContent = findViewById(R.id.llContent);
        tvContent = findViewById(R.id.tvContent);
        tvVirusName = findViewById(R.id.tvVirusName);
        tvUseNow = findViewById(R.id.tvUseNow);
        scanPackageName = getIntent().getStringExtra("scanPackageName");
        tvUseNow.setOnClickListener(view -> {
            // If the app has no launch activity, the intent is null and the screen just closes.
            Intent intent = virusName == null ? getPackageManager().getLaunchIntentForPackage(scanPackageName)
                    : new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + scanPackageName));
            if (intent != null) {
                startActivity(intent);
            }
            finish();
        });
        new Thread(new ScanInstallHost(this)).start();
    }

    /** Scans off the UI thread, then posts the result to it once the animation has run a while. */
    public static class ScanInstallHost implements Runnable {
        public final ScanAppInstallActivity activity;

        public ScanInstallHost(ScanAppInstallActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // The scan runs on this worker thread before the post. Only the updater runs on the
            // main thread, 2000 ms after the scan ends rather than after it starts.
            new Handler(Looper.getMainLooper()).postDelayed(new InstallScanResultUpdater(this,
                    ThreatScanner.scan(activity, activity.scanPackageName)), 2000);
        }
    }
}
