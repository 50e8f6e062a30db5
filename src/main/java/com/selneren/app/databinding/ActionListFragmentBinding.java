/*
 * Binds a layout whose root is itself a SmartRefreshLayout holding one required RecyclerView;
 * rootView and refreshLayout end up as the same object, so either field reaches the refresh
 * container.
 */
package com.selneren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiangshuai.am.R;

public final class ActionListFragmentBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActionListFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout view) {
    this.rootView = rootView;
    this.rv = rv;
    this.refreshLayout = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      // The cast comes after the rv lookup, so a missing rv is reported first, and a root that is
      // not a SmartRefreshLayout throws ClassCastException here. The single cast result fills both
      // the root and refreshLayout arguments.
      SmartRefreshLayout view = (SmartRefreshLayout) rootView;

      return new ActionListFragmentBinding(view, rv, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
