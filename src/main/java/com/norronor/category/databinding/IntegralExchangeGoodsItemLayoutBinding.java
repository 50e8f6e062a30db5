/*
 * Binds the integral_exchange_goods_item_layout layout, rooted in a ConstraintLayout, to a
 * RoundImageView cover and four TextViews for date, goods name, count and state. inflate builds
 * the tree without attaching it, optionally adds it to the parent, then passes it to bind. bind
 * resolves all five children by ID before creating the binding, so a binding object exists only
 * when every child was found.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;

import library.common.framework.ui.widget.RoundImageView;

public final class IntegralExchangeGoodsItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivGoodsCover;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvIntegralCount;

  @NonNull
  public final TextView tvIntegralState;

  public IntegralExchangeGoodsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivGoodsCover, @NonNull TextView tvDate,
      @NonNull TextView tvGoodsName, @NonNull TextView tvIntegralCount,
      @NonNull TextView tvIntegralState) {
    this.rootView = rootView;
    this.ivGoodsCover = ivGoodsCover;
    this.tvDate = tvDate;
    this.tvGoodsName = tvGoodsName;
    this.tvIntegralCount = tvIntegralCount;
    this.tvIntegralState = tvIntegralState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralExchangeGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralExchangeGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater size the root for that
    // parent without adding it; the add happens next, only on request.
    View root = inflater.inflate(R.layout.integral_exchange_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralExchangeGoodsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cover, date, name, count, state; the first null breaks out with id
    // set to that view's ID, so if both the date and state views were absent the message would
    // name only the date ID.
    missingId: {
      id = R.id.ivGoodsCover;
      RoundImageView ivGoodsCover = rootView.findViewById(id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvIntegralCount;
      TextView tvIntegralCount = rootView.findViewById(id);
      if (tvIntegralCount == null) {
        break missingId;
      }

      id = R.id.tvIntegralState;
      TextView tvIntegralState = rootView.findViewById(id);
      if (tvIntegralState == null) {
        break missingId;
      }

      return new IntegralExchangeGoodsItemLayoutBinding((ConstraintLayout) rootView, ivGoodsCover,
          tvDate, tvGoodsName, tvIntegralCount, tvIntegralState);
    }
    // getResourceName turns the numeric ID into its resource name for the message; the exception
    // type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
