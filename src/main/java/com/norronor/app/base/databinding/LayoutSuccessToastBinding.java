/*
 * Binds the single required TextView of the layout_success_toast tree to tvToast, with a
 * FrameLayout as the root. inflate delegates to bind, which throws if tv_toast is absent and
 * returns the binding otherwise.
 */
package com.norronor.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronor.app.base.R;

public final class LayoutSuccessToastBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvToast;

  public LayoutSuccessToastBinding(@NonNull FrameLayout rootView, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuccessToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuccessToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with attachToParent true needs a non-null parent, because addView on null throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_success_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuccessToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_toast;
      TextView tvToast = rootView.findViewById(id);
      if (tvToast == null) {
        break missingId;
      }

      // If the inflated root is not a FrameLayout, this cast throws ClassCastException even though
      // tv_toast was found.
      return new LayoutSuccessToastBinding((FrameLayout) rootView, tvToast);
    }
    // With a single lookup, tv_toast is the only id that can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
