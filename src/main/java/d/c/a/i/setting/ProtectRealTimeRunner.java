/*
 * Callable that passes a new ProtectRealTimeTask for the same activity to the activity's
 * executeTask and returns null. The thread that runs the task is chosen by executeTask.
 */
package d.c.a.i.setting;

import com.ralravex.supercleaner.screen.setting.SettingActivity;

import java.util.concurrent.Callable;

public final class ProtectRealTimeRunner implements Callable {
    public final SettingActivity activity;

    @Override
    public final Object call() throws Exception {
        activity.executeTask(new ProtectRealTimeTask(activity));
        return null;
    }

    public ProtectRealTimeRunner(SettingActivity activity) {
        this.activity = activity;
    }
}
