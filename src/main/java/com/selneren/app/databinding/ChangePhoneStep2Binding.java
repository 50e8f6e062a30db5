/*
 * Holds a Button, a CountDownView and two EditTexts under a LinearLayout root. bind() checks them
 * in order and throws on the first absent ID. ChangePhoneActivityBinding runs it on the step2
 * section only after step1 has bound fully.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;
import com.norronor.app.widget.CountDownView;

public final class ChangePhoneStep2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final EditText newCodeEdit;

  @NonNull
  public final EditText newPhoneEdit;

  public ChangePhoneStep2Binding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
      @NonNull CountDownView countDownView, @NonNull EditText newCodeEdit,
      @NonNull EditText newPhoneEdit) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.countDownView = countDownView;
    this.newCodeEdit = newCodeEdit;
    this.newPhoneEdit = newPhoneEdit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePhoneStep2Binding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the first missing view.
    int id;
    missingId: {
      // Here R is com.norronor.amap.R while the following IDs use com.xiangshuai.am.R; each lookup
      // uses whichever class names it, so the layout must carry the ID from that class.
      id = R.id.btnConfirm;
      // Checked first, so if several views are missing the message names btnConfirm.
      Button confirmButton = (Button) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.countDownView;
      // A view at this ID that is not a CountDownView throws ClassCastException, which bypasses
      // the missing-ID message.
      CountDownView countDownView = (CountDownView) rootView.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.etNewCode;
      EditText newCodeEdit = (EditText) rootView.findViewById(id);
      if (newCodeEdit == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.etNewPhone;
      EditText newPhoneEdit = (EditText) rootView.findViewById(id);
      if (newPhoneEdit == null) {
        break missingId;
      }

      return new ChangePhoneStep2Binding((LinearLayout) rootView, confirmButton, countDownView,
          newCodeEdit, newPhoneEdit);
    }
    // id still holds the value of the failed lookup, so the name is resolved through the root's
    // resources for whichever R class supplied that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
