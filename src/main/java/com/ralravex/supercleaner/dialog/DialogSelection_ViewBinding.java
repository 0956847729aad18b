/*
 * ButterKnife binding for DialogSelection. It assigns the title, content and two action TextViews
 * to the target. Both action views forward their clicks to target.click with the clicked view, so
 * the dialog must tell them apart by id. DebouncingOnClickListener drops repeat clicks that arrive
 * before the previous one has been handled. Every view is required, and unbind does nothing.
 */
package com.ralravex.supercleaner.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a2tag.utils.phonecleaner.light.R;

public class DialogSelection_ViewBinding implements Unbinder {
  /**
   * References to the two clickable views, kept alongside the target's own fields.
   */
  public View action1View;
  public View action2View;

  public DialogSelection_ViewBinding(final DialogSelection target, View source) {
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // view is assigned inside the castView call, so the same View is stored in action1View and
    // given the listener.
    target.tvAction1 = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_action_1, "field 'tvAction1' and method 'click'"), R.id.tv_action_1, "field 'tvAction1'", TextView.class);
    action1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    // The same view variable is reused for the second action button.
    target.tvAction2 = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'click'"), R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    action2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
