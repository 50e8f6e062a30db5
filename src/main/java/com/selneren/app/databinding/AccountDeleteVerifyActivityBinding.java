/*
 * Gives typed access to the views of the deletion verification screen: two text fields, the
 * countdown widget and the confirm button. bind looks each one up by id under the root, in field
 * order, and returns a binding only when all four exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.app.widget.CountDownView;
import com.xiangshuai.am.R;

/**
 * Holds the views of the deletion verification screen: masked phone, SMS code, countdown and
 * confirm button.
 */
public final class AccountDeleteVerifyActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final CountDownView countDown;

  @NonNull
  public final Button confirmButton;

  public AccountDeleteVerifyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText phoneInput, @NonNull EditText etCode, @NonNull CountDownView countDown,
      @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.etCode = etCode;
    this.countDown = countDown;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDeleteVerifyActivityBinding bind(@NonNull View rootView) {
    int id;
    // Ids go through the shared id variable so that, when a lookup breaks out, the name lookup
    // below reports exactly the view that failed. If etCode is absent, id holds R.id.etCode and
    // the later views are never searched.
    missingId: {
      id = R.id.etPhone;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.countDownView;
      CountDownView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root view has to be a LinearLayout, or this cast throws ClassCastException.
      return new AccountDeleteVerifyActivityBinding((LinearLayout) rootView, phoneInput, etCode,
          countDown, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
