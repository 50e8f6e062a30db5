/*
 * Holds references to a layout with a FlowLayout from the nex3z library and an ImageView under a
 * LinearLayout root. Views come either from inflate, which inflates the layout and forwards its
 * root, or from bind on an existing view. bind resolves both children by id before building the
 * binding, so a returned instance always has both fields set, and any lookup failure ends in an
 * exception instead of a partial binding.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nex3z.flowlayout.FlowLayout;
import com.norronor.category.R;

public final class GoodsKeywordsFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivDelete;

  public GoodsKeywordsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsKeywordsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsKeywordsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; the
    // attach is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.goods_keywords_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsKeywordsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // flowLayout is looked up before ivDelete, so when both are missing only flowLayout is
    // reported.
    missingId: {
      id = R.id.flowLayout;
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // Building the binding requires a LinearLayout root, or this cast throws ClassCastException.
      return new GoodsKeywordsFragmentBinding((LinearLayout) rootView, flowLayout, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
