/*
 * Collects a Button, two EditTexts and two ImageViews from a LinearLayout-rooted layout, each as a
 * non-null final field. bind searches for them in a fixed order and breaks out of the labeled
 * block on the first null. It then turns that ID into a resource name for the
 * NullPointerException; with all five views present it casts the root and builds the instance.
 * PasswordResetActivityBinding uses it as step2, so its root there is the nested view.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class PasswordResetStep2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button reset;

  @NonNull
  public final EditText confirmNewPass;

  @NonNull
  public final EditText newPass;

  @NonNull
  public final ImageView confirmNewPassIcon;

  @NonNull
  public final ImageView newPassIcon;

  public PasswordResetStep2Binding(@NonNull LinearLayout rootView, @NonNull Button reset,
      @NonNull EditText confirmNewPass, @NonNull EditText newPass,
      @NonNull ImageView confirmNewPassIcon, @NonNull ImageView newPassIcon) {
    this.rootView = rootView;
    this.reset = reset;
    this.confirmNewPass = confirmNewPass;
    this.newPass = newPass;
    this.confirmNewPassIcon = confirmNewPassIcon;
    this.newPassIcon = newPassIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordResetStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnReset;
      Button reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.etConfirmNewPass;
      EditText confirmNewPass = rootView.findViewById(id);
      if (confirmNewPass == null) {
        break missingId;
      }

      id = R.id.etNewPass;
      EditText newPass = rootView.findViewById(id);
      if (newPass == null) {
        break missingId;
      }

      id = R.id.ivConfirmNewPass;
      ImageView confirmNewPassIcon = rootView.findViewById(id);
      if (confirmNewPassIcon == null) {
        break missingId;
      }

      id = R.id.ivNewPass;
      ImageView newPassIcon = rootView.findViewById(id);
      if (newPassIcon == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed, and a root that is not a LinearLayout
      // throws ClassCastException instead.
      return new PasswordResetStep2Binding((LinearLayout) rootView, reset, confirmNewPass, newPass,
          confirmNewPassIcon, newPassIcon);
    }
    // id here is the ID of the first failed lookup; for example, with btnReset found but
    // etConfirmNewPass absent, the message names etConfirmNewPass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
