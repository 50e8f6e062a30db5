/*
 * Holds direct, typed references to the child views of a FrameLayout-rooted screen layout, so
 * callers can reach them as final fields instead of repeated lookups. The static bind method takes
 * a root that has already been inflated and looks up each required child by resource id in a fixed
 * order. It then passes every child, plus the root, to the constructor. The first id whose view
 * cannot be found stops the lookups, and bind throws a NullPointerException that names that id, so
 * a binding returned by bind never has a null field. getRoot hands back the same root object that
 * was given to bind.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.ListenableScrollView;
import library.common.framework.ui.widget.MediumBoldTextView;
import library.common.framework.ui.widget.RoundImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every other member is
 * a public final view reference that stays fixed for the life of the object.
 */
public final class UserFragmentBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, stored under its FrameLayout type; bind casts it to that
   * type only after every child lookup has succeeded.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clIntegral;

  @NonNull
  public final ConstraintLayout clMyOrder;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivBuyVip;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivRealAuth;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivVipState;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llNotes;

  /**
   * Declared as a TextView, so the view that carries this id in the layout must be a TextView or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final TextView llOrderAll;

  @NonNull
  public final LinearLayout llRoadBook;

  @NonNull
  public final LinearLayout llTabAccount;

  @NonNull
  public final ConstraintLayout llVip;

  @NonNull
  public final TextView llWaitDelivery;

  @NonNull
  public final TextView llWaitPay;

  @NonNull
  public final TextView llWaitReceive;

  /**
   * bind reads this id from a second R class rather than the imported one, and a view is found
   * only if its id in the layout equals that value.
   */
  @NonNull
  public final ListenableScrollView scrollView;

  @NonNull
  public final TableLayout tabLayout;

  /**
   * This is the androidx appcompat Toolbar, not the platform one; like scrollView and tvTitle, its
   * id is taken from the second R class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TableRow trJyRecord;

  @NonNull
  public final TableRow trMyCar;

  @NonNull
  public final TableRow trRank;

  /**
   * Several counters use the library MediumBoldTextView rather than TextView, and bind's casts
   * require the layout to use that class, or a subclass, for each such id.
   */
  @NonNull
  public final MediumBoldTextView tvAttCount;

  @NonNull
  public final MediumBoldTextView tvCollectCnt;

  @NonNull
  public final TextView tvDriverRecord;

  @NonNull
  public final TextView tvIntegralCnt;

  @NonNull
  public final TextView tvIntegralStore;

  @NonNull
  public final TextView tvInteralDetail;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvMyAction;

  @NonNull
  public final TextView tvMyIntegral;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvOrderAll;

  @NonNull
  public final TextView tvPersonPage;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final MediumBoldTextView tvRouteBookCnt;

  @NonNull
  public final TextView tvRouteHelp;

  @NonNull
  public final TextView tvSignDay;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final MediumBoldTextView tvTravelsCnt;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvWBRecord;

  public UserFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clIntegral, @NonNull ConstraintLayout clMyOrder,
      @NonNull ImageView ivArrow, @NonNull RoundImageView ivAvatar, @NonNull ImageView ivBuyVip,
      @NonNull ImageView ivMessage, @NonNull ImageView ivRealAuth, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSex, @NonNull ImageView ivTopBg, @NonNull ImageView ivVipState,
      @NonNull LinearLayout llAttention, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llNotes, @NonNull TextView llOrderAll, @NonNull LinearLayout llRoadBook,
      @NonNull LinearLayout llTabAccount, @NonNull ConstraintLayout llVip,
      @NonNull TextView llWaitDelivery, @NonNull TextView llWaitPay, @NonNull TextView llWaitReceive,
      @NonNull ListenableScrollView scrollView, @NonNull TableLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TableRow trJyRecord, @NonNull TableRow trMyCar,
      @NonNull TableRow trRank, @NonNull MediumBoldTextView tvAttCount,
      @NonNull MediumBoldTextView tvCollectCnt, @NonNull TextView tvDriverRecord,
      @NonNull TextView tvIntegralCnt, @NonNull TextView tvIntegralStore,
      @NonNull TextView tvInteralDetail, @NonNull TextView tvMessageNum, @NonNull TextView tvMyAction,
      @NonNull TextView tvMyIntegral, @NonNull TextView tvMyOrder, @NonNull MediumBoldTextView tvName,
      @NonNull TextView tvOrderAll, @NonNull TextView tvPersonPage, @NonNull TextView tvPhone,
      @NonNull MediumBoldTextView tvRouteBookCnt, @NonNull TextView tvRouteHelp,
      @NonNull TextView tvSignDay, @NonNull MediumBoldTextView tvTitle,
      @NonNull MediumBoldTextView tvTravelsCnt, @NonNull TextView tvVip, @NonNull TextView tvVipDesc,
      @NonNull TextView tvWBRecord) {
    this.rootView = rootView;
    this.clIntegral = clIntegral;
    this.clMyOrder = clMyOrder;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivBuyVip = ivBuyVip;
    this.ivMessage = ivMessage;
    this.ivRealAuth = ivRealAuth;
    this.ivSetting = ivSetting;
    this.ivSex = ivSex;
    this.ivTopBg = ivTopBg;
    this.ivVipState = ivVipState;
    this.llAttention = llAttention;
    this.llCollect = llCollect;
    this.llNotes = llNotes;
    this.llOrderAll = llOrderAll;
    this.llRoadBook = llRoadBook;
    this.llTabAccount = llTabAccount;
    this.llVip = llVip;
    this.llWaitDelivery = llWaitDelivery;
    this.llWaitPay = llWaitPay;
    this.llWaitReceive = llWaitReceive;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.trJyRecord = trJyRecord;
    this.trMyCar = trMyCar;
    this.trRank = trRank;
    this.tvAttCount = tvAttCount;
    this.tvCollectCnt = tvCollectCnt;
    this.tvDriverRecord = tvDriverRecord;
    this.tvIntegralCnt = tvIntegralCnt;
    this.tvIntegralStore = tvIntegralStore;
    this.tvInteralDetail = tvInteralDetail;
    this.tvMessageNum = tvMessageNum;
    this.tvMyAction = tvMyAction;
    this.tvMyIntegral = tvMyIntegral;
    this.tvMyOrder = tvMyOrder;
    this.tvName = tvName;
    this.tvOrderAll = tvOrderAll;
    this.tvPersonPage = tvPersonPage;
    this.tvPhone = tvPhone;
    this.tvRouteBookCnt = tvRouteBookCnt;
    this.tvRouteHelp = tvRouteHelp;
    this.tvSignDay = tvSignDay;
    this.tvTitle = tvTitle;
    this.tvTravelsCnt = tvTravelsCnt;
    this.tvVip = tvVip;
    this.tvVipDesc = tvVipDesc;
    this.tvWBRecord = tvWBRecord;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Expects a root already inflated from the matching layout and searches that root and its
   * descendants with findViewById, which inflates nothing. It either returns a fully populated
   * binding or throws. Lookup order is the order of the steps below, not the order of views in the
   * layout. For example, if both ivSex and tvPhone were absent, ivSex is checked first and becomes
   * the reported id.
   */
  @NonNull
  public static UserFragmentBinding bind(@NonNull View rootView) {
    // Declared without a value: each break comes right after an assignment, so the compiler can
    // prove id is set when the report code runs, and it then holds exactly the id whose lookup
    // failed.
    int id;
    // A missing view leaves the block with its id, which is reported below.
    missingId: {
      /** clIntegral */
      id = R.id.clIntegral;
      // findViewById returns a plain View, and casting null succeeds, so a missing view still
      // reaches the null check. A view of another type with this id instead throws
      // ClassCastException here, before any missing-view error.
      ConstraintLayout clIntegral = (ConstraintLayout) rootView.findViewById(id);
      if (clIntegral == null) break missingId;

      /** clMyOrder */
      id = R.id.clMyOrder;
      ConstraintLayout clMyOrder = (ConstraintLayout) rootView.findViewById(id);
      if (clMyOrder == null) break missingId;

      /** ivArrow */
      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) break missingId;

      /** ivAvatar */
      id = R.id.ivAvatar;
      RoundImageView ivAvatar = (RoundImageView) rootView.findViewById(id);
      if (ivAvatar == null) break missingId;

      /** ivBuyVip */
      id = R.id.ivBuyVip;
      ImageView ivBuyVip = (ImageView) rootView.findViewById(id);
      if (ivBuyVip == null) break missingId;

      /** ivMessage */
      id = R.id.ivMessage;
      ImageView ivMessage = (ImageView) rootView.findViewById(id);
      if (ivMessage == null) break missingId;

      /** ivRealAuth */
      id = R.id.ivRealAuth;
      ImageView ivRealAuth = (ImageView) rootView.findViewById(id);
      if (ivRealAuth == null) break missingId;

      /** ivSetting */
      id = R.id.ivSetting;
      ImageView ivSetting = (ImageView) rootView.findViewById(id);
      if (ivSetting == null) break missingId;

      /** ivSex */
      id = R.id.ivSex;
      ImageView ivSex = (ImageView) rootView.findViewById(id);
      if (ivSex == null) break missingId;

      /** ivTopBg */
      id = R.id.ivTopBg;
      ImageView ivTopBg = (ImageView) rootView.findViewById(id);
      if (ivTopBg == null) break missingId;

      /** ivVipState */
      id = R.id.ivVipState;
      ImageView ivVipState = (ImageView) rootView.findViewById(id);
      if (ivVipState == null) break missingId;

      /** llAttention */
      id = R.id.llAttention;
      LinearLayout llAttention = (LinearLayout) rootView.findViewById(id);
      if (llAttention == null) break missingId;

      /** llCollect */
      id = R.id.llCollect;
      LinearLayout llCollect = (LinearLayout) rootView.findViewById(id);
      if (llCollect == null) break missingId;

      /** llNotes */
      id = R.id.llNotes;
      LinearLayout llNotes = (LinearLayout) rootView.findViewById(id);
      if (llNotes == null) break missingId;

      /** llOrderAll */
      id = R.id.llOrderAll;
      TextView llOrderAll = (TextView) rootView.findViewById(id);
      if (llOrderAll == null) break missingId;

      /** llRoadBook */
      id = R.id.llRoadBook;
      LinearLayout llRoadBook = (LinearLayout) rootView.findViewById(id);
      if (llRoadBook == null) break missingId;

      /** llTabAccount */
      id = R.id.llTabAccount;
      LinearLayout llTabAccount = (LinearLayout) rootView.findViewById(id);
      if (llTabAccount == null) break missingId;

      /** llVip */
      id = R.id.llVip;
      ConstraintLayout llVip = (ConstraintLayout) rootView.findViewById(id);
      if (llVip == null) break missingId;

      /** llWaitDelivery */
      id = R.id.llWaitDelivery;
      TextView llWaitDelivery = (TextView) rootView.findViewById(id);
      if (llWaitDelivery == null) break missingId;

      /** llWaitPay */
      id = R.id.llWaitPay;
      TextView llWaitPay = (TextView) rootView.findViewById(id);
      if (llWaitPay == null) break missingId;

      /** llWaitReceive */
      id = R.id.llWaitReceive;
      TextView llWaitReceive = (TextView) rootView.findViewById(id);
      if (llWaitReceive == null) break missingId;

      /** scrollView */
      id = com.norronor.amap.R.id.scrollView;
      // The cast requires the library ListenableScrollView type, so a plain ScrollView carrying
      // this id would fail here with ClassCastException.
      ListenableScrollView scrollView = (ListenableScrollView) rootView.findViewById(id);
      if (scrollView == null) break missingId;

      /** tabLayout */
      id = R.id.tabLayout;
      TableLayout tabLayout = (TableLayout) rootView.findViewById(id);
      if (tabLayout == null) break missingId;

      /** toolbar */
      id = com.norronor.amap.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) break missingId;

      /** trJyRecord */
      id = R.id.trJyRecord;
      TableRow trJyRecord = (TableRow) rootView.findViewById(id);
      if (trJyRecord == null) break missingId;

      /** trMyCar */
      id = R.id.trMyCar;
      TableRow trMyCar = (TableRow) rootView.findViewById(id);
      if (trMyCar == null) break missingId;

      /** trRank */
      id = R.id.trRank;
      TableRow trRank = (TableRow) rootView.findViewById(id);
      if (trRank == null) break missingId;

      /** tvAttCount */
      id = R.id.tvAttCount;
      MediumBoldTextView tvAttCount = (MediumBoldTextView) rootView.findViewById(id);
      if (tvAttCount == null) break missingId;

      /** tvCollectCnt */
      id = R.id.tvCollectCnt;
      MediumBoldTextView tvCollectCnt = (MediumBoldTextView) rootView.findViewById(id);
      if (tvCollectCnt == null) break missingId;

      /** tvDriverRecord */
      id = R.id.tvDriverRecord;
      TextView tvDriverRecord = (TextView) rootView.findViewById(id);
      if (tvDriverRecord == null) break missingId;

      /** tvIntegralCnt */
      id = R.id.tvIntegralCnt;
      TextView tvIntegralCnt = (TextView) rootView.findViewById(id);
      if (tvIntegralCnt == null) break missingId;

      /** tvIntegralStore */
      id = R.id.tvIntegralStore;
      TextView tvIntegralStore = (TextView) rootView.findViewById(id);
      if (tvIntegralStore == null) break missingId;

      /** tvInteralDetail */
      id = R.id.tvInteralDetail;
      TextView tvInteralDetail = (TextView) rootView.findViewById(id);
      if (tvInteralDetail == null) break missingId;

      /** tvMessageNum */
      id = R.id.tvMessageNum;
      TextView tvMessageNum = (TextView) rootView.findViewById(id);
      if (tvMessageNum == null) break missingId;

      /** tvMyAction */
      id = R.id.tvMyAction;
      TextView tvMyAction = (TextView) rootView.findViewById(id);
      if (tvMyAction == null) break missingId;

      /** tvMyIntegral */
      id = R.id.tvMyIntegral;
      TextView tvMyIntegral = (TextView) rootView.findViewById(id);
      if (tvMyIntegral == null) break missingId;

      /** tvMyOrder */
      id = R.id.tvMyOrder;
      TextView tvMyOrder = (TextView) rootView.findViewById(id);
      if (tvMyOrder == null) break missingId;

      /** tvName */
      id = R.id.tvName;
      MediumBoldTextView tvName = (MediumBoldTextView) rootView.findViewById(id);
      if (tvName == null) break missingId;

      /** tvOrderAll */
      id = R.id.tvOrderAll;
      TextView tvOrderAll = (TextView) rootView.findViewById(id);
      if (tvOrderAll == null) break missingId;

      /** tvPersonPage */
      id = R.id.tvPersonPage;
      TextView tvPersonPage = (TextView) rootView.findViewById(id);
      if (tvPersonPage == null) break missingId;

      /** tvPhone */
      id = R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) break missingId;

      /** tvRouteBookCnt */
      id = R.id.tvRouteBookCnt;
      MediumBoldTextView tvRouteBookCnt = (MediumBoldTextView) rootView.findViewById(id);
      if (tvRouteBookCnt == null) break missingId;

      /** tvRouteHelp */
      id = R.id.tvRouteHelp;
      TextView tvRouteHelp = (TextView) rootView.findViewById(id);
      if (tvRouteHelp == null) break missingId;

      /** tvSignDay */
      id = R.id.tvSignDay;
      TextView tvSignDay = (TextView) rootView.findViewById(id);
      if (tvSignDay == null) break missingId;

      /** tvTitle */
      id = com.norronor.amap.R.id.tvTitle;
      // This is another lookup through the second R class; the MediumBoldTextView cast means the
      // view with this id must be that class or a subclass.
      MediumBoldTextView tvTitle = (MediumBoldTextView) rootView.findViewById(id);
      if (tvTitle == null) break missingId;

      /** tvTravelsCnt */
      id = R.id.tvTravelsCnt;
      MediumBoldTextView tvTravelsCnt = (MediumBoldTextView) rootView.findViewById(id);
      if (tvTravelsCnt == null) break missingId;

      /** tvVip */
      id = R.id.tvVip;
      TextView tvVip = (TextView) rootView.findViewById(id);
      if (tvVip == null) break missingId;

      /** tvVipDesc */
      id = R.id.tvVipDesc;
      TextView tvVipDesc = (TextView) rootView.findViewById(id);
      if (tvVipDesc == null) break missingId;

      /** tvWBRecord */
      id = R.id.tvWBRecord;
      TextView tvWBRecord = (TextView) rootView.findViewById(id);
      if (tvWBRecord == null) break missingId;

      // Reached only when every lookup above found a view. The root itself is cast to FrameLayout
      // here, so a root of any other type throws ClassCastException even though all its children
      // were found. The root is never looked up by id and so can never be the reported missing
      // view.
      return new UserFragmentBinding((FrameLayout) rootView, clIntegral, clMyOrder, ivArrow, ivAvatar,
          ivBuyVip, ivMessage, ivRealAuth, ivSetting, ivSex, ivTopBg, ivVipState, llAttention,
          llCollect, llNotes, llOrderAll, llRoadBook, llTabAccount, llVip, llWaitDelivery, llWaitPay,
          llWaitReceive, scrollView, tabLayout, toolbar, trJyRecord, trMyCar, trRank, tvAttCount,
          tvCollectCnt, tvDriverRecord, tvIntegralCnt, tvIntegralStore, tvInteralDetail, tvMessageNum,
          tvMyAction, tvMyIntegral, tvMyOrder, tvName, tvOrderAll, tvPersonPage, tvPhone,
          tvRouteBookCnt, tvRouteHelp, tvSignDay, tvTitle, tvTravelsCnt, tvVip, tvVipDesc, tvWBRecord);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and it
    // throws Resources.NotFoundException if these resources do not know the id.
    String resourceName = rootView.getResources().getResourceName(id);
    // A missing view therefore reaches callers as a NullPointerException whose message ends with
    // the resource name, for example id/ivSex when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
