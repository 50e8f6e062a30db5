/*
 * Binds the order_item_multiple_sku layout, whose root is a LinearLayout, to a RecyclerView, seven
 * TextViews and a plain View held as public final fields. Callers get an instance from inflate,
 * which builds the tree and hands its root to bind, or they call bind on a tree they already hold.
 * bind finds all nine descendants by id before the constructor runs. Each field then keeps
 * pointing at the view found at bind time.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;

public final class OrderItemMultipleSkuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTotalNumber;

  @NonNull
  public final TextView tvTotalSkuNumber;

  /**
   * Typed as View rather than a subclass, so only methods common to every view are available
   * without a cast.
   */
  @NonNull
  public final View vStateDot;

  public OrderItemMultipleSkuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGoodsList, @NonNull TextView tvDiscountAmount,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTime, @NonNull TextView tvPayAmount,
      @NonNull TextView tvState, @NonNull TextView tvTotalNumber,
      @NonNull TextView tvTotalSkuNumber, @NonNull View vStateDot) {
    this.rootView = rootView;
    this.rvGoodsList = rvGoodsList;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPayAmount = tvPayAmount;
    this.tvState = tvState;
    this.tvTotalNumber = tvTotalNumber;
    this.tvTotalSkuNumber = tvTotalSkuNumber;
    this.vStateDot = vStateDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
    // cast to reach LinearLayout methods.
    return rootView;
  }

  @NonNull
  public static OrderItemMultipleSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemMultipleSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout must define every id that bind looks for, or bind throws right after inflation.
    View root = inflater.inflate(R.layout.order_item_multiple_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemMultipleSkuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Example: if the layout lacked tvOrderNo, rvGoodsList and tvDiscountAmount would be found,
    // the third lookup would return null, and the exception would name the resource for tvOrderNo.
    missingId: {
      id = R.id.rvGoodsList;
      // findViewById searches rootView and all its descendants, so these views need not be direct
      // children of the LinearLayout.
      RecyclerView rvGoodsList = rootView.findViewById(id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = rootView.findViewById(id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTotalNumber;
      TextView tvTotalNumber = rootView.findViewById(id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      id = R.id.tvTotalSkuNumber;
      TextView tvTotalSkuNumber = rootView.findViewById(id);
      if (tvTotalSkuNumber == null) {
        break missingId;
      }

      id = R.id.vStateDot;
      View vStateDot = rootView.findViewById(id);
      if (vStateDot == null) {
        break missingId;
      }

      return new OrderItemMultipleSkuBinding((LinearLayout) rootView, rvGoodsList,
          tvDiscountAmount, tvOrderNo, tvOrderTime, tvPayAmount, tvState, tvTotalNumber,
          tvTotalSkuNumber, vStateDot);
    }
    // Reached only through a break, so id is always the last id looked up, which is the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
