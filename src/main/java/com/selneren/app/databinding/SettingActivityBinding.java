/*
 * Binds a settings screen with a LinearLayout root to a logout button, seven LinearLayout rows and
 * two text views. bind checks the ten children by id in the same order as the constructor's
 * parameters. It stops at the first one that returns null and throws with that id's resource name,
 * and it casts the root only after all ten are found. getRoot returns the root stored at
 * construction, so the screen's content view and this binding share one object.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAccountSecure;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llPersonInfo;

  @NonNull
  public final LinearLayout llPrivacyAgreement;

  @NonNull
  public final LinearLayout llReceiveAddress;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final TextView tvAccountDelete;

  @NonNull
  public final TextView tvVersionCode;

  /**
   * Every argument is stored as passed and nothing checks for null, so code that calls the
   * constructor directly must supply real views itself.
   */
  public SettingActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llAccountSecure,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llPersonInfo,
      @NonNull LinearLayout llPrivacyAgreement, @NonNull LinearLayout llReceiveAddress,
      @NonNull LinearLayout llUserAgreement, @NonNull TextView tvAccountDelete,
      @NonNull TextView tvVersionCode) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.llAboutUs = llAboutUs;
    this.llAccountSecure = llAccountSecure;
    this.llFeedback = llFeedback;
    this.llPersonInfo = llPersonInfo;
    this.llPrivacyAgreement = llPrivacyAgreement;
    this.llReceiveAddress = llReceiveAddress;
    this.llUserAgreement = llUserAgreement;
    this.tvAccountDelete = tvAccountDelete;
    this.tvVersionCode = tvVersionCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.btnLogout;
      // findViewById infers Button from the variable, so a view with this id that is not a Button
      // throws ClassCastException here instead of breaking out.
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = rootView.findViewById(id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llAccountSecure;
      LinearLayout llAccountSecure = rootView.findViewById(id);
      if (llAccountSecure == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llPersonInfo;
      LinearLayout llPersonInfo = rootView.findViewById(id);
      if (llPersonInfo == null) {
        break missingId;
      }

      id = R.id.llPrivacyAgreement;
      LinearLayout llPrivacyAgreement = rootView.findViewById(id);
      if (llPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.llReceiveAddress;
      LinearLayout llReceiveAddress = rootView.findViewById(id);
      if (llReceiveAddress == null) {
        break missingId;
      }

      id = R.id.llUserAgreement;
      LinearLayout llUserAgreement = rootView.findViewById(id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvAccountDelete;
      TextView tvAccountDelete = rootView.findViewById(id);
      if (tvAccountDelete == null) {
        break missingId;
      }

      id = R.id.tvVersionCode;
      TextView tvVersionCode = rootView.findViewById(id);
      if (tvVersionCode == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, which can only
      // happen once all ten children are present.
      return new SettingActivityBinding((LinearLayout) rootView, btnLogout, llAboutUs,
          llAccountSecure, llFeedback, llPersonInfo, llPrivacyAgreement, llReceiveAddress,
          llUserAgreement, tvAccountDelete, tvVersionCode);
    }
    // Example: with llFeedback absent, the lookups for btnLogout, llAboutUs and llAccountSecure
    // succeed. id is then set to R.id.llFeedback and the break leaves it there, so this name
    // reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
