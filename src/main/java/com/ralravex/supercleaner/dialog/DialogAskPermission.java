/*
 * Shows a permission-request dialog whose message is chosen by a settings action or permission
 * string. newInstance stores the action and an optional SuccessCallback. onCreateDialog inflates
 * the layout, binds tvContent through ButterKnife and picks the text for the action. onStart then
 * dims and styles the window. The action button that dismisses the dialog and fires the callback
 * is wired in DialogAskPermission_ViewBinding.
 */
package com.ralravex.supercleaner.dialog;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a2tag.utils.phonecleaner.light.R;

public class DialogAskPermission extends DialogFragment {
  /**
   * Called after the action button dismisses the dialog; when null, the dismiss still happens and
   * nothing else is called.
   */
  public SuccessCallback successListener;
  /**
   * Selects the message text; a value matching none of the six checked strings leaves tvContent
   * unchanged.
   */
  public String action;

  @BindView(R.id.tv_content)
  public TextView tvContent;

  /**
   * action must be non-null, because onCreateDialog calls action.equals on it. successListener may be null.
   */
  public static DialogAskPermission newInstance(String action, SuccessCallback successListener) {
    DialogAskPermission askPermission = new DialogAskPermission();
    askPermission.successListener = successListener;
    askPermission.action = action;
    return askPermission;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_ask_permission, null);
    // Binding must come after inflation and before the checks below, because tvContent stays null
    // until ButterKnife fills it.
    ButterKnife.bind(this, view);
    builder.setView(view);

    // At most one branch matches; for example ACTION_USAGE_ACCESS_SETTINGS shows
    // grant_app_permission.
    if (action.equals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
      tvContent.setText(getString(R.string.overlay_permission));
    }
    else if (action.equals(Settings.ACTION_ACCESSIBILITY_SETTINGS)) {
      tvContent.setText(getString(R.string.accessibility_setting_permission));
    }
    else if (action.equals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)) {
      tvContent.setText(getString(R.string.listen_notification_permission));
    }
    else if (action.equals(Settings.ACTION_MANAGE_WRITE_SETTINGS)) {
      tvContent.setText(getString(R.string.write_setting_permission));
    }
    else if (action.equals(Settings.ACTION_USAGE_ACCESS_SETTINGS)) {
      tvContent.setText(getString(R.string.grant_app_permission));
    }
    else if (action.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
      tvContent.setText(getString(R.string.external_storage_permission));
    }

    return builder.create();
  }

  public interface SuccessCallback {
    void onSuccess();
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    // The given tag is ignored and the simple class name is used instead. The dialog is shown only
    // while findFragmentByTag returns null for that name, so a second request does not stack a copy.
    String what = DialogAskPermission.class.getSimpleName();
    if (null == manager.findFragmentByTag(what)) {
      super.show(manager, what);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      WindowManager.LayoutParams wlp = window.getAttributes();
      // FLAG_DIM_BEHIND is needed for dimAmount to take effect; 0.7 darkens the content behind the
      // dialog to 70 percent.
      wlp.dimAmount = 0.7f;
      wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
      wlp.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
      window.setAttributes(wlp);
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(true);
      // Removes the default window background so only the inflated view is drawn.
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
  }
}
