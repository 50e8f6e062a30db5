/*
 * Wraps the category_item_left layout, whose LinearLayout root also serves as llSecondCategory.
 * bind casts the root for that field, then looks up the name text and the indicator beneath it,
 * and throws a NullPointerException naming the first id it cannot find.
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

public final class CategoryItemLeftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSecondCategory;

  @NonNull
  public final MediumBoldTextView tvCategoryName;

  @NonNull
  public final View vIndicator;

  public CategoryItemLeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSecondCategory, @NonNull MediumBoldTextView tvCategoryName,
      @NonNull View vIndicator) {
    this.rootView = rootView;
    this.llSecondCategory = llSecondCategory;
    this.tvCategoryName = tvCategoryName;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; parent, if given, only shapes the root's layout params
    // until the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.category_item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemLeftBinding bind(@NonNull View rootView) {
    // "id" holds the id being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // llSecondCategory is the root itself, so it and rootView end up as the same object; a root
      // that is not a LinearLayout throws ClassCastException before any lookup.
      LinearLayout llSecondCategory = (LinearLayout) rootView;

      id = R.id.tvCategoryName;
      MediumBoldTextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      View vIndicator = rootView.findViewById(id);
      if (vIndicator == null) {
        break missingId;
      }

      return new CategoryItemLeftBinding((LinearLayout) rootView, llSecondCategory, tvCategoryName,
          vIndicator);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
