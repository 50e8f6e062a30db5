/*
 * Binds the cart_layout_empty layout, whose only required child is btnCategory under a
 * LinearLayout root. Either inflate overload reads the layout and passes its root to bind, which
 * returns an instance or throws NullPointerException naming the missing id.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;

public final class CartLayoutEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCategory;

  public CartLayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull Button btnCategory) {
    this.rootView = rootView;
    this.btnCategory = btnCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added to it directly.
   */
  @NonNull
  public static CartLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartLayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always means btnCategory was not found, and its
    // name goes into the message.
    missingId: {
      id = R.id.btnCategory;
      Button btnCategory = rootView.findViewById(id);
      if (btnCategory == null) {
        break missingId;
      }

      return new CartLayoutEmptyBinding((LinearLayout) rootView, btnCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
