/*
 * A dialog fragment that holds views for a title, content and two actions; click dismisses it
 * whichever view was tapped.
 */
package com.ralravex.supercleaner.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/** A title, a content text and two actions; either action dismisses the dialog. */
public class DialogSelection extends DialogFragment {
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvAction1;
    public TextView tvAction2;

    public void click(View view) {
        dismiss();
    }
}
