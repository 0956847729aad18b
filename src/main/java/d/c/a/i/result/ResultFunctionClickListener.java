/*
 * Handles a tap on a function item in the result screen's list by handing the chosen function to
 * the main screen and then closing the result screen. How the function is handed over depends on
 * the size of the activity list kept by CleanMasterApp: either an Intent carrying the function id,
 * or an OpenFunctionEvent posted on the event bus.
 */
package d.c.a.i.result;

import android.content.Intent;

import com.ralravex.supercleaner.CleanMasterApp;
import com.ralravex.supercleaner.adapter.FunctionAdapter;
import com.ralravex.supercleaner.screen.main.MainActivity;
import com.ralravex.supercleaner.screen.result.ResultAcitvity;

import common.cleaner.core.config.PackageListConfig;
import common.cleaner.core.event.bus.EventManager;
import common.cleaner.core.event.bus.message.OpenFunctionEvent;

public final class ResultFunctionClickListener implements FunctionAdapter.OnItemClickListener {
    public final ResultAcitvity activity;

    @Override
    public final void onItemClick(PackageListConfig.FunctionType functionType) {
        // With only this screen left, start the main screen directly; otherwise notify the running one.
        if (CleanMasterApp.activities.size() == 1) {
            Intent intent = new Intent(activity, MainActivity.class);
            // The function travels as its id under this exact key, so whoever reads the Intent
            // must use the same key text.
            intent.putExtra("data open function", functionType.id);
            activity.startActivity(intent);
        } else {
            EventManager.getInstance().post(new OpenFunctionEvent(functionType));
        }
        // Runs in both branches, so the result screen always closes after handing off the
        // function.
        activity.finish();
    }

    public ResultFunctionClickListener(ResultAcitvity activity) {
        this.activity = activity;
    }
}
