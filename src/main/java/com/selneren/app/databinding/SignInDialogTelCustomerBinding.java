/*
 * Holds direct references to the views of a layout with a button, two images and two text views
 * under a ConstraintLayout root, so callers can reach them without repeated lookups. Instances
 * come from bind, which looks each required view up by id under a given root and throws if any is
 * absent. The constructor only stores what it is given, and getRoot hands back the root for
 * display.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class SignInDialogTelCustomerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnTel;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvTelCustomer;

  @NonNull
  public final ImageView vDismiss;

  public SignInDialogTelCustomerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTel,
      @NonNull ImageView ivTop, @NonNull TextView tvCustomerPhone, @NonNull TextView tvTelCustomer,
      @NonNull ImageView vDismiss) {
    this.rootView = rootView;
    this.btnTel = btnTel;
    this.ivTop = ivTop;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvTelCustomer = tvTelCustomer;
    this.vDismiss = vDismiss;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInDialogTelCustomerBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so that after a break the message names exactly the view that
    // was not found.
    int id;
    // Each lookup runs in order and the first null leaves this block early; reaching the return
    // means all five views were found.
    missingId: {
      id = R.id.btnTel;
      Button btnTel = rootView.findViewById(id);
      if (btnTel == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvCustomerPhone;
      TextView tvCustomerPhone = rootView.findViewById(id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tvTelCustomer;
      TextView tvTelCustomer = rootView.findViewById(id);
      if (tvTelCustomer == null) {
        break missingId;
      }

      id = R.id.vDismiss;
      ImageView vDismiss = rootView.findViewById(id);
      if (vDismiss == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child was found.
      return new SignInDialogTelCustomerBinding((ConstraintLayout) rootView, btnTel, ivTop,
          tvCustomerPhone, tvTelCustomer, vDismiss);
    }
    // Reached only on a missing view; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
