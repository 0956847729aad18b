/*
 * Switches the install-scan screen from the scanning animation to its result panel and fills in
 * the verdict for the package being scanned. It reaches the activity through host and searches
 * scannedApps for the entry whose package name equals activity.scanPackageName. It stores that
 * entry's virusName on the activity. A null name keeps the safe text; any other value changes the
 * text, its color, the virus label and the action button to the infected state.
 */
package d.c.a.i.antivirus;

import android.view.View;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.screen.antivirus.ScanAppInstallActivity;

import cleaner.core.app.model.AppInfoItem;

import java.util.List;

/**
 * Updates the UI with the scan result of the installed app.
 */
public class InstallScanResultUpdater implements Runnable {

    public final ScanAppInstallActivity.ScanInstallHost host;
    public final List<AppInfoItem> scannedApps;

    public InstallScanResultUpdater(ScanAppInstallActivity.ScanInstallHost host, List<AppInfoItem> apps) {
        this.host = host;
        this.scannedApps = apps;
    }

    @Override
    public void run() {
        host.activity.avScanView.stopAnimation();
        host.activity.llContent.setVisibility(View.VISIBLE);
        host.activity.llScan.setVisibility(View.INVISIBLE);
        ScanAppInstallActivity activity = host.activity;
        // virus name of the scanned package, null when it is clean
        String virusName = null;
        // The first entry with a matching package wins; if none matches, the name stays null and
        // the package is shown as safe.
        for (AppInfoItem item : scannedApps) {
            if (item.applicationInfo.packageName.equals(activity.scanPackageName)) {
                virusName = item.virusName;
                break;
            }
        }
        activity.virusName = virusName;
        if (activity.virusName == null) {
            activity.tvContent.setText(activity.getString(R.string.app_safe));
        } else {
            activity.tvContent.setText(activity.getString(R.string.app_virus_contain));
            activity.tvContent.setTextColor(activity.getResources().getColor(R.color.color_D2221));
            activity.tvVirusName.setVisibility(View.VISIBLE);
            activity.tvVirusName.setText(activity.virusName);
            activity.tvUseNow.setText(activity.getString(R.string.uninstall));
            activity.tvUseNow.setTextColor(activity.getResources().getColor(R.color.color_f62c2a));
        }
    }
}
