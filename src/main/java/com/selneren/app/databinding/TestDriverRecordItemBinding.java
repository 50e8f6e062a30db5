/*
 * Binds a layout with a LinearLayout root holding a TableLayout and five text views. bind resolves
 * the six children in order and throws a NullPointerException naming the first missing id.
 * Otherwise it stores them through the constructor. The id for tvTime comes from
 * com.norronor.amap.R, while the rest use the imported com.xiangshuai.am.R.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class TestDriverRecordItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Despite its name this field is a TableLayout, and bind looks it up as one.
   */
  @NonNull
  public final TableLayout tabLayout;

  @NonNull
  public final TextView tvMaintenanceVehicleModel;

  @NonNull
  public final TextView tvMerchantAddress;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  public TestDriverRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout tabLayout, @NonNull TextView tvMaintenanceVehicleModel,
      @NonNull TextView tvMerchantAddress, @NonNull TextView tvMerchantName,
      @NonNull TextView tvState, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvMaintenanceVehicleModel = tvMaintenanceVehicleModel;
    this.tvMerchantAddress = tvMerchantAddress;
    this.tvMerchantName = tvMerchantName;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TestDriverRecordItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view under R.id.tabLayout is assigned to a TableLayout variable, so it must be a
      // TableLayout or a subclass. A view of another type throws ClassCastException at this
      // assignment rather than taking the missing-view path, and the same holds for each typed
      // lookup below.
      id = R.id.tabLayout;
      TableLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceVehicleModel;
      TextView tvMaintenanceVehicleModel = rootView.findViewById(id);
      if (tvMaintenanceVehicleModel == null) {
        break missingId;
      }

      id = R.id.tvMerchantAddress;
      TextView tvMerchantAddress = rootView.findViewById(id);
      if (tvMerchantAddress == null) {
        break missingId;
      }

      id = R.id.tvMerchantName;
      TextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // This id is fully qualified because it belongs to com.norronor.amap.R, not the imported R
      // class.
      id = com.norronor.amap.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all six lookups
      // succeed.
      return new TestDriverRecordItemBinding((LinearLayout) rootView, tabLayout,
          tvMaintenanceVehicleModel, tvMerchantAddress, tvMerchantName, tvState, tvTime);
    }
    // Reached only when a lookup returned null, with id still naming that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
