/*
 * Keeps typed references to the views of the cart_fragment layout so callers never look them up by
 * id themselves. Both inflate overloads read the layout and pass its root to bind, which finds
 * each required child in a fixed order and builds an instance only when all ten are present.
 * Otherwise bind throws, naming the first absent id. All fields are final and set once, so an
 * instance keeps pointing at the same views for its whole life.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norronor.category.R;

public final class CartFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts whatever view it receives to LinearLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final ConstraintLayout clTotalPrice;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvTotalNumber;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceLabel;

  @NonNull
  public final TextView tvTotalVipDiscount;

  /**
   * Does no null checks of its own; the non-null contract holds because bind only calls it after
   * every lookup succeeded.
   */
  public CartFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button btnDone, @NonNull CheckBox cbAll, @NonNull ConstraintLayout clTotalPrice,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvTotalNumber, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalPriceLabel, @NonNull TextView tvTotalVipDiscount) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnDone = btnDone;
    this.cbAll = cbAll;
    this.clTotalPrice = clTotalPrice;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvTotalNumber = tvTotalNumber;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceLabel = tvTotalPriceLabel;
    this.tvTotalVipDiscount = tvTotalVipDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the root gets LayoutParams for that container; attaching is left to
    // the branch below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.cart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartFragmentBinding bind(@NonNull View rootView) {
    // Always holds the id most recently tried, so after a break it identifies the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw. For
    // example, if app_bar and btnDone exist but cbAll does not, id is R.id.cbAll and the message
    // names it.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cbAll;
      CheckBox cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.clTotalPrice;
      ConstraintLayout clTotalPrice = rootView.findViewById(id);
      if (clTotalPrice == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTotalNumber;
      TextView tvTotalNumber = rootView.findViewById(id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPriceLabel;
      TextView tvTotalPriceLabel = rootView.findViewById(id);
      if (tvTotalPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalVipDiscount;
      TextView tvTotalVipDiscount = rootView.findViewById(id);
      if (tvTotalVipDiscount == null) {
        break missingId;
      }

      return new CartFragmentBinding((LinearLayout) rootView, appBar, btnDone, cbAll, clTotalPrice,
          rv, smartRefreshLayout, tvTotalNumber, tvTotalPrice, tvTotalPriceLabel,
          tvTotalVipDiscount);
    }
    // Turns the int id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
