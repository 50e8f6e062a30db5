/*
 * Binds the inflated order_submit_activity layout to typed fields. They cover the submit button,
 * the address, delivery and goods containers, both payment-type rows and their images, the scroll
 * view, the text views for address, phone, receiver and final amount, and the nested title
 * binding. Both inflate overloads end in bind. It looks up each required view by id in a fixed
 * order, then either builds the binding or throws on the first view it cannot find.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norronor.app.base.databinding.LayoutCommonBackTitleBinding;
import com.norronor.category.R;

import library.common.framework.ui.widget.ListenableScrollView;

public final class OrderSubmitActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clAddress;

  /**
   * Holds a nested binding for the included title layout rather than the included view itself.
   */
  @NonNull
  public final LayoutCommonBackTitleBinding includeTitle;

  @NonNull
  public final ImageView ivPayAlipay;

  @NonNull
  public final ImageView ivPayWx;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final FrameLayout llGoods;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final ListenableScrollView scrollView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTip;

  @NonNull
  public final TextView tvFinalPayAmount;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final LinearLayout vAddress;

  @NonNull
  public final LinearLayout vPayTypeAlipay;

  @NonNull
  public final LinearLayout vPayTypeWx;

  /**
   * Stores the given references without checking them; bind is the path that null-checks each
   * looked-up view before calling this.
   */
  public OrderSubmitActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clAddress, @NonNull LayoutCommonBackTitleBinding includeTitle,
      @NonNull ImageView ivPayAlipay, @NonNull ImageView ivPayWx, @NonNull ImageView ivTop,
      @NonNull LinearLayout llDelivery, @NonNull FrameLayout llGoods,
      @NonNull LinearLayout llPayType, @NonNull ListenableScrollView scrollView,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressTip,
      @NonNull TextView tvFinalPayAmount, @NonNull TextView tvPhone, @NonNull TextView tvReceiver,
      @NonNull LinearLayout vAddress, @NonNull LinearLayout vPayTypeAlipay,
      @NonNull LinearLayout vPayTypeWx) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clAddress = clAddress;
    this.includeTitle = includeTitle;
    this.ivPayAlipay = ivPayAlipay;
    this.ivPayWx = ivPayWx;
    this.ivTop = ivTop;
    this.llDelivery = llDelivery;
    this.llGoods = llGoods;
    this.llPayType = llPayType;
    this.scrollView = scrollView;
    this.tvAddress = tvAddress;
    this.tvAddressTip = tvAddressTip;
    this.tvFinalPayAmount = tvFinalPayAmount;
    this.tvPhone = tvPhone;
    this.tvReceiver = tvReceiver;
    this.vAddress = vAddress;
    this.vPayTypeAlipay = vPayTypeAlipay;
    this.vPayTypeWx = vPayTypeWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSubmitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSubmitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, yet parent still supplies
    // its layout params; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.order_submit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSubmitActivityBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it still names the view that was
    // missing.
    int id;
    // A break from this labelled block skips the return below and falls through to the throw, so
    // each check needs only one line.
    missingId: {
      id = R.id.btnSubmit;
      // findViewById is generic, so each assignment casts; a view of the wrong class under an
      // expected id throws ClassCastException here instead of yielding null.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clAddress;
      ConstraintLayout clAddress = rootView.findViewById(id);
      if (clAddress == null) {
        break missingId;
      }

      // Looked up as a plain View because the included layout's own fields are bound by
      // LayoutCommonBackTitleBinding.bind rather than here.
      id = R.id.includeTitle;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it sees the included view even if a
      // later id turns out to be missing.
      LayoutCommonBackTitleBinding binding_includeTitle = LayoutCommonBackTitleBinding.bind(includeTitle);

      id = R.id.ivPayAlipay;
      ImageView ivPayAlipay = rootView.findViewById(id);
      if (ivPayAlipay == null) {
        break missingId;
      }

      id = R.id.ivPayWx;
      ImageView ivPayWx = rootView.findViewById(id);
      if (ivPayWx == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llDelivery;
      LinearLayout llDelivery = rootView.findViewById(id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.llGoods;
      FrameLayout llGoods = rootView.findViewById(id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.llPayType;
      LinearLayout llPayType = rootView.findViewById(id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ListenableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressTip;
      TextView tvAddressTip = rootView.findViewById(id);
      if (tvAddressTip == null) {
        break missingId;
      }

      id = R.id.tvFinalPayAmount;
      TextView tvFinalPayAmount = rootView.findViewById(id);
      if (tvFinalPayAmount == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.vAddress;
      LinearLayout vAddress = rootView.findViewById(id);
      if (vAddress == null) {
        break missingId;
      }

      id = R.id.vPayTypeAlipay;
      LinearLayout vPayTypeAlipay = rootView.findViewById(id);
      if (vPayTypeAlipay == null) {
        break missingId;
      }

      id = R.id.vPayTypeWx;
      LinearLayout vPayTypeWx = rootView.findViewById(id);
      if (vPayTypeWx == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the cast requires the layout root to
      // be a LinearLayout.
      return new OrderSubmitActivityBinding((LinearLayout) rootView, btnSubmit, clAddress,
          binding_includeTitle, ivPayAlipay, ivPayWx, ivTop, llDelivery, llGoods, llPayType,
          scrollView, tvAddress, tvAddressTip, tvFinalPayAmount, tvPhone, tvReceiver, vAddress,
          vPayTypeAlipay, vPayTypeWx);
    }
    // Example: if tvAddressTip is absent, the lookups stop there, the views after it are never
    // searched for, and the message ends with the full resource name, of the form
    // package:id/tvAddressTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
