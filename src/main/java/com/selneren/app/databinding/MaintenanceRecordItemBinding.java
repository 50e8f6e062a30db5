/*
 * Holds typed references to the views of a maintenance record item, so callers look each view up
 * once instead of on every use. bind searches the given root for six ids in a fixed order and
 * stops at the first one that is absent. When all six are found it passes the root and the six
 * views to the constructor, and getRoot later hands back that same root. Every field is final and
 * is set only in the constructor.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class MaintenanceRecordItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TableLayout tabLayout;

  @NonNull
  public final TextView vehicleModel;

  @NonNull
  public final TextView merchantAddress;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  /**
   * Stores the views exactly as given and does no lookups or checks, so a caller that skips bind
   * must itself pass views taken from the same layout.
   */
  public MaintenanceRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout tabLayout, @NonNull TextView vehicleModel,
      @NonNull TextView merchantAddress, @NonNull TextView merchantName, @NonNull TextView state,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vehicleModel = vehicleModel;
    this.merchantAddress = merchantAddress;
    this.merchantName = merchantName;
    this.state = state;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so after a break id still names the view
    // that was absent. If tvMerchantAddress is missing, the error names it and the lookups after
    // it never run.
    missingId: {
      id = R.id.tabLayout;
      TableLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceVehicleModel;
      TextView vehicleModel = rootView.findViewById(id);
      if (vehicleModel == null) {
        break missingId;
      }

      id = R.id.tvMerchantAddress;
      TextView merchantAddress = rootView.findViewById(id);
      if (merchantAddress == null) {
        break missingId;
      }

      id = R.id.tvMerchantName;
      TextView merchantName = rootView.findViewById(id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      // This id comes from the com.norronor.amap R class, not the app's own R, so the layout must use
      // that resource's id.
      id = com.norronor.amap.R.id.tvTime;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root of the layout is not a LinearLayout, even
      // if all six children were found.
      return new MaintenanceRecordItemBinding((LinearLayout) rootView, tabLayout, vehicleModel,
          merchantAddress, merchantName, state, time);
    }
    // getResourceName turns the saved int id into a name of the form package:id/entry for the
    // message. It throws Resources.NotFoundException instead if that id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
