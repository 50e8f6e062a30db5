/*
 * Binds a list layout whose root is a SmartRefreshLayout holding a RecyclerView. The RecyclerView
 * is the only child looked up by ID, and a missing one ends in a NullPointerException naming it.
 */
package com.selneren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiangshuai.am.R;

public final class DvrListFragmentBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView: bind assigns both from the root, so the refresh container
   * and the root are one view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public DvrListFragmentBinding(@NonNull SmartRefreshLayout rootView,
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
  public static DvrListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView recyclerView = rootView.findViewById(R.id.rv);
      if (recyclerView == null) {
        id = R.id.rv;
        break missingId;
      }

      // No ID lookup happens here. The root itself is taken as the refresh layout, so this step
      // never reaches the missing-view path, but it throws ClassCastException if the root is
      // another type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new DvrListFragmentBinding((SmartRefreshLayout) rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
