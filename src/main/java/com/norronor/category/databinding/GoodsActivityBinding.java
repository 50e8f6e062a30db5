/*
 * Wraps the goods_activity layout so callers reach its search field, filter rows, type list and
 * FrameLayout through typed fields. The inflate overloads build the tree and hand it to bind. bind
 * looks up fifteen views by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it. Otherwise it passes the LinearLayout root and all fifteen
 * views to the constructor.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;

public final class GoodsActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flGoodsListFragment;

  @NonNull
  public final ImageView ivPriceDown;

  @NonNull
  public final ImageView ivPriceUp;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvType;

  /**
   * Typed as plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View vBack;

  /**
   * Declared as ImageView, unlike vBack, so image methods are available directly.
   */
  @NonNull
  public final ImageView vClearSearch;

  @NonNull
  public final LinearLayout vSearchGoods;

  /**
   * Stores each view as given; only bind checks that every one was found.
   */
  public GoodsActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout flGoodsListFragment, @NonNull ImageView ivPriceDown,
      @NonNull ImageView ivPriceUp, @NonNull ImageView ivType, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llType, @NonNull RecyclerView rvType,
      @NonNull TextView tvPrice, @NonNull TextView tvSearch, @NonNull TextView tvType,
      @NonNull View vBack, @NonNull ImageView vClearSearch, @NonNull LinearLayout vSearchGoods) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flGoodsListFragment = flGoodsListFragment;
    this.ivPriceDown = ivPriceDown;
    this.ivPriceUp = ivPriceUp;
    this.ivType = ivType;
    this.llFilter = llFilter;
    this.llPrice = llPrice;
    this.llType = llType;
    this.rvType = rvType;
    this.tvPrice = tvPrice;
    this.tvSearch = tvSearch;
    this.tvType = tvType;
    this.vBack = vBack;
    this.vClearSearch = vClearSearch;
    this.vSearchGoods = vSearchGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout so callers avoid a cast.
    return rootView;
  }

  @NonNull
  public static GoodsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root from its layout
    // attributes, so those must be supplied when the root is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does so only when asked, and it needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.goods_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityBinding bind(@NonNull View rootView) {
    // "id" holds the id being looked up, so a missing view can be named in the exception.
    int id;
    // id is written before each findViewById, so a break leaves it naming the lookup that returned
    // null; reordering the lookups changes which missing id is reported when several are absent.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flGoodsListFragment;
      FrameLayout flGoodsListFragment = rootView.findViewById(id);
      if (flGoodsListFragment == null) {
        break missingId;
      }

      id = R.id.ivPriceDown;
      ImageView ivPriceDown = rootView.findViewById(id);
      if (ivPriceDown == null) {
        break missingId;
      }

      id = R.id.ivPriceUp;
      ImageView ivPriceUp = rootView.findViewById(id);
      if (ivPriceUp == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rvType;
      RecyclerView rvType = rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.vBack;
      View vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vClearSearch;
      ImageView vClearSearch = rootView.findViewById(id);
      if (vClearSearch == null) {
        break missingId;
      }

      id = R.id.vSearchGoods;
      LinearLayout vSearchGoods = rootView.findViewById(id);
      if (vSearchGoods == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after all fifteen lookups succeed.
      return new GoodsActivityBinding((LinearLayout) rootView, etSearch, flGoodsListFragment,
          ivPriceDown, ivPriceUp, ivType, llFilter, llPrice, llType, rvType, tvPrice, tvSearch,
          tvType, vBack, vClearSearch, vSearchGoods);
    }
    // getResourceName turns the int id into its resource name, so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
