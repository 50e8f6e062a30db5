/*
 * Binds nine views of a LinearLayout-rooted layout: a Button, three EditTexts, three ImageViews
 * and a TextView. bind looks them up in a fixed order, and each null result breaks out to a single
 * throw, so only the first ID not found is reported. Five of its IDs (btnReset, etConfirmNewPass,
 * etNewPass, ivConfirmNewPass, ivNewPass) are the same ones PasswordResetStep2Binding looks for.
 * The other three are etOriginPass, ivOriginPass and tvForget.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class PasswordUpdateActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button reset;

  @NonNull
  public final EditText confirmNewPass;

  @NonNull
  public final EditText newPass;

  @NonNull
  public final EditText originPass;

  @NonNull
  public final ImageView confirmNewPassIcon;

  @NonNull
  public final ImageView newPassIcon;

  @NonNull
  public final ImageView originPassIcon;

  @NonNull
  public final TextView forget;

  /**
   * Fields follow the parameter order, and bind passes its locals in the same order. Because
   * several parameters share a type, a reordering that is not mirrored in the call at the end of
   * bind would compile but silently swap views.
   */
  public PasswordUpdateActivityBinding(@NonNull LinearLayout rootView, @NonNull Button reset,
      @NonNull EditText confirmNewPass, @NonNull EditText newPass, @NonNull EditText originPass,
      @NonNull ImageView confirmNewPassIcon, @NonNull ImageView newPassIcon,
      @NonNull ImageView originPassIcon, @NonNull TextView forget) {
    this.rootView = rootView;
    this.reset = reset;
    this.confirmNewPass = confirmNewPass;
    this.newPass = newPass;
    this.originPass = originPass;
    this.confirmNewPassIcon = confirmNewPassIcon;
    this.newPassIcon = newPassIcon;
    this.originPassIcon = originPassIcon;
    this.forget = forget;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordUpdateActivityBinding bind(@NonNull View rootView) {
    // id holds the ID currently being searched. After a break it identifies the missing view: if
    // only tvForget is absent, the seven earlier lookups pass and id is R.id.tvForget at the
    // throw.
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

      id = R.id.etOriginPass;
      EditText originPass = rootView.findViewById(id);
      if (originPass == null) {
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

      id = R.id.ivOriginPass;
      ImageView originPassIcon = rootView.findViewById(id);
      if (originPassIcon == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TextView forget = rootView.findViewById(id);
      if (forget == null) {
        break missingId;
      }

      // Every one of the eight lookups must succeed to get here, and the cast requires the root to
      // be a LinearLayout.
      return new PasswordUpdateActivityBinding((LinearLayout) rootView, reset, confirmNewPass,
          newPass, originPass, confirmNewPassIcon, newPassIcon, originPassIcon, forget);
    }
    // getResourceName gives the full resource name of the ID. The failure is an unchecked
    // NullPointerException, so callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
