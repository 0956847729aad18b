/*
 * Stops the uninstall scan on the activity by passing null to stopScan, then finishes that
 * activity, in that order.
 */
package d.c.a.i.antivirus;

import com.ralravex.supercleaner.screen.antivirus.ScanAppUninstallActivity;

public final class UninstallScanFinisher implements Runnable {
    public final ScanAppUninstallActivity activity;

    public UninstallScanFinisher(ScanAppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.stopScan(null);
        activity.finish();
    }
}
