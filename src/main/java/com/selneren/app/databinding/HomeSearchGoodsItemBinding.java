/*
 * Binds an item layout with a CardView root holding an ImageView, a LinearLayout and four
 * TextViews. bind performs six id lookups in a fixed order and returns a new instance only when
 * every lookup succeeds. Otherwise it throws an exception carrying the resource name of the first
 * absent id. The constructor just stores what it is given and performs no checks of its own.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class HomeSearchGoodsItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView goodsCover;

  @NonNull
  public final LinearLayout guidePriceLayout;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView guidePrice;

  @NonNull
  public final TextView maxPrice;

  @NonNull
  public final TextView salesVolume;

  public HomeSearchGoodsItemBinding(@NonNull CardView rootView, @NonNull ImageView goodsCover,
      @NonNull LinearLayout guidePriceLayout, @NonNull TextView goodsName,
      @NonNull TextView guidePrice, @NonNull TextView maxPrice, @NonNull TextView salesVolume) {
    this.rootView = rootView;
    this.goodsCover = goodsCover;
    this.guidePriceLayout = guidePriceLayout;
    this.goodsName = goodsName;
    this.guidePrice = guidePrice;
    this.maxPrice = maxPrice;
    this.salesVolume = salesVolume;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchGoodsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivGoodsCover;
      ImageView goodsCover = rootView.findViewById(id);
      if (goodsCover == null) {
        break missingId;
      }

      id = R.id.llGuidePrice;
      LinearLayout guidePriceLayout = rootView.findViewById(id);
      if (guidePriceLayout == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.tvGuidePrice;
      TextView guidePrice = rootView.findViewById(id);
      if (guidePrice == null) {
        break missingId;
      }

      id = R.id.tvMaxPrice;
      TextView maxPrice = rootView.findViewById(id);
      if (maxPrice == null) {
        break missingId;
      }

      // Worked case: a layout that has everything except tvMaxPrice and tvSalesVolume stops at the
      // tvMaxPrice check above and never reaches this lookup, so the error names tvMaxPrice.
      id = R.id.tvSalesVolume;
      TextView salesVolume = rootView.findViewById(id);
      if (salesVolume == null) {
        break missingId;
      }

      // The CardView type is checked only by this cast, which runs after all six lookups.
      return new HomeSearchGoodsItemBinding((CardView) rootView, goodsCover, guidePriceLayout,
          goodsName, guidePrice, maxPrice, salesVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
