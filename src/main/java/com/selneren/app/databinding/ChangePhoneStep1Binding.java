/*
 * Holds a Button, a CountDownView and two EditTexts under a LinearLayout root. bind() resolves
 * them in field order and stops at the first ID the layout lacks, throwing a NullPointerException
 * that names it. ChangePhoneActivityBinding calls this bind() on its step1 section view, so a
 * failure here aborts that outer bind as well.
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

public final class ChangePhoneStep1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final EditText originCodeEdit;

  @NonNull
  public final EditText originPhoneEdit;

  public ChangePhoneStep1Binding(@NonNull LinearLayout rootView,
      @NonNull Button nextStepButton, @NonNull CountDownView countDownView,
      @NonNull EditText originCodeEdit, @NonNull EditText originPhoneEdit) {
    this.rootView = rootView;
    this.nextStepButton = nextStepButton;
    this.countDownView = countDownView;
    this.originCodeEdit = originCodeEdit;
    this.originPhoneEdit = originPhoneEdit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePhoneStep1Binding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnNextStep;
      Button nextStepButton = (Button) rootView.findViewById(id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.countDownView;
      // The cast targets the app's own CountDownView class, so the view at this ID must be that
      // widget or a subclass; otherwise ClassCastException is thrown instead of the missing-ID
      // error.
      CountDownView countDownView = (CountDownView) rootView.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.etOriginCode;
      EditText originCodeEdit = (EditText) rootView.findViewById(id);
      if (originCodeEdit == null) {
        break missingId;
      }

      id = R.id.etOriginPhone;
      EditText originPhoneEdit = (EditText) rootView.findViewById(id);
      if (originPhoneEdit == null) {
        break missingId;
      }

      return new ChangePhoneStep1Binding((LinearLayout) rootView, nextStepButton, countDownView,
          originCodeEdit, originPhoneEdit);
    }
    // getResourceName yields the full package:id/name form, so a missing etOriginPhone shows its
    // entry name etOriginPhone in the message rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
