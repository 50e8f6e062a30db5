/*
 * Inflates or wraps the amap_test_activity layout and gives typed access to its root, which must
 * be a ConstraintLayout. inflate builds the view tree and hands it to bind, and bind only checks
 * for null and casts; it looks up no child views.
 */
package com.norronor.library_amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norronor.library_amap.R;

public final class AmapTestActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public AmapTestActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmapTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmapTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params; attaching
    // happens below only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.amap_test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmapTestActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new AmapTestActivityBinding((ConstraintLayout) rootView);
  }
}
