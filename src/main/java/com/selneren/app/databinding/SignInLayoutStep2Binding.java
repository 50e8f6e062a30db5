/*
 * Binds a layout with six EditText fields, a LinearLayout, three text views, a back view and a
 * FrameLayout, all under a ConstraintLayout root. bind looks up the twelve children in a fixed
 * order, etCode1 through etCode6 first. It throws a NullPointerException naming the first id it
 * cannot find, or else hands every view to the constructor. The constructor stores them without
 * checks. getRoot returns the ConstraintLayout so the caller can attach it.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class SignInLayoutStep2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etCode2;

  @NonNull
  public final EditText etCode3;

  @NonNull
  public final EditText etCode4;

  @NonNull
  public final EditText etCode5;

  @NonNull
  public final EditText etCode6;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final TextView tvInputCode;

  @NonNull
  public final TextView tvSendAgain;

  @NonNull
  public final TextView tvSentPhone;

  @NonNull
  public final View vBack;

  @NonNull
  public final FrameLayout vTitle;

  /**
   * Arguments are stored in the same order bind finds them, with no checks or copies.
   */
  public SignInLayoutStep2Binding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode1,
      @NonNull EditText etCode2, @NonNull EditText etCode3, @NonNull EditText etCode4,
      @NonNull EditText etCode5, @NonNull EditText etCode6, @NonNull LinearLayout llCode,
      @NonNull TextView tvInputCode, @NonNull TextView tvSendAgain, @NonNull TextView tvSentPhone,
      @NonNull View vBack, @NonNull FrameLayout vTitle) {
    this.rootView = rootView;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.etCode5 = etCode5;
    this.etCode6 = etCode6;
    this.llCode = llCode;
    this.tvInputCode = tvInputCode;
    this.tvSendAgain = tvSendAgain;
    this.tvSentPhone = tvSentPhone;
    this.vBack = vBack;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInLayoutStep2Binding bind(@NonNull View rootView) {
    // Tracks the current id so the error path can report it. If etCode4 is absent, id still holds
    // R.id.etCode4 when the block is left, and the message names that view.
    int id;
    missingId: {
      id = R.id.etCode1;
      EditText etCode1 = rootView.findViewById(id);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.etCode2;
      EditText etCode2 = rootView.findViewById(id);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.etCode3;
      EditText etCode3 = rootView.findViewById(id);
      if (etCode3 == null) {
        break missingId;
      }

      id = R.id.etCode4;
      EditText etCode4 = rootView.findViewById(id);
      if (etCode4 == null) {
        break missingId;
      }

      id = R.id.etCode5;
      EditText etCode5 = rootView.findViewById(id);
      if (etCode5 == null) {
        break missingId;
      }

      id = R.id.etCode6;
      EditText etCode6 = rootView.findViewById(id);
      if (etCode6 == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.tvInputCode;
      TextView tvInputCode = rootView.findViewById(id);
      if (tvInputCode == null) {
        break missingId;
      }

      id = R.id.tvSendAgain;
      TextView tvSendAgain = rootView.findViewById(id);
      if (tvSendAgain == null) {
        break missingId;
      }

      id = R.id.tvSentPhone;
      TextView tvSentPhone = rootView.findViewById(id);
      if (tvSentPhone == null) {
        break missingId;
      }

      // This id is read from com.norronor.amap.R rather than the R class imported above, so the
      // back view must carry an id defined there. The lookup itself still searches only beneath
      // rootView.
      id = com.norronor.amap.R.id.vBack;
      // vBack is typed as a plain View, so any view type with this id satisfies the lookup.
      View vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vTitle;
      FrameLayout vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // Casting here means a root of any type other than ConstraintLayout throws
      // ClassCastException after all twelve lookups pass.
      return new SignInLayoutStep2Binding((ConstraintLayout) rootView, etCode1, etCode2, etCode3,
          etCode4, etCode5, etCode6, llCode, tvInputCode, tvSendAgain, tvSentPhone, vBack, vTitle);
    }
    // Reached only when a lookup returned null, with id still naming that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
