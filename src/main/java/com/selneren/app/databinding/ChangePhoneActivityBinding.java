/*
 * Holds two sections of a LinearLayout screen, each wrapped in its own nested binding. bind()
 * finds each section view by ID and hands it to that section's bind(). As a result the whole first
 * section is resolved and checked before the second section is even looked up.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class ChangePhoneActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChangePhoneStep1Binding step1;

  @NonNull
  public final ChangePhoneStep2Binding step2;

  public ChangePhoneActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ChangePhoneStep1Binding step1, @NonNull ChangePhoneStep2Binding step2) {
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
  public static ChangePhoneActivityBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.step1;
      // Only the section view itself is null-checked here; the views inside it are checked by the
      // nested bind() on the next step.
      View step1 = rootView.findViewById(id);
      if (step1 == null) {
        break missingId;
      }
      // A missing child inside this section throws from the nested bind() with that child's ID, so
      // the step2 check below never runs.
      ChangePhoneStep1Binding binding_step1 = ChangePhoneStep1Binding.bind(step1);

      id = R.id.step2;
      View step2 = rootView.findViewById(id);
      if (step2 == null) {
        break missingId;
      }
      ChangePhoneStep2Binding binding_step2 = ChangePhoneStep2Binding.bind(step2);

      return new ChangePhoneActivityBinding((LinearLayout) rootView, binding_step1, binding_step2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
