/*
 * Binds the views of a layout with a phone EditText and a clear icon, a next button, a CheckBox,
 * three LinearLayout containers and three text views under a ConstraintLayout root. bind resolves
 * eleven child views by id in a fixed order. It stops at the first one that is missing and throws
 * a NullPointerException naming it. Otherwise it passes them all to the constructor, which only
 * stores them. Callers keep the instance and use its public fields, with getRoot supplying the
 * view to show.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class SignInLayoutStep1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivWeiXin;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvWelcomeSignIn;

  @NonNull
  public final ImageView vClear;

  /**
   * Every argument is stored as given and nothing here checks for null, so only a binding built
   * through bind is sure to have its fields found in the layout.
   */
  public SignInLayoutStep1Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox cbAgree, @NonNull EditText etPhone, @NonNull ImageView ivWeiXin,
      @NonNull LinearLayout llAgree, @NonNull LinearLayout llClose, @NonNull LinearLayout llPhone,
      @NonNull TextView tvPrivacy, @NonNull TextView tvService, @NonNull TextView tvWelcomeSignIn,
      @NonNull ImageView vClear) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbAgree = cbAgree;
    this.etPhone = etPhone;
    this.ivWeiXin = ivWeiXin;
    this.llAgree = llAgree;
    this.llClose = llClose;
    this.llPhone = llPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
    this.tvWelcomeSignIn = tvWelcomeSignIn;
    this.vClear = vClear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInLayoutStep1Binding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a failure leaves the failed id behind. For example, if
    // the first five views exist but llClose does not, id holds R.id.llClose when the block is
    // left.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivWeiXin;
      ImageView ivWeiXin = rootView.findViewById(id);
      if (ivWeiXin == null) {
        break missingId;
      }

      id = R.id.llAgree;
      LinearLayout llAgree = rootView.findViewById(id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvWelcomeSignIn;
      TextView tvWelcomeSignIn = rootView.findViewById(id);
      if (tvWelcomeSignIn == null) {
        break missingId;
      }

      id = R.id.vClear;
      ImageView vClear = rootView.findViewById(id);
      if (vClear == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all eleven
      // lookups have succeeded.
      return new SignInLayoutStep1Binding((ConstraintLayout) rootView, btnNext, cbAgree, etPhone,
          ivWeiXin, llAgree, llClose, llPhone, tvPrivacy, tvService, tvWelcomeSignIn, vClear);
    }
    // If the id were unknown to these resources, getResourceName would throw
    // Resources.NotFoundException, and the NullPointerException below would not be reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
