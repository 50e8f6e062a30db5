/*
 * Holds typed references for a list screen whose root is a SmartRefreshLayout holding a close
 * icon, a tips container and a RecyclerView. bind looks up the three children by id, stops at the
 * first one missing and throws a NullPointerException that names it; otherwise it builds the
 * binding.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiangshuai.am.R;

public final class UserListFragmentBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public UserListFragmentBinding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llTips, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llTips = llTips;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its id, which is reported below.
    missingId: {
      /** ivClose */
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) break missingId;

      /** llTips */
      id = R.id.llTips;
      LinearLayout llTips = (LinearLayout) rootView.findViewById(id);
      if (llTips == null) break missingId;

      /** rv */
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) break missingId;

      // The refresh layout is the root itself, so it is cast rather than looked up and has no
      // missing-id check. rootView and smartRefreshLayout end up as the same object, and a root of
      // another type throws ClassCastException here.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      return new UserListFragmentBinding((SmartRefreshLayout) rootView, ivClose, llTips, rv,
          smartRefreshLayout);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
