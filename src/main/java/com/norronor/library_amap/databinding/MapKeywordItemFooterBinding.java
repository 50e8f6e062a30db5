/*
 * Inflates or wraps the map_keyword_item_footer layout and exposes its LinearLayout root and
 * tvTitle text view. Each inflate path ends in bind, which finds tvTitle by id under the root and
 * throws a NullPointerException with the id's resource name when no such view exists.
 */
package com.norronor.library_amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronor.library_amap.R;

public final class MapKeywordItemFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  public MapKeywordItemFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapKeywordItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout attributes have nothing to resolve against and
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapKeywordItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call; the root is added to parent only when
    // attachToParent is true and parent is then expected to be non-null.
    View root = inflater.inflate(R.layout.map_keyword_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapKeywordItemFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new MapKeywordItemFooterBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
