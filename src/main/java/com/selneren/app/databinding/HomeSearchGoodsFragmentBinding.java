/*
 * Binds a FrameLayout root that contains a RecyclerView and a SmartRefreshLayout, both found by
 * id. bind checks the list first and the refresh layout second, and throws with the resource name
 * of the first missing id. It casts the root only once both exist.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiangshuai.am.R;

public final class HomeSearchGoodsFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public HomeSearchGoodsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView goodsList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.goodsList = goodsList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchGoodsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rvGoodsList;
      RecyclerView goodsList = rootView.findViewById(id);
      if (goodsList == null) {
        break missingId;
      }

      // Unlike the fragment binders that reuse their root as the refresh layout, here the
      // SmartRefreshLayout is a separate child found by its own id, so the root can be a
      // FrameLayout.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new HomeSearchGoodsFragmentBinding((FrameLayout) rootView, goodsList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
