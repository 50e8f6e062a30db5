/*
 * Gives typed access to the result text and close button of the last deletion step. bind finds
 * both under the root it is given and reports the first missing one by resource name. Otherwise it
 * wraps them with the root, which getRoot returns.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

/**
 * Holds the views of the last deletion step: the result message and the close button.
 */
public final class AccountDeleteStep3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final Button btnKnow;

  public AccountDeleteStep3Binding(@NonNull LinearLayout rootView, @NonNull TextView tvReason,
      @NonNull Button btnKnow) {
    this.rootView = rootView;
    this.tvReason = tvReason;
    this.btnKnow = btnKnow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDeleteStep3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.btnKnow;
      // findViewById returns a View typed to the target of the assignment. A view under btnKnow
      // that is not a Button therefore fails with ClassCastException rather than with the
      // missing-view error.
      Button btnKnow = rootView.findViewById(id);
      if (btnKnow == null) {
        break missingId;
      }

      return new AccountDeleteStep3Binding((LinearLayout) rootView, tvReason, btnKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
