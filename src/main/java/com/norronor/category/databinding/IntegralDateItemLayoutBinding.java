/*
 * Wraps the integral_date_item_layout layout, whose root is a single TextView, in a binding whose
 * date field is that same root view; inflate builds the view and passes it to bind.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;

public final class IntegralDateItemLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvDate;

  public IntegralDateItemLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralDateItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralDateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.integral_date_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralDateItemLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before any cast; a non-null root that is
    // not a TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made, so tvDate and rootView refer to one object.
    TextView tvDate = (TextView) rootView;

    return new IntegralDateItemLayoutBinding((TextView) rootView, tvDate);
  }
}
