/*
 * Wraps the order_layout_goods_info layout, which has a LinearLayout root, with references to a
 * RecyclerView, a TableRow and three TextViews. The two inflate methods create the tree and
 * delegate to bind. bind resolves each descendant by id in a fixed order and builds the binding
 * only when none is missing.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;

public final class OrderLayoutGoodsInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TableRow trDiscountPrice;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvTotalSalesPrice;

  public OrderLayoutGoodsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGoodsList, @NonNull TableRow trDiscountPrice,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvPayAmount,
      @NonNull TextView tvTotalSalesPrice) {
    this.rootView = rootView;
    this.rvGoodsList = rvGoodsList;
    this.trDiscountPrice = trDiscountPrice;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvPayAmount = tvPayAmount;
    this.tvTotalSalesPrice = tvTotalSalesPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderLayoutGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderLayoutGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a non-null parent, the inflater uses it to create LayoutParams for the root even
    // though it does not attach the root.
    View root = inflater.inflate(R.layout.order_layout_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderLayoutGoodsInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Example: with tvDiscountPrice missing, the first three lookups run and the third returns
    // null. The break then skips the last two lookups and the constructor.
    missingId: {
      id = R.id.rvGoodsList;
      RecyclerView rvGoodsList = rootView.findViewById(id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.trDiscountPrice;
      // findViewById's generic result is cast to the declared type on assignment. A view with this
      // id but another class therefore throws ClassCastException rather than breaking out to the
      // missing-view message.
      TableRow trDiscountPrice = rootView.findViewById(id);
      if (trDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalSalesPrice;
      TextView tvTotalSalesPrice = rootView.findViewById(id);
      if (tvTotalSalesPrice == null) {
        break missingId;
      }

      return new OrderLayoutGoodsInfoBinding((LinearLayout) rootView, rvGoodsList, trDiscountPrice,
          tvDiscountPrice, tvPayAmount, tvTotalSalesPrice);
    }
    // The id is converted to its resource name only on failure, so a successful bind does no
    // resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
