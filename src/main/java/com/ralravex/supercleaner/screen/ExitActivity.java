/*
 * exit starts this activity in a new, emptied task and finishes the calling activity, so nothing
 * of the app stays on screen.
 */
package com.ralravex.supercleaner.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Closes the app: started on a cleared task, it removes that task as soon as it is created.
 */
public class ExitActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAndRemoveTask();
    }

    public static void exit(Activity activity) {
        Intent intent = new Intent(activity, ExitActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the task this activity starts in. Excluding it
        // from recents keeps that removed task out of the recents list, and no animation hides the
        // brief launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
        activity.finish();
    }
}
