/*
 * Binds a distributor list screen whose root is a SmartRefreshLayout holding a RecyclerView. bind
 * finds only the list by id, reuses the root itself as the refresh layout, and throws a
 * NullPointerException naming rv if the list is absent.
 */
package com.selneren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiangshuai.am.R;

public final class DistributorListFragmentBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public DistributorListFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributorListFragmentBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labelled block; the missing-id error is raised inline.
    int id = R.id.rv;
    RecyclerView recyclerView = rootView.findViewById(id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root view is also the refresh layout.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    // rootView and refreshLayout end up referring to the same object, so either field can be used.
    return new DistributorListFragmentBinding(refreshLayout, recyclerView, refreshLayout);
  }
}
