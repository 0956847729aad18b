/*
 * ButterKnife binding for DialogAppInfor: the constructor requires a view with id im_iconApp in
 * the source and casts it to RoundedImageView, but never stores it on the target. Unbind does
 * nothing.
 */
package com.ralravex.supercleaner.dialog;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.a2tag.utils.phonecleaner.light.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DialogAppInfor_ViewBinding implements Unbinder {
  public DialogAppInfor_ViewBinding(DialogAppInfor target, View source) {
    Utils.castView(Utils.findRequiredView(source, R.id.im_iconApp, "field 'imIconApp'"), R.id.im_iconApp, "field 'imIconApp'", RoundedImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
