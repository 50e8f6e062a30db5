/*
 * Gives typed access to the three views of the second deletion step. bind searches the root for
 * them in the order phone notice, check box, link text, and gives up at the first one it does not
 * find. getRoot returns the root passed to bind.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

/**
 * Holds the views of the second deletion step: the phone notice and the agreement check box with
 * its link.
 */
public final class AccountDeleteStep2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView phoneTip;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView tvService;

  public AccountDeleteStep2Binding(@NonNull LinearLayout rootView, @NonNull TextView phoneTip,
      @NonNull CheckBox agreeCheckBox, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.phoneTip = phoneTip;
    this.agreeCheckBox = agreeCheckBox;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDeleteStep2Binding bind(@NonNull View rootView) {
    int id;
    // When several views are absent, only the first in lookup order is reported. With both cbAgree
    // and tvService missing, the break happens at cbAgree and the message names that id alone.
    missingId: {
      id = R.id.tvPhoneTip;
      TextView phoneTip = rootView.findViewById(id);
      if (phoneTip == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      CheckBox agreeCheckBox = rootView.findViewById(id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other root type throws
      // ClassCastException.
      return new AccountDeleteStep2Binding((LinearLayout) rootView, phoneTip, agreeCheckBox,
          tvService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
