/*
 * Holds direct references to the views of one layout: two EditTexts, an ImageView, two
 * LinearLayouts, a RecyclerView and five TextViews, all under a ConstraintLayout root. Callers get
 * an instance either through inflate, which inflates the layout resource and hands its root to
 * bind, or by calling bind on a view that is already inflated. bind finds each child by id and
 * either builds the binding or throws, so an instance returned by bind never holds a null field.
 * Every field is final and set once in the constructor, so the binding stays tied to the one view
 * tree it was built from.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;

public final class GoodsFragmentBrandPriceFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etMaxPrice;

  @NonNull
  public final EditText etMinPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RecyclerView rvBrandList;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views as they are, without any check; only bind guarantees that each one is
   * non-null and belongs to the same tree.
   */
  public GoodsFragmentBrandPriceFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMaxPrice, @NonNull EditText etMinPrice, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llPrice,
      @NonNull RecyclerView rvBrandList, @NonNull TextView tvBrand, @NonNull TextView tvConfirm,
      @NonNull TextView tvPrice, @NonNull TextView tvReset, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.ivClose = ivClose;
    this.llBottom = llBottom;
    this.llPrice = llPrice;
    this.rvBrandList = rvBrandList;
    this.tvBrand = tvBrand;
    this.tvConfirm = tvConfirm;
    this.tvPrice = tvPrice;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere;
   * the caller adds it to a view hierarchy later.
   */
  @NonNull
  public static GoodsFragmentBrandPriceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentBrandPriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from the parent, while the attach step is left to the check below.
    View root = inflater.inflate(R.layout.goods_fragment_brand_price_filter, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself must be a ConstraintLayout, since it is cast to one when the binding is built;
   * any other root type ends in ClassCastException.
   */
  @NonNull
  public static GoodsFragmentBrandPriceFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id always holds the most recently tried id, so breaking out after a failed lookup leaves
    // that view's id for the message. For example, if etMaxPrice and etMinPrice are found but
    // ivClose is not, the message names ivClose, and the eight later views are never searched.
    missingId: {
      id = R.id.etMaxPrice;
      EditText etMaxPrice = rootView.findViewById(id);
      if (etMaxPrice == null) {
        break missingId;
      }

      id = R.id.etMinPrice;
      EditText etMinPrice = rootView.findViewById(id);
      if (etMinPrice == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rvBrandList;
      RecyclerView rvBrandList = rootView.findViewById(id);
      if (rvBrandList == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new GoodsFragmentBrandPriceFilterBinding((ConstraintLayout) rootView, etMaxPrice,
          etMinPrice, ivClose, llBottom, llPrice, rvBrandList, tvBrand, tvConfirm, tvPrice, tvReset,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
