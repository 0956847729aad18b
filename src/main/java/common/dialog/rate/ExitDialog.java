/*
 * Dialog with three actions, and every tap first dismisses it. Rate records Show_rate as true and
 * opens the store page, and feedback opens an email draft. Any other click exits through
 * ExitActivity.
 */
package common.dialog.rate;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.screen.ExitActivity;

import common.util.AppUtils;
import storage.prefs.AppSettings;

/**
 * Shown on leaving the app: rate it (once rated, the dialog is no longer shown), send feedback, or
 * exit.
 */
public class ExitDialog extends Dialog implements View.OnClickListener {
    public final Activity activity;
    public final String email;
    public final String title;

    public ExitDialog(Activity activity, String email, String title, ExitCallback callback) {
        super(activity);
        this.activity = activity;
        this.email = email;
        this.title = title;
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.tv_rate).setOnClickListener(this);
        findViewById(R.id.tv_feedback).setOnClickListener(this);
        findViewById(R.id.tv_exit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissed before acting, so the dialog is gone whichever screen the action opens.
        dismiss();
        if (view.getId() == R.id.tv_rate) {
            AppSettings.putBoolean("Show_rate", true);
            AppUtils.openUpgrade(activity);
        } else if (view.getId() == R.id.tv_feedback) {
            AppUtils.sendFeedbackEmail(activity, email, title);
        } else {
            // Reached by any view other than rate or feedback; tv_exit is the only other view with
            // this listener.
            ExitActivity.exit(activity);
        }
    }
}
