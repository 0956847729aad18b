package com.ralravex.supercleaner.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.a2tag.utils.phonecleaner.light.R;

public class DialogAskPermission_ViewBinding implements Unbinder {
  public View action1View;

  public DialogAskPermission_ViewBinding(final DialogAskPermission target, View source) {
    target.tvContent = c_2.a(c_2.b(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    action1View = view = c_2.b(source, R.id.tv_action_1, "method 'click'");
    // tv_action_1 first calls target.E0(false, false), then the success callback. If no listener
    // was given, only the callback is skipped.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        if (p0.getId() == R.id.tv_action_1) {
          target.E0(false, false);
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
