/*
 * Gives typed access to a RecyclerView and a SmartRefreshLayout inside a view whose root is a
 * LinearLayout. bind finds the list first and then the refresh layout. It throws a
 * NullPointerException naming the first one absent, and otherwise returns both wrapped with the
 * root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiangshuai.am.R;

public final class MaintenanceRecordActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field is filled from the ID rv. An absent list is therefore reported as id/rv, not under
   * this field's name.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public MaintenanceRecordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceRecordActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The SmartRefreshLayout is checked only after the list is found. If both are absent, the
      // message names rv.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type throws ClassCastException here,
      // even when both children are present.
      return new MaintenanceRecordActivityBinding((LinearLayout) rootView, list,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
