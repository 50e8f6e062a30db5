/*
 * Binds a LinearLayout root that contains two nested sub-layouts and turns each one into its own
 * step binding, so callers reach the inner views through step1 and step2. Lookups run in order,
 * and bind stops at the first problem.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class PasswordResetActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PasswordResetStep1Binding step1;

  @NonNull
  public final PasswordResetStep2Binding step2;

  public PasswordResetActivityBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordResetStep1Binding step1, @NonNull PasswordResetStep2Binding step2) {
    this.rootView = rootView;
    this.step1 = step1;
    this.step2 = step2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordResetActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.step1;
      // findViewById returns the nested layout's root view, and its children are then bound by
      // PasswordResetStep1Binding.bind.
      View step1 = rootView.findViewById(id);
      if (step1 == null) {
        break missingId;
      }
      // The nested bind runs before step2 is searched, so a missing child inside step1 throws from
      // that call and step2 is never looked up.
      PasswordResetStep1Binding binding_step1 = PasswordResetStep1Binding.bind(step1);

      id = R.id.step2;
      View step2 = rootView.findViewById(id);
      if (step2 == null) {
        break missingId;
      }
      PasswordResetStep2Binding binding_step2 = PasswordResetStep2Binding.bind(step2);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PasswordResetActivityBinding((LinearLayout) rootView, binding_step1, binding_step2
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
