/*
 * Binds the integral_exchange_item layout, whose root is a ConstraintLayout; no child views are
 * held, so the binding only gives typed access to that root through rootView and getRoot.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;

public final class IntegralExchangeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public IntegralExchangeItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralExchangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralExchangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.integral_exchange_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralExchangeItemBinding bind(@NonNull View rootView) {
    // Only a null check and a cast happen here; no IDs are looked up, so any ConstraintLayout root
    // is accepted whatever its children, and any other view type fails the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IntegralExchangeItemBinding((ConstraintLayout) rootView);
  }
}
