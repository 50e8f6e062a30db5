/*
 * Collects typed references to the twenty-five required children of the goods_detail_activity
 * layout, whose root is a ConstraintLayout. Instances come from inflate, which inflates the layout
 * and hands its root to bind, or from bind called on an existing tree. bind resolves the ids in a
 * fixed order and throws on the first one that is absent. One entry differs from the rest: the
 * child with id includeTitle is not kept as a view. Instead it is passed to
 * LayoutCommonBackTitleBinding.bind, and only the resulting binding is stored.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.norronor.app.base.banner.BaseBanner;
import com.norronor.app.base.banner.RoundBanner;
import com.norronor.app.base.databinding.LayoutCommonBackTitleBinding;
import com.norronor.category.R;

import library.common.framework.ui.widget.ListenableScrollView;
import library.common.framework.ui.widget.MediumBoldTextView;

public final class GoodsDetailActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BaseBanner banner;

  @NonNull
  public final RoundBanner bannerAd;

  @NonNull
  public final ConstraintLayout clCart;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * This holds the result of LayoutCommonBackTitleBinding.bind on the included view, not the view
   * itself; bind fills it before any later lookup runs.
   */
  @NonNull
  public final LayoutCommonBackTitleBinding includeTitle;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSpecs;

  @NonNull
  public final ListenableScrollView scrollView;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvBannerIndicator;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvCartNum;

  @NonNull
  public final MediumBoldTextView tvGoodsTitle;

  @NonNull
  public final TextView tvGudiePrice;

  @NonNull
  public final TextView tvGuidePriceDecimal;

  @NonNull
  public final TextView tvIntegralUnit;

  @NonNull
  public final TextView tvRMB;

  @NonNull
  public final TextView tvServiceNum;

  @NonNull
  public final TextView tvSpecs;

  @NonNull
  public final TextView tvSpecsLabel;

  @NonNull
  public final ConstraintLayout vContactCustomer;

  /**
   * Typed as a plain View, so bind checks only that the id exists, not what class the view has.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final WebView webView;

  /**
   * Assigns all twenty-five references unchecked; the shown caller, bind, has already confirmed
   * that none is null.
   */
  public GoodsDetailActivityBinding(@NonNull ConstraintLayout rootView, @NonNull BaseBanner banner,
      @NonNull RoundBanner bannerAd, @NonNull ConstraintLayout clCart,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutCommonBackTitleBinding includeTitle, @NonNull ImageView ivCart,
      @NonNull ImageView ivService, @NonNull LinearLayout llBottom, @NonNull LinearLayout llSpecs,
      @NonNull ListenableScrollView scrollView, @NonNull TextView tvAddCart,
      @NonNull TextView tvBannerIndicator, @NonNull TextView tvBuyNow, @NonNull TextView tvCartNum,
      @NonNull MediumBoldTextView tvGoodsTitle, @NonNull TextView tvGudiePrice,
      @NonNull TextView tvGuidePriceDecimal, @NonNull TextView tvIntegralUnit,
      @NonNull TextView tvRMB, @NonNull TextView tvServiceNum, @NonNull TextView tvSpecs,
      @NonNull TextView tvSpecsLabel, @NonNull ConstraintLayout vContactCustomer,
      @NonNull View vDivider, @NonNull WebView webView) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerAd = bannerAd;
    this.clCart = clCart;
    this.coordinatorLayout = coordinatorLayout;
    this.includeTitle = includeTitle;
    this.ivCart = ivCart;
    this.ivService = ivService;
    this.llBottom = llBottom;
    this.llSpecs = llSpecs;
    this.scrollView = scrollView;
    this.tvAddCart = tvAddCart;
    this.tvBannerIndicator = tvBannerIndicator;
    this.tvBuyNow = tvBuyNow;
    this.tvCartNum = tvCartNum;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvGudiePrice = tvGudiePrice;
    this.tvGuidePriceDecimal = tvGuidePriceDecimal;
    this.tvIntegralUnit = tvIntegralUnit;
    this.tvRMB = tvRMB;
    this.tvServiceNum = tvServiceNum;
    this.tvSpecs = tvSpecs;
    this.tvSpecsLabel = tvSpecsLabel;
    this.vContactCustomer = vContactCustomer;
    this.vDivider = vDivider;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without container layout params and must be added
    // to a window or container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind expects;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.goods_detail_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step sets id first, so whichever lookup fails leaves its own id behind for the
    // message. For example, a tree with banner but without bannerAd exits with R.id.bannerAd.
    missingId: {
      id = R.id.banner;
      BaseBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      RoundBanner bannerAd = rootView.findViewById(id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.clCart;
      ConstraintLayout clCart = rootView.findViewById(id);
      if (clCart == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The include is located by its id in this layout. A miss exits here exactly like the other
      // lookups.
      id = R.id.includeTitle;
      View IncludeTitle = rootView.findViewById(id);
      if (IncludeTitle == null) {
        break missingId;
      }
      // Nested lookup: whatever LayoutCommonBackTitleBinding.bind requires of the included views
      // is checked here, before ivCart is searched.
      LayoutCommonBackTitleBinding includeTitle = LayoutCommonBackTitleBinding.bind(IncludeTitle);

      id = R.id.ivCart;
      ImageView ivCart = rootView.findViewById(id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivService;
      ImageView ivService = rootView.findViewById(id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_specs;
      LinearLayout llSpecs = rootView.findViewById(id);
      if (llSpecs == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The lookup casts to ListenableScrollView, so a plain ScrollView at this id would throw
      // ClassCastException rather than leave the block; the same applies to the MediumBoldTextView
      // lookup below.
      ListenableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_add_cart;
      TextView tvAddCart = rootView.findViewById(id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tv_banner_indicator;
      TextView tvBannerIndicator = rootView.findViewById(id);
      if (tvBannerIndicator == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvCartNum;
      TextView tvCartNum = rootView.findViewById(id);
      if (tvCartNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      MediumBoldTextView tvGoodsTitle = rootView.findViewById(id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tvGudiePrice;
      TextView tvGudiePrice = rootView.findViewById(id);
      if (tvGudiePrice == null) {
        break missingId;
      }

      id = R.id.tvGuidePriceDecimal;
      TextView tvGuidePriceDecimal = rootView.findViewById(id);
      if (tvGuidePriceDecimal == null) {
        break missingId;
      }

      id = R.id.tvIntegralUnit;
      TextView tvIntegralUnit = rootView.findViewById(id);
      if (tvIntegralUnit == null) {
        break missingId;
      }

      id = R.id.tvRMB;
      TextView tvRMB = rootView.findViewById(id);
      if (tvRMB == null) {
        break missingId;
      }

      id = R.id.tvServiceNum;
      TextView tvServiceNum = rootView.findViewById(id);
      if (tvServiceNum == null) {
        break missingId;
      }

      id = R.id.tv_specs;
      TextView tvSpecs = rootView.findViewById(id);
      if (tvSpecs == null) {
        break missingId;
      }

      id = R.id.tv_specs_label;
      TextView tvSpecsLabel = rootView.findViewById(id);
      if (tvSpecsLabel == null) {
        break missingId;
      }

      id = R.id.vContactCustomer;
      ConstraintLayout vContactCustomer = rootView.findViewById(id);
      if (vContactCustomer == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // web_view is checked last, so a tree missing only this view fails after every earlier
      // lookup, including the nested title bind, has run.
      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast requires the tree passed to bind to have a
      // ConstraintLayout root.
      return new GoodsDetailActivityBinding((ConstraintLayout) rootView, banner, bannerAd, clCart,
          coordinatorLayout, includeTitle, ivCart, ivService, llBottom, llSpecs, scrollView,
          tvAddCart, tvBannerIndicator, tvBuyNow, tvCartNum, tvGoodsTitle, tvGudiePrice,
          tvGuidePriceDecimal, tvIntegralUnit, tvRMB, tvServiceNum, tvSpecs, tvSpecsLabel,
          vContactCustomer, vDivider, webView);
    }
    // Maps the failed numeric id to its resource name so the NullPointerException message
    // identifies the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
