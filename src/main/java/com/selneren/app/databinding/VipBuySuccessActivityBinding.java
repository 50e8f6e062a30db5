/*
 * Binds a LinearLayout screen with a back button and two text views for a name and a period. bind
 * finds the three children by id and fails on the first missing one, naming it by resource name.
 * Otherwise it builds the binding around the root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class VipBuySuccessActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVipPeriod;

  public VipBuySuccessActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull TextView tvName, @NonNull TextView tvVipPeriod) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvName = tvName;
    this.tvVipPeriod = tvVipPeriod;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBuySuccessActivityBinding bind(@NonNull View rootView) {
    int id;
    // Order is btnBack, tvName, tvVipPeriod. A null result breaks with id left at that view, and
    // the code after the block reports it.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvVipPeriod;
      TextView tvVipPeriod = rootView.findViewById(id);
      if (tvVipPeriod == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new VipBuySuccessActivityBinding((LinearLayout) rootView, btnBack, tvName,
          tvVipPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
