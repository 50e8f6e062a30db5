/*
 * Binds the order detail screen, whose root is a SmartRefreshLayout wrapping a ConstraintLayout
 * found under the id root. Only that inner layout is looked up; the refresh layout field is the
 * root view itself, so bind fails only when the root id is absent.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norronor.category.R;

public final class OrderDetailActivityBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * Distinct from rootView and getRoot(): this is the child with id root, not the outermost view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public OrderDetailActivityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout root, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.root = root;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.root;
      ConstraintLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      // No lookup is done for the refresh layout because it is the root view, so rootView and
      // smartRefreshLayout end up as the same object; a root that is not a SmartRefreshLayout
      // throws ClassCastException here.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      return new OrderDetailActivityBinding((SmartRefreshLayout) rootView, root,
          smartRefreshLayout);
    }
    // Only the root lookup can break the block, so id here is always R.id.root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
