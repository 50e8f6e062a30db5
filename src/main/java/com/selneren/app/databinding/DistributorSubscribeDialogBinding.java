/*
 * Binds a distributor subscribe dialog with a ConstraintLayout root: a close icon, a content
 * LinearLayout, and nine TextViews, including the carModel/carModelValue and time/timeValue pairs.
 * bind resolves the eleven child ids in order on an inflated root. Once every one is found, it
 * casts the root and fills the final fields; the first missing id ends the search and is named in
 * a thrown NullPointerException.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class DistributorSubscribeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView addressText;

  /**
   * Cancel and confirm are plain TextViews, not Buttons, so the layout may use any TextView
   * subclass for them.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView carModelText;

  @NonNull
  public final TextView carModelValueText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView distributorText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeValueText;

  public DistributorSubscribeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull LinearLayout contentLayout,
      @NonNull TextView addressText, @NonNull TextView cancelText,
      @NonNull TextView carModelText, @NonNull TextView carModelValueText,
      @NonNull TextView confirmText, @NonNull TextView distanceText,
      @NonNull TextView distributorText, @NonNull TextView timeText,
      @NonNull TextView timeValueText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.addressText = addressText;
    this.cancelText = cancelText;
    this.carModelText = carModelText;
    this.carModelValueText = carModelValueText;
    this.confirmText = confirmText;
    this.distanceText = distanceText;
    this.distributorText = distributorText;
    this.timeText = timeText;
    this.timeValueText = timeValueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributorSubscribeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivClose comes from the imported R class, which also supplies tvAddress, tvCarModel and
      // every other id written without a package prefix.
      id = R.id.ivClose;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      // Ids here alternate between the com.norronor.amap and com.xiangshuai.am R classes, so each
      // must resolve in the merged resources.
      id = com.norronor.amap.R.id.llContent;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.tvCancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvCarModel;
      TextView carModelText = rootView.findViewById(id);
      if (carModelText == null) {
        break missingId;
      }

      id = R.id.tvCarModelValue;
      TextView carModelValueText = rootView.findViewById(id);
      if (carModelValueText == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      // tvDistance here is the same field that DistributorItemBinding reaches through its
      // unqualified import of this class, so both resolve to one id.
      id = com.norronor.amap.R.id.tvDistance;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tvDistributor;
      TextView distributorText = rootView.findViewById(id);
      if (distributorText == null) {
        break missingId;
      }

      // tvTime likewise matches the id behind DialogRescueDetailBinding's time text, while
      // tvTimeValue just below comes from the other class.
      id = com.norronor.amap.R.id.tvTime;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      TextView timeValueText = rootView.findViewById(id);
      if (timeValueText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eleven lookups succeed; a root of another
      // type throws a ClassCastException here, after the id checks.
      return new DistributorSubscribeDialogBinding((ConstraintLayout) rootView, closeIcon,
          contentLayout, addressText, cancelText, carModelText, carModelValueText, confirmText,
          distanceText, distributorText, timeText, timeValueText);
    }
    // For example, if tvCarModel is absent, the four earlier lookups pass, id holds tvCarModel,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
