/*
 * Binds the account deletion layout. bind looks up the next button and the three step containers
 * in order, binds each container through its own step binding, and wraps them all with the root.
 * The first view not found stops the lookup and raises NullPointerException naming its resource,
 * so the layout must contain all four views.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

/**
 * Composes the three steps of the account deletion screen (reason, verification notice, result)
 * and the next button under them; each step is bound through its own binding class.
 */
public final class AccountDeleteActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final AccountDeleteStep1Binding step1;

  @NonNull
  public final AccountDeleteStep2Binding step2Binding;

  @NonNull
  public final AccountDeleteStep3Binding step3Binding;

  public AccountDeleteActivityBinding(@NonNull LinearLayout rootView, @NonNull Button nextButton,
      @NonNull AccountDeleteStep1Binding step1, @NonNull AccountDeleteStep2Binding step2Binding,
      @NonNull AccountDeleteStep3Binding step3Binding) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.step1 = step1;
    this.step2Binding = step2Binding;
    this.step3Binding = step3Binding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDeleteActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.step1;
      View step1 = rootView.findViewById(id);
      if (step1 == null) {
        break missingId;
      }
      // A step binding's own bind can throw for a view missing inside that step, before the later
      // steps are looked up.
      AccountDeleteStep1Binding binding_step1 = AccountDeleteStep1Binding.bind(step1);

      id = R.id.step2;
      View step2Binding = rootView.findViewById(id);
      if (step2Binding == null) {
        break missingId;
      }
      AccountDeleteStep2Binding binding_step2Binding = AccountDeleteStep2Binding.bind(step2Binding);

      id = R.id.step3;
      View step3Binding = rootView.findViewById(id);
      if (step3Binding == null) {
        break missingId;
      }
      AccountDeleteStep3Binding binding_step3Binding = AccountDeleteStep3Binding.bind(step3Binding);

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new AccountDeleteActivityBinding((LinearLayout) rootView, nextButton, binding_step1,
          binding_step2Binding, binding_step3Binding);
    }
    // Turns the numeric id into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
