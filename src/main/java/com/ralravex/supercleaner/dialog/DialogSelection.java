package com.ralravex.supercleaner.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.a2tag.utils.phonecleaner.light.R;

/**
 * A title, a content text and two actions: action 1 dismisses and calls back, action 2 only
 * dismisses.
 */
public class DialogSelection extends DialogFragment {
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvAction1;
    public TextView tvAction2;
    public String title;
    public String content;
    public DialogAskPermission.SuccessCallback callback;

    public static DialogSelection newInstance(String title, String content, DialogAskPermission.SuccessCallback callback) {
        DialogSelection dialog = new DialogSelection();
        dialog.title = title;
        dialog.content = content;
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_selection, null);
        ButterKnife.bind(this, view);
        tvTitle.setText(title);
        tvContent.setText(content);
        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }

    public void click(View view) {
        dismiss();
        if (view.getId() == R.id.tv_action_1 && callback != null) {
            callback.onSuccess();
        }
    }
}
