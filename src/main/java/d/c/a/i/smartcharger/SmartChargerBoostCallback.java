/*
 * Listener for a battery analysis run on the smart charger boost screen. Progress text is shown in
 * the pin charger view. When the analysis is done, a battery scan is started, and if the activity
 * is not stopped, the smart charge result screen is opened.
 */
package d.c.a.i.smartcharger;

import android.os.AsyncTask;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.screen.smartCharger.SmartChargerBoostActivity;

import cleaner.core.app.model.AppInfoItem;
import cleaner.app.core.task.BatteryAnalysisTask;
import cleaner.app.core.task.BatteryScanTask;
import common.cleaner.core.config.PackageListConfig;

import java.util.List;

public class SmartChargerBoostCallback implements BatteryAnalysisTask.Listener {
    public final SmartChargerBoostActivity activity;

    public SmartChargerBoostCallback(SmartChargerBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnalysisProgress(String progress) {
        // Builds the text as the bold label plus the progress. For example, label "Analyzing" and
        // progress "40%" give "<b>Analyzing: </b>  40%".
        activity.mPinChargerView.setContent("<b>" + activity.getString(R.string.analyzing_battery_usage) + ": </b>  " + progress);
    }

    @Override
    public void onAnalysisDone(List<AppInfoItem> list) {
        // Starts on the thread pool whether or not the activity is stopped. The analysed list
        // passed in is not used.
        new BatteryScanTask(activity, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Opening the result screen and finishing happen only while the activity is not stopped.
        if (!activity.isStopped) {
            activity.openResultScreen(PackageListConfig.FunctionType.SMART_CHARGE);
            activity.finish();
        }
    }
}
