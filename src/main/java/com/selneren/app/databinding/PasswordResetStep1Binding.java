/*
 * Holds four views of a LinearLayout-rooted layout: a Button, a CountDownView and two EditTexts.
 * bind finds them by ID in a fixed order and returns an instance only when all four exist;
 * otherwise it throws NullPointerException naming the first missing ID.
 * PasswordResetActivityBinding uses this class as its step1 binding, where the root is the nested
 * view.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;
import com.norronor.app.widget.CountDownView;

public final class PasswordResetStep1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button next;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText phone;

  public PasswordResetStep1Binding(@NonNull LinearLayout rootView, @NonNull Button next,
      @NonNull CountDownView countDownView, @NonNull EditText code, @NonNull EditText phone) {
    this.rootView = rootView;
    this.next = next;
    this.countDownView = countDownView;
    this.code = code;
    this.phone = phone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordResetStep1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNext;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.countDownView;
      // The result is assigned straight to CountDownView, so a view with this ID of another type
      // fails with ClassCastException rather than taking the missing-view path.
      CountDownView countDownView = rootView.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout for this cast to succeed.
      return new PasswordResetStep1Binding((LinearLayout) rootView, next, countDownView, code,
          phone);
    }
    // For example, if btnNext and countDownView are found but etCode is not, id still equals
    // R.id.etCode here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
