/*
 * Holds the twenty-one child views of the home screen under a FrameLayout root. They include an
 * app bar, two banners, three lists, a refresh layout, tab and pager views, two toolbars and
 * several text views. bind runs one lookup per field in declaration order, and the id variable
 * tracks the lookup in progress. The first null result leaves the labeled block, and the exception
 * names that id. Only when all lookups succeed is the root cast and passed, together with every
 * child, to the constructor. getRoot returns that root unchanged.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiangshuai.am.R;
import com.norronor.app.banner.LinkRoundBanner;
import com.norronor.app.base.banner.RoundBanner;

import library.common.framework.ui.widget.MediumBoldTextView;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Two banner fields exist, headBanner here and roundBanner below. They have different types and
   * different ids, so they are separate views.
   */
  @NonNull
  public final RoundBanner headBanner;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout chinaLayout;

  @NonNull
  public final LinearLayout daRenLayout;

  @NonNull
  public final LinearLayout toolbarSearchLayout;

  @NonNull
  public final LinkRoundBanner roundBanner;

  @NonNull
  public final RecyclerView chinaList;

  @NonNull
  public final RecyclerView daRenList;

  @NonNull
  public final RecyclerView modelList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * toolbar and toolbarSpace are both Toolbar but are found under different ids. toolbar's id
   * comes from com.norronor.amap.R.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarSpace;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final TextView chinaMore;

  @NonNull
  public final TextView daRenMore;

  /**
   * Unlike titleSecond, this title is a MediumBoldTextView. A view with the tvTitle id of another
   * class fails at assignment with ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final TextView titleSecond;

  @NonNull
  public final ViewPager viewPager;

  public HomeFragmentBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RoundBanner headBanner, @NonNull ImageView messageIcon,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout chinaLayout,
      @NonNull LinearLayout daRenLayout, @NonNull LinearLayout toolbarSearchLayout,
      @NonNull LinkRoundBanner roundBanner, @NonNull RecyclerView chinaList,
      @NonNull RecyclerView daRenList, @NonNull RecyclerView modelList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull Toolbar toolbarSpace, @NonNull TextView messageCount,
      @NonNull TextView chinaMore, @NonNull TextView daRenMore,
      @NonNull MediumBoldTextView title, @NonNull TextView titleSecond,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headBanner = headBanner;
    this.messageIcon = messageIcon;
    this.searchLayout = searchLayout;
    this.chinaLayout = chinaLayout;
    this.daRenLayout = daRenLayout;
    this.toolbarSearchLayout = toolbarSearchLayout;
    this.roundBanner = roundBanner;
    this.chinaList = chinaList;
    this.daRenList = daRenList;
    this.modelList = modelList;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarSpace = toolbarSpace;
    this.messageCount = messageCount;
    this.chinaMore = chinaMore;
    this.daRenMore = daRenMore;
    this.title = title;
    this.titleSecond = titleSecond;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Failures surface in declaration order. For example, if both rvModel and vp are absent, the
    // message names rvModel because it is checked earlier.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.headBanner;
      RoundBanner headBanner = rootView.findViewById(id);
      if (headBanner == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView messageIcon = rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.llHeaderSearch;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.llMoLvChina;
      LinearLayout chinaLayout = rootView.findViewById(id);
      if (chinaLayout == null) {
        break missingId;
      }

      id = R.id.llMoLvDaRen;
      LinearLayout daRenLayout = rootView.findViewById(id);
      if (daRenLayout == null) {
        break missingId;
      }

      id = R.id.llToobarSearch;
      LinearLayout toolbarSearchLayout = rootView.findViewById(id);
      if (toolbarSearchLayout == null) {
        break missingId;
      }

      id = R.id.roundBanner;
      LinkRoundBanner roundBanner = rootView.findViewById(id);
      if (roundBanner == null) {
        break missingId;
      }

      id = R.id.rvMoLvChina;
      RecyclerView chinaList = rootView.findViewById(id);
      if (chinaList == null) {
        break missingId;
      }

      id = R.id.rvMoLvDaRen;
      RecyclerView daRenList = rootView.findViewById(id);
      if (daRenList == null) {
        break missingId;
      }

      id = R.id.rvModel;
      RecyclerView modelList = rootView.findViewById(id);
      if (modelList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Taken from com.norronor.amap.R rather than the imported R. The layout's toolbar must carry
      // exactly that integer id or this lookup returns null.
      id = com.norronor.amap.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarSpace;
      Toolbar toolbarSpace = rootView.findViewById(id);
      if (toolbarSpace == null) {
        break missingId;
      }

      id = R.id.tvMessageNum;
      TextView messageCount = rootView.findViewById(id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.tvMoLvChinaMore;
      TextView chinaMore = rootView.findViewById(id);
      if (chinaMore == null) {
        break missingId;
      }

      id = R.id.tvMoLvDaRenMore;
      TextView daRenMore = rootView.findViewById(id);
      if (daRenMore == null) {
        break missingId;
      }

      // Also from com.norronor.amap.R. Both the id value and the MediumBoldTextView type must
      // match the view in the layout.
      id = com.norronor.amap.R.id.tvTitle;
      MediumBoldTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTitleSecond;
      TextView titleSecond = rootView.findViewById(id);
      if (titleSecond == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, after all
      // twenty-one lookups have passed.
      return new HomeFragmentBinding((FrameLayout) rootView, appBar, headBanner, messageIcon,
          searchLayout, chinaLayout, daRenLayout, toolbarSearchLayout, roundBanner, chinaList,
          daRenList, modelList, refreshLayout, tabLayout, toolbar, toolbarSpace, messageCount,
          chinaMore, daRenMore, title, titleSecond, viewPager);
    }
    // id holds the value from the lookup that failed. getResourceName converts it into the
    // resource name shown in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
