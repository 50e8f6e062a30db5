/*
 * Binds a ConstraintLayout root that contains two included layouts with the IDs step1 and step2,
 * each wrapped in its own nested binding. bind finds each include's root view and passes it to
 * that binding's own bind method. The activity binding thus exposes the nested bindings rather
 * than the raw views.
 */
package com.selneren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class SignInActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SignInLayoutStep1Binding step1;

  @NonNull
  public final SignInLayoutStep2Binding step2;

  public SignInActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SignInLayoutStep1Binding step1, @NonNull SignInLayoutStep2Binding step2) {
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
  public static SignInActivityBinding bind(@NonNull View rootView) {
    int id;


    id = R.id.step1;
    View step1 = rootView.findViewById(R.id.step1);
    if (step1 != null) {
      // The nested bind for step1 runs before step2 is even looked up, so any exception it throws
      // surfaces ahead of a missing step2.
      SignInLayoutStep1Binding binding_step1 = SignInLayoutStep1Binding.bind(step1);

      id = R.id.step2;
      View step2 = rootView.findViewById(R.id.step2);
      if (step2 != null) {
        SignInLayoutStep2Binding binding_step2 = SignInLayoutStep2Binding.bind(step2);
        return new SignInActivityBinding((ConstraintLayout) rootView, binding_step1, binding_step2);
      }
    }
    // Only a failed lookup of step1 or step2 themselves reaches this point; the message names
    // whichever of the two IDs was being searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
