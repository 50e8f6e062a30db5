/*
 * Connects a row whose root is a SwipeItemLayout to typed fields for the views it contains. bind
 * looks up eight children in field order: the card, the Bluetooth and Wi-Fi state icons, the
 * device image, the name, state and detail texts, and the delete LinearLayout. The first null
 * lookup ends the block and throws a NullPointerException naming that id. When all are found, the
 * root is cast and the binding built, and getRoot returns the SwipeItemLayout.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;
import com.norronor.category.ui.address.SwipeItemLayout;

public final class LayoutServeDeviceItemBinding implements ViewBinding {
  @NonNull
  public final SwipeItemLayout rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivBleState;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivWifiState;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvToDetail;

  @NonNull
  public final LinearLayout vDelete;

  /**
   * Stores the nine references in argument order; nothing here checks them.
   */
  public LayoutServeDeviceItemBinding(@NonNull SwipeItemLayout rootView, @NonNull CardView cvRoot,
      @NonNull ImageView ivBleState, @NonNull ImageView ivDevice, @NonNull ImageView ivWifiState,
      @NonNull TextView tvDeviceName, @NonNull TextView tvState, @NonNull TextView tvToDetail,
      @NonNull LinearLayout vDelete) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.ivBleState = ivBleState;
    this.ivDevice = ivDevice;
    this.ivWifiState = ivWifiState;
    this.tvDeviceName = tvDeviceName;
    this.tvState = tvState;
    this.tvToDetail = tvToDetail;
    this.vDelete = vDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outer SwipeItemLayout, not the inner cvRoot card.
    return rootView;
  }

  @NonNull
  public static LayoutServeDeviceItemBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so the failure branch can name the view that was missing.
    int id;
    missingId: {
      id = R.id.cvRoot;
      CardView cvRoot = rootView.findViewById(id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.ivBleState;
      ImageView ivBleState = rootView.findViewById(id);
      if (ivBleState == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ivWifiState;
      ImageView ivWifiState = rootView.findViewById(id);
      if (ivWifiState == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvToDetail;
      TextView tvToDetail = rootView.findViewById(id);
      if (tvToDetail == null) {
        break missingId;
      }

      // vDelete is looked up last; a layout that lacks only this view still fails, after the seven
      // earlier lookups succeed.
      id = R.id.vDelete;
      LinearLayout vDelete = rootView.findViewById(id);
      if (vDelete == null) {
        break missingId;
      }

      // The SwipeItemLayout cast runs only after every lookup passes; a root of another type
      // throws ClassCastException here.
      return new LayoutServeDeviceItemBinding((SwipeItemLayout) rootView, cvRoot, ivBleState,
          ivDevice, ivWifiState, tvDeviceName, tvState, tvToDetail, vDelete);
    }
    // Example: a missing tvToDetail leaves id at R.id.tvToDetail, so the message carries that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
