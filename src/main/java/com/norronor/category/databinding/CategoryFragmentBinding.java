/*
 * Holds typed references to the category_fragment layout, whose root is a SmartRefreshLayout, plus
 * eleven required descendants such as the two RecyclerViews, the toolbar and the banner. inflate
 * reads the layout and hands the root to bind. bind looks up each id in order and returns an
 * instance only when every lookup succeeds, otherwise throwing with the first missing id's name.
 * The smartRefreshLayout field is the root itself, so it and rootView refer to one object.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norronor.app.base.banner.RoundBanner;
import com.norronor.category.R;

import library.common.framework.ui.widget.MediumBoldTextView;

public final class CategoryFragmentBinding implements ViewBinding {
  /**
   * Same object as smartRefreshLayout; bind casts the incoming view to SmartRefreshLayout, so
   * another root type fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final LinearLayout llCategoryList;

  @NonNull
  public final LinearLayout llRightHeaderTitle;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RoundBanner roundBanner;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  /**
   * Not looked up by id; it is the root view cast, so it can never trigger the missing-view
   * exception.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCartNum;

  @NonNull
  public final MediumBoldTextView tvParentCategoryName;

  /**
   * Performs no checks; callers other than bind must pass non-null views themselves.
   */
  public CategoryFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView ivCart,
      @NonNull LinearLayout llCategoryList, @NonNull LinearLayout llRightHeaderTitle,
      @NonNull LinearLayout llSearch, @NonNull RoundBanner roundBanner,
      @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvCartNum, @NonNull MediumBoldTextView tvParentCategoryName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivCart = ivCart;
    this.llCategoryList = llCategoryList;
    this.llRightHeaderTitle = llRightHeaderTitle;
    this.llSearch = llSearch;
    this.roundBanner = roundBanner;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tvCartNum = tvCartNum;
    this.tvParentCategoryName = tvParentCategoryName;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the branch below adds the root only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.category_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryFragmentBinding bind(@NonNull View rootView) {
    // Holds the last id tried, which is exactly the missing one when a break occurs.
    int id;
    // A failed check breaks straight to the throw. For example, if rvLeft exists but rvRight does
    // not, id is R.id.rvRight when the message is built.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ivCart;
      ImageView ivCart = rootView.findViewById(id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.llCategoryList;
      LinearLayout llCategoryList = rootView.findViewById(id);
      if (llCategoryList == null) {
        break missingId;
      }

      id = R.id.llRightHeaderTitle;
      LinearLayout llRightHeaderTitle = rootView.findViewById(id);
      if (llRightHeaderTitle == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.roundBanner;
      RoundBanner roundBanner = rootView.findViewById(id);
      if (roundBanner == null) {
        break missingId;
      }

      id = R.id.rvLeft;
      RecyclerView rvLeft = rootView.findViewById(id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rvRight;
      RecyclerView rvRight = rootView.findViewById(id);
      if (rvRight == null) {
        break missingId;
      }

      // No null check is needed because the root was passed in. id still holds R.id.rvRight here,
      // but it is reassigned before the next check could break.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCartNum;
      TextView tvCartNum = rootView.findViewById(id);
      if (tvCartNum == null) {
        break missingId;
      }

      id = R.id.tvParentCategoryName;
      MediumBoldTextView tvParentCategoryName = rootView.findViewById(id);
      if (tvParentCategoryName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views; rootView and
      // smartRefreshLayout are passed as the same instance.
      return new CategoryFragmentBinding((SmartRefreshLayout) rootView, appBar, ivCart,
          llCategoryList, llRightHeaderTitle, llSearch, roundBanner, rvLeft, rvRight,
          smartRefreshLayout, toolbar, tvCartNum, tvParentCategoryName);
    }
    // Builds a readable name from the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
