/*
 * Gives typed access to the views of the activity sign-up dialog: the close icon, three text
 * fields, the countdown widget and the confirm button. bind looks up all six by id under the root,
 * in that order. getRoot returns the root, cast to LinearLayout, that the binding was built from.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.app.widget.CountDownView;
import com.xiangshuai.am.R;

/**
 * Holds the views of the activity sign-up dialog: name, phone, SMS code with countdown, and
 * confirm.
 */
public final class ActionApplicationDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final CountDownView countDown;

  @NonNull
  public final Button btnConfirm;

  public ActionApplicationDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etCode,
      @NonNull CountDownView countDown, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.countDown = countDown;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionApplicationDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first and breaks on null, so the error code after the block
    // always names the view whose search failed, never a later one.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      // The countdown view sits under the countDownView id, the same id the verification screen's
      // binding uses. Each binding searches only its own root, so the shared name does not mix
      // them up.
      id = R.id.countDownView;
      CountDownView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // A root of any type but LinearLayout makes this cast throw ClassCastException.
      return new ActionApplicationDialogBinding((LinearLayout) rootView, ivClose, etName, etPhone,
          etCode, countDown, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
