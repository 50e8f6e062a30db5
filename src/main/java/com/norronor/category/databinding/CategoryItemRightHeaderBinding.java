/*
 * Wraps the category_item_right_header layout, whose LinearLayout root holds a single
 * MediumBoldTextView found by id. inflate builds the tree, and bind checks for that view, then
 * either constructs the binding or throws a NullPointerException naming the missing id.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;

import library.common.framework.ui.widget.MediumBoldTextView;

public final class CategoryItemRightHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView tvParentCategoryName;

  public CategoryItemRightHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView tvParentCategoryName) {
    this.rootView = rootView;
    this.tvParentCategoryName = tvParentCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemRightHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemRightHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent, if any, only supplies layout params until the addView below,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.category_item_right_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemRightHeaderBinding bind(@NonNull View rootView) {
    // "id" holds the id being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvParentCategoryName;
      MediumBoldTextView tvParentCategoryName = rootView.findViewById(id);
      if (tvParentCategoryName == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException.
      return new CategoryItemRightHeaderBinding((LinearLayout) rootView, tvParentCategoryName);
    }
    // With a single lookup, reaching here means the tvParentCategoryName view was not under the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
