/*
 * Wraps the category_item_right_footer layout, exposing its LinearLayout root and the RoundBanner
 * found by id under it. inflate builds the tree, and bind checks for the banner before
 * constructing, throwing a NullPointerException with the banner's resource name when it is absent.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronor.app.base.banner.RoundBanner;
import com.norronor.category.R;

public final class CategoryItemRightFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundBanner banner;

  public CategoryItemRightFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RoundBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemRightFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemRightFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent afterwards only when asked; parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.category_item_right_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemRightFooterBinding bind(@NonNull View rootView) {
    // "id" holds the id being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.banner;
      RoundBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws
      // ClassCastException.
      return new CategoryItemRightFooterBinding((LinearLayout) rootView, banner);
    }
    // Only the banner lookup can break out, so id here is R.id.banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
