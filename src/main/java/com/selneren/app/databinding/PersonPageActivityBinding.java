/*
 * Holds typed references to the views of a page layout rooted at a LinearLayout, so callers reach
 * each view through a field rather than repeated lookups. The static bind walks the given root and
 * resolves thirty-two child views by id in a fixed order, then passes them with the cast root to
 * the constructor. The first lookup that returns null stops the walk and ends in an exception.
 * getRoot returns the same root view that was handed to bind. All fields are final and set once,
 * so a binding never changes which views it points to.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;

/**
 * Paired views such as ivAvatar and ivAvatarTop, or tvAttention and tvAttentionTop, are separate
 * fields, each tied to its own id, so updating one does not touch the other.
 */
public final class PersonPageActivityBinding implements ViewBinding {
  /**
   * This is the very view passed to bind, cast to LinearLayout there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout flRightButton;

  @NonNull
  public final ImageView ivAuthState;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final RoundImageView ivAvatarTop;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVipState;

  @NonNull
  public final LinearLayout llHeaderContent;

  @NonNull
  public final LinearLayout llOtherButton;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAttentionTop;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvCollectCnt;

  @NonNull
  public final TextView tvEditInfo;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFollowedCnt;

  @NonNull
  public final TextView tvFollowingCnt;

  @NonNull
  public final TextView tvFuPaoCnt;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvNameTop;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPraiseCnt;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View vBack;

  @NonNull
  public final LinearLayout vLeft;

  @NonNull
  public final ViewPager vp;

  /**
   * Stores each argument as given and checks nothing, so only bind guarantees that every view was
   * found; the parameter order must match the argument order in bind's constructor call.
   */
  public PersonPageActivityBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout flRightButton, @NonNull ImageView ivAuthState,
      @NonNull RoundImageView ivAvatar, @NonNull RoundImageView ivAvatarTop,
      @NonNull ImageView ivMore, @NonNull ImageView ivPublish, @NonNull ImageView ivSex,
      @NonNull ImageView ivShare, @NonNull ImageView ivVipState,
      @NonNull LinearLayout llHeaderContent, @NonNull LinearLayout llOtherButton,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvAttention, @NonNull TextView tvAttentionTop,
      @NonNull TextView tvChat, @NonNull TextView tvCollectCnt, @NonNull TextView tvEditInfo,
      @NonNull TextView tvEmpty, @NonNull TextView tvFollowedCnt, @NonNull TextView tvFollowingCnt,
      @NonNull TextView tvFuPaoCnt, @NonNull TextView tvIntroduce, @NonNull TextView tvIpAddress,
      @NonNull TextView tvNameTop, @NonNull TextView tvNickName, @NonNull TextView tvPraiseCnt,
      @NonNull View vBack, @NonNull LinearLayout vLeft, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flRightButton = flRightButton;
    this.ivAuthState = ivAuthState;
    this.ivAvatar = ivAvatar;
    this.ivAvatarTop = ivAvatarTop;
    this.ivMore = ivMore;
    this.ivPublish = ivPublish;
    this.ivSex = ivSex;
    this.ivShare = ivShare;
    this.ivVipState = ivVipState;
    this.llHeaderContent = llHeaderContent;
    this.llOtherButton = llOtherButton;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAttention = tvAttention;
    this.tvAttentionTop = tvAttentionTop;
    this.tvChat = tvChat;
    this.tvCollectCnt = tvCollectCnt;
    this.tvEditInfo = tvEditInfo;
    this.tvEmpty = tvEmpty;
    this.tvFollowedCnt = tvFollowedCnt;
    this.tvFollowingCnt = tvFollowingCnt;
    this.tvFuPaoCnt = tvFuPaoCnt;
    this.tvIntroduce = tvIntroduce;
    this.tvIpAddress = tvIpAddress;
    this.tvNameTop = tvNameTop;
    this.tvNickName = tvNickName;
    this.tvPraiseCnt = tvPraiseCnt;
    this.vBack = vBack;
    this.vLeft = vLeft;
    this.vp = vp;
  }

  /**
   * Satisfies ViewBinding, so generic code can attach the inflated tree through this one method.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * findViewById searches rootView itself and its descendants. A view that has the right id but
   * the wrong class fails at the assignment with a ClassCastException, not with the missing-view
   * message below.
   */
  @NonNull
  public static PersonPageActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Any break skips the return and leaves id holding the id being looked up. For example, if
    // ivSex is absent, id equals R.id.ivSex when the block exits.
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing,
      // because only the first one is named.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.flRightButton;
      FrameLayout flRightButton = rootView.findViewById(id);
      if (flRightButton == null) {
        break missingId;
      }

      id = R.id.ivAuthState;
      ImageView ivAuthState = rootView.findViewById(id);
      if (ivAuthState == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarTop;
      RoundImageView ivAvatarTop = rootView.findViewById(id);
      if (ivAvatarTop == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPublish;
      ImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivVipState;
      ImageView ivVipState = rootView.findViewById(id);
      if (ivVipState == null) {
        break missingId;
      }

      id = R.id.llHeaderContent;
      LinearLayout llHeaderContent = rootView.findViewById(id);
      if (llHeaderContent == null) {
        break missingId;
      }

      id = R.id.llOtherButton;
      LinearLayout llOtherButton = rootView.findViewById(id);
      if (llOtherButton == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // This id and the two near the end come from the com.norronor.amap resource class, not the one
      // imported here, so those views are resolved against ids declared there.
      id = com.norronor.amap.R.id.toolbar;
      // The field type is the androidx Toolbar, so the view in the layout must be that class.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tvAttentionTop;
      TextView tvAttentionTop = rootView.findViewById(id);
      if (tvAttentionTop == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvCollectCnt;
      TextView tvCollectCnt = rootView.findViewById(id);
      if (tvCollectCnt == null) {
        break missingId;
      }

      id = R.id.tvEditInfo;
      TextView tvEditInfo = rootView.findViewById(id);
      if (tvEditInfo == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvFollowedCnt;
      TextView tvFollowedCnt = rootView.findViewById(id);
      if (tvFollowedCnt == null) {
        break missingId;
      }

      id = R.id.tvFollowingCnt;
      TextView tvFollowingCnt = rootView.findViewById(id);
      if (tvFollowingCnt == null) {
        break missingId;
      }

      id = R.id.tvFuPaoCnt;
      TextView tvFuPaoCnt = rootView.findViewById(id);
      if (tvFuPaoCnt == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      TextView tvIpAddress = rootView.findViewById(id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tvNameTop;
      TextView tvNameTop = rootView.findViewById(id);
      if (tvNameTop == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPraiseCnt;
      TextView tvPraiseCnt = rootView.findViewById(id);
      if (tvPraiseCnt == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.vBack;
      View vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      // The resource entry is v_left even though the field is vLeft, so an error message for this
      // view shows v_left.
      id = com.norronor.amap.R.id.v_left;
      LinearLayout vLeft = rootView.findViewById(id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The root cast is unchecked at compile time. A root of any other type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new PersonPageActivityBinding((LinearLayout) rootView, appBar, flRightButton,
          ivAuthState, ivAvatar, ivAvatarTop, ivMore, ivPublish, ivSex, ivShare, ivVipState,
          llHeaderContent, llOtherButton, smartRefreshLayout, tabLayout, toolbar, tvAttention,
          tvAttentionTop, tvChat, tvCollectCnt, tvEditInfo, tvEmpty, tvFollowedCnt, tvFollowingCnt,
          tvFuPaoCnt, tvIntroduce, tvIpAddress, tvNameTop, tvNickName, tvPraiseCnt, vBack, vLeft,
          vp);
    }
    // getResourceName turns the integer id into a package:type/entry string for the message. If
    // rootView's resources cannot resolve the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required view fails at bind time, not later when a
    // null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
