/*
 * Binds the notify screen: a LinearLayout root that holds a ClassicsHeader, a RecyclerView and a
 * SmartRefreshLayout. bind looks up all three by id in that order and throws at the first missing
 * one. Unlike the other screen bindings here, the refresh layout is a separate child found by id,
 * not the root itself.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.xiangshuai.am.R;

public final class MessageNotifyActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ClassicsHeader headerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by the id smartRefreshLayout, so it is a child of rootView, not the same object.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public MessageNotifyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsHeader headerView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageNotifyActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.classicHeader;
      // The header is looked up first; if both it and rv are missing, the message names only
      // classicHeader.
      ClassicsHeader headerView = (ClassicsHeader) rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // The cast fails with ClassCastException if this id belongs to a view that is not a
      // SmartRefreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new MessageNotifyActivityBinding((LinearLayout) rootView, headerView, recyclerView,
          refreshLayout);
    }
    // id is the one whose lookup returned null, so the message ends in id/classicHeader, id/rv or
    // id/smartRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
