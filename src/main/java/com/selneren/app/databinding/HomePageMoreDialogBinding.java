/*
 * Holds typed references to the four TextViews of a layout rooted at a LinearLayout. bind looks
 * each one up by id in a fixed order and stops at the first that is absent, throwing an exception
 * built from that id's resource name. When all four are found it casts the root and builds the
 * instance, and getRoot returns that root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class HomePageMoreDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView applyBlackText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final TextView reportText;

  public HomePageMoreDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyBlackText, @NonNull TextView cancelText,
      @NonNull TextView recommendText, @NonNull TextView reportText) {
    this.rootView = rootView;
    this.applyBlackText = applyBlackText;
    this.cancelText = cancelText;
    this.recommendText = recommendText;
    this.reportText = reportText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageMoreDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent only the first, here
      // tvApplyBlack, appears in the message.
      id = R.id.tvApplyBlack;
      TextView applyBlackText = rootView.findViewById(id);
      if (applyBlackText == null) {
        break missingId;
      }

      // This id comes from the com.norronor.amap R class, not the app's own, so the layout must use
      // that library's id.
      id = com.norronor.amap.R.id.tvCancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView recommendText = rootView.findViewById(id);
      if (recommendText == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView reportText = rootView.findViewById(id);
      if (reportText == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new HomePageMoreDialogBinding((LinearLayout) rootView, applyBlackText, cancelText,
          recommendText, reportText);
    }
    // getResourceName turns the int id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
