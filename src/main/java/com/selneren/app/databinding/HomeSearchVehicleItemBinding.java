/*
 * Binds a CardView item layout holding an ImageView and two TextViews, using three lookups. It
 * uses the ids ivGoodsCover, tvGoodsName and tvGuidePrice, which the goods item binding also
 * resolves, but it needs none of that binding's other views. A layout carrying only these three
 * plus a CardView root therefore passes.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class HomeSearchVehicleItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView goodsCover;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView guidePrice;

  public HomeSearchVehicleItemBinding(@NonNull CardView rootView, @NonNull ImageView goodsCover,
      @NonNull TextView goodsName, @NonNull TextView guidePrice) {
    this.rootView = rootView;
    this.goodsCover = goodsCover;
    this.goodsName = goodsName;
    this.guidePrice = guidePrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchVehicleItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run cover, then name, then price; the first null stops bind, and its id is the one
      // reported.
      id = R.id.ivGoodsCover;
      ImageView goodsCover = rootView.findViewById(id);
      if (goodsCover == null) {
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

      // Each bind call builds a new instance holding the views found in that call.
      return new HomeSearchVehicleItemBinding((CardView) rootView, goodsCover, goodsName,
          guidePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
