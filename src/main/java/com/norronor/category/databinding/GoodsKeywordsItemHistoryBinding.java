/*
 * Wraps a layout whose root is itself a single TextView, so the binding has no child fields and
 * bind does no id lookups. The root is both the only view and what getRoot returns, and inflate
 * simply forwards to bind after the optional attach.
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

public final class GoodsKeywordsItemHistoryBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public GoodsKeywordsItemHistoryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsKeywordsItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsKeywordsItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.goods_keywords_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsKeywordsItemHistoryBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below unchanged and yield a binding whose
    // rootView is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView raises ClassCastException here.
    return new GoodsKeywordsItemHistoryBinding((TextView) rootView);
  }
}
