/*
 * Binds a dialog layout with a ConstraintLayout root holding a radius EditText, a close image, an
 * edit container, cancel and confirm texts, a radius tip text and a title text. bind looks these
 * up in that order, one per ID, and stops at the first that is absent, reporting its resource name
 * in a NullPointerException. A successful result holds seven non-null child views plus the root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class FenceRadiusEditDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText radiusEdit;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView radiusTipText;

  @NonNull
  public final TextView titleText;

  public FenceRadiusEditDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText radiusEdit, @NonNull ImageView closeImage,
      @NonNull LinearLayout editLayout, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull TextView radiusTipText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.radiusEdit = radiusEdit;
    this.closeImage = closeImage;
    this.editLayout = editLayout;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.radiusTipText = radiusTipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceRadiusEditDialogBinding bind(@NonNull View rootView) {
    // Carries the failing ID to the shared error path below. With seven checks, only the earliest
    // missing view in lookup order is reported.
    int id;
    missingId: {
      EditText radiusEdit = rootView.findViewById(R.id.etRadius);
      if (radiusEdit == null) {
        id = R.id.etRadius;
        break missingId;
      }

      ImageView closeImage = rootView.findViewById(R.id.ivClose);
      if (closeImage == null) {
        id = R.id.ivClose;
        break missingId;
      }

      LinearLayout editLayout = rootView.findViewById(R.id.llEdit);
      if (editLayout == null) {
        id = R.id.llEdit;
        break missingId;
      }

      // tvCancel is resolved through com.norronor.amap.R, unlike the other six IDs, which use the
      // imported com.xiangshuai.am R class.
      TextView cancelText = rootView.findViewById(com.norronor.amap.R.id.tvCancel);
      if (cancelText == null) {
        id = com.norronor.amap.R.id.tvCancel;
        break missingId;
      }

      // The imported R class is used again after the single cancel lookup, so the confirm ID must
      // exist under that class.
      TextView confirmText = rootView.findViewById(R.id.tvConfirm);
      if (confirmText == null) {
        id = R.id.tvConfirm;
        break missingId;
      }

      TextView radiusTipText = rootView.findViewById(R.id.tvFenceRadiusTip);
      if (radiusTipText == null) {
        id = R.id.tvFenceRadiusTip;
        break missingId;
      }

      // For example, if only the title view is absent, the six earlier lookups succeed, id becomes
      // R.id.tv_title, and the message names the tv_title entry.
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The root cast runs last, so a layout with every ID present but a different root type fails
      // with ClassCastException rather than with the missing-view message.
      return new FenceRadiusEditDialogBinding((ConstraintLayout) rootView, radiusEdit, closeImage,
          editLayout, cancelText, confirmText, radiusTipText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
