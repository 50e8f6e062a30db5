/*
 * Binds a layout whose root is a SmartRefreshLayout wrapping a RecyclerView. Only the RecyclerView
 * is looked up by ID; the refresh layout field is the root itself.
 */
package com.selneren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiangshuai.am.R;

public final class MyNotesFragmentBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public MyNotesFragmentBinding(@NonNull SmartRefreshLayout rootView,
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
  public static MyNotesFragmentBinding bind(@NonNull View rootView) {
    int id = R.id.rv;
    RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
    // With only one required child there is no labelled block; a missing rv throws at once with
    // its resource name.
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // refreshLayout and rootView end up as the same object, so any change made through either
    // field affects the other.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    return new MyNotesFragmentBinding((SmartRefreshLayout) rootView, recyclerView, refreshLayout);
  }
}
