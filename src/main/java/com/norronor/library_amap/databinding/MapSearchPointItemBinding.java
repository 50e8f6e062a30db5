/*
 * Binds one map_search_point_item row, a LinearLayout holding an EditText, an ImageView, a nested
 * LinearLayout and a TextView. inflate produces the row and calls bind, and bind can also be used
 * on a row inflated elsewhere. Either way, the object only wraps views and keeps no state beyond
 * its five references.
 */
package com.norronor.library_amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronor.library_amap.R;

/**
 * 多点布局 item
 */
public final class MapSearchPointItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivDelete;

  /**
   * llContent is a LinearLayout inside the root LinearLayout. The two are distinct fields, and
   * getRoot returns the outer one.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvSort;

  public MapSearchPointItemBinding(@NonNull LinearLayout rootView, @NonNull EditText etTitle,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llContent, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.ivDelete = ivDelete;
    this.llContent = llContent;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_search_point_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchPointItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llContent;
      // findViewById checks the root itself before its descendants, so if the root carried this
      // id, it would be returned here instead of the inner layout.
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      return new MapSearchPointItemBinding((LinearLayout) rootView, etTitle, ivDelete, llContent,
          tvSort);
    }
    // id holds whichever lookup failed. For example, if etTitle and ivDelete resolve but llContent
    // does not, id is R.id.llContent and the message names llContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
