/*
 * scan runs on a worker thread: it collects the folders that exist into leftovers, adds up their
 * sizes with walk, and posts the result to the UI thread. stopScan clears the volatile scanning
 * flag, so a result that arrives after it is dropped. tvClean becomes visible only when something
 * was found; tapping it deletes each folder through JunkCleanTask and then runs the finisher. When
 * nothing is found, the finisher is posted two seconds after the message appears.
 */
package com.ralravex.supercleaner.screen.antivirus;

import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.a2tag.utils.phonecleaner.light.R;

import cleaner.app.core.task.JunkCleanTask;
import d.c.a.i.antivirus.UninstallScanFinisher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * After an app (extra "scanPackageName") is removed, looks on shared storage for what it left
 * behind: its Android/data and Android/obb folders and a folder named after it. Shows them with
 * their size and deletes them on the user's tap.
 */
public class ScanAppUninstallActivity extends AppCompatActivity {
    public TextView tvResult;
    public TextView tvClean;
    /**
     * The scan thread fills this list, and the UI thread reads it only after the scan has posted
     * its result, because tvClean is visible only from that point.
     */
    public final List<File> leftovers = new ArrayList<>();
    public volatile boolean scanning = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_uninstall);
        tvResult = findViewById(R.id.tvResult);
        tvClean = findViewById(R.id.tvClean);
        tvClean.setOnClickListener(view -> {
            for (File file : leftovers) {
                JunkCleanTask.delete(file);
            }
            new UninstallScanFinisher(this).run();
        });
        String packageName = getIntent().getStringExtra("scanPackageName");
        new Thread(() -> scan(packageName)).start();
    }

    public void scan(String packageName) {
        File root = Environment.getExternalStorageDirectory();
        long size = 0;
        // Example: for "com.example.app", the candidates are Android/data/com.example.app,
        // Android/obb/com.example.app and com.example.app, all under the shared storage root.
        for (File dir : new File[]{new File(root, "Android/data/" + packageName), new File(root, "Android/obb/" + packageName), new File(root, packageName)}) {
            if (dir.exists()) {
                leftovers.add(dir);
                size += walk(dir);
            }
        }
        // The total is formatted once, on the scan thread, so the UI callback only has to set the
        // text.
        String total = Formatter.formatFileSize(this, size);
        runOnUiThread(() -> {
            // If stopScan ran before this callback, the result is dropped and the views stay as
            // they are.
            if (!scanning) {
                return;
            }
            if (leftovers.isEmpty()) {
                tvResult.setText(R.string.nothing_left_behind);
                tvResult.postDelayed(new UninstallScanFinisher(this), 2000);
            } else {
                StringBuilder text = new StringBuilder(getString(R.string.left_behind, total));
                for (File file : leftovers) {
                    text.append('\n').append(file.getPath());
                }
                tvResult.setText(text);
                tvClean.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Stops the scan: its result is no longer shown. Fits a view's click; the finisher passes null. */
    public void stopScan(View view) {
        scanning = false;
    }

    /** The size of a file or folder with all it holds. */
    public static long walk(File file) {
        // A folder's own length is not counted. listFiles returns null for a plain file or an
        // unreadable folder, which ends the recursion there; for example, a folder holding a 100
        // byte and a 200 byte file gives 300.
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += walk(child);
            }
        }
        return size;
    }
}
