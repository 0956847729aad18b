/*
 * ButterKnife binding for DialogAskPermission. It fills target.tvContent, which onCreateDialog
 * reads right after binding, and puts a debounced click listener on tv_action_1. Both views are
 * required, so a layout missing either id fails at bind time. Unbind releases nothing.
 */
package com.ralravex.supercleaner.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a2tag.utils.phonecleaner.light.R;

public class DialogAskPermission_ViewBinding implements Unbinder {
  /**
   * Holds the view that received the click listener.
   */
  public View action1View;

  public DialogAskPermission_ViewBinding(final DialogAskPermission target, View source) {
    target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    action1View = view = Utils.findRequiredView(source, R.id.tv_action_1, "method 'click'");
    // tv_action_1 first calls target.dismiss(), then the success callback. If no listener
    // was given, only the callback is skipped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        if (view.getId() == R.id.tv_action_1) {
          target.dismiss();
          DialogAskPermission.SuccessCallback successListener = target.successListener;
          if (successListener != null) {
            successListener.onSuccess();
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
  }
}
