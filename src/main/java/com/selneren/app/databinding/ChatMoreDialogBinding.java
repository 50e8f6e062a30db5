/*
 * Holds four TextViews under a LinearLayout root, found by ID in field order. bind() throws a
 * NullPointerException naming the first absent ID and otherwise passes all four to the
 * constructor, so a holder it returns has every field set. getRoot() returns that same root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class ChatMoreDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView applyBlackText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView personPageText;

  @NonNull
  public final TextView reportText;

  /**
   * The four parameters are all TextViews, so only their position ties each one to its ID; bind()
   * passes them in the same order as the fields.
   */
  public ChatMoreDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView applyBlackText,
      @NonNull TextView cancelText, @NonNull TextView personPageText,
      @NonNull TextView reportText) {
    this.rootView = rootView;
    this.applyBlackText = applyBlackText;
    this.cancelText = cancelText;
    this.personPageText = personPageText;
    this.reportText = reportText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMoreDialogBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the first missing view.
    int id;
    missingId: {
      // Checked first; if it and tvReport are both missing, only tvApplyBlack is named.
      id = R.id.tvApplyBlack;
      TextView tvApplyBlack = (TextView) rootView.findViewById(id);
      if (tvApplyBlack == null) {
        break missingId;
      }

      // tvCancel is read from com.norronor.amap.R while the other three use com.xiangshuai.am.R; each
      // lookup needs the ID from its own class.
      id = com.norronor.amap.R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPersonPage;
      TextView tvPersonPage = (TextView) rootView.findViewById(id);
      if (tvPersonPage == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = (TextView) rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      return new ChatMoreDialogBinding((LinearLayout) rootView, tvApplyBlack, tvCancel,
          tvPersonPage, tvReport);
    }
    // A failed lookup leaves the numeric ID in id, and getResourceName maps it back to the
    // package:id/name form for the message, whichever R class the ID came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
