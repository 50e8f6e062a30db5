/*
 * Resolves thirty-two required child views under a LinearLayout root, one findViewById call each,
 * in alphabetical order of field name, and passes them with the root to the constructor, which
 * stores each in a public final field. Callers read the fields directly, and getRoot returns the
 * root that bind received. The first child that cannot be found ends binding with a
 * NullPointerException naming that child's resource. A layout that drops one of these views
 * therefore fails when bind runs, not later when the field is used.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiangshuai.am.R;
import com.norronor.app.base.banner.RoundBanner;
import com.norronor.app.widget.LabelTextView;

/**
 * Instances hold no state beyond these view references, and nothing is reassigned after
 * construction, so one binding stays tied to the one view tree it was built from.
 */
public final class ActionDetailActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clActionIntroduce;

  @NonNull
  public final ConstraintLayout clJoinUser;

  /**
   * Field, parameter and R.id constant all use this spelling as written, so renaming any one of
   * them must be matched in the others.
   */
  @NonNull
  public final CoordinatorLayout coorinatorLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LabelTextView labelTitle;

  @NonNull
  public final LinearLayout llActionDetail;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommentEmpty;

  @NonNull
  public final RoundBanner roundBanner;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvJoinUser;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * toolbar and toolbarSpace are both Toolbar, just as rvComment and rvJoinUser are both
   * RecyclerView, so only argument order keeps each pair apart.
   */
  @NonNull
  public final Toolbar toolbarSpace;

  @NonNull
  public final TextView tvActionAddress;

  @NonNull
  public final TextView tvActionCollect;

  @NonNull
  public final TextView tvActionSee;

  @NonNull
  public final TextView tvActionTime;

  @NonNull
  public final TextView tvBannerIndex;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCnt;

  @NonNull
  public final TextView tvJoinCnt;

  @NonNull
  public final TextView tvJoinUser;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvUserAll;

  @NonNull
  public final WebView webView;

  public ActionDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout clActionIntroduce,
      @NonNull ConstraintLayout clJoinUser, @NonNull CoordinatorLayout coorinatorLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull LabelTextView labelTitle,
      @NonNull LinearLayout llActionDetail, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llCommentEmpty, @NonNull RoundBanner roundBanner,
      @NonNull RecyclerView rvComment, @NonNull RecyclerView rvJoinUser,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull Toolbar toolbarSpace, @NonNull TextView tvActionAddress,
      @NonNull TextView tvActionCollect, @NonNull TextView tvActionSee,
      @NonNull TextView tvActionTime, @NonNull TextView tvBannerIndex, @NonNull TextView tvCollect,
      @NonNull TextView tvComment, @NonNull TextView tvCommentCnt, @NonNull TextView tvJoinCnt,
      @NonNull TextView tvJoinUser, @NonNull TextView tvState, @NonNull TextView tvTopTitle,
      @NonNull TextView tvUserAll, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnConfirm = btnConfirm;
    this.clActionIntroduce = clActionIntroduce;
    this.clJoinUser = clJoinUser;
    this.coorinatorLayout = coorinatorLayout;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.labelTitle = labelTitle;
    this.llActionDetail = llActionDetail;
    this.llComment = llComment;
    this.llCommentEmpty = llCommentEmpty;
    this.roundBanner = roundBanner;
    this.rvComment = rvComment;
    this.rvJoinUser = rvJoinUser;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarSpace = toolbarSpace;
    this.tvActionAddress = tvActionAddress;
    this.tvActionCollect = tvActionCollect;
    this.tvActionSee = tvActionSee;
    this.tvActionTime = tvActionTime;
    this.tvBannerIndex = tvBannerIndex;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvCommentCnt = tvCommentCnt;
    this.tvJoinCnt = tvJoinCnt;
    this.tvJoinUser = tvJoinUser;
    this.tvState = tvState;
    this.tvTopTitle = tvTopTitle;
    this.tvUserAll = tvUserAll;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order the fields are declared, and the labeled block means the first null
   * ends them. When several views are missing, only the one whose name sorts first is reported;
   * with both tvState and webView absent, the error names tvState.
   */
  @NonNull
  public static ActionDetailActivityBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it identifies the view that came back
    // null; the block's first statement assigns it, which satisfies Java's definite-assignment
    // rule for its use after the block.
    int id;
    missingId: {
      id = R.id.appBar;
      // findViewById searches the root and its descendants and is generic, so this assignment
      // casts the result to the declared type. A view with this id but an unrelated class throws
      // ClassCastException here instead of being treated as missing.
      AppBarLayout appBar = rootView.findViewById(R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      // btnConfirm, toolbar and webView resolve through com.norronor.amap.R while the rest use the
      // imported R, so each id must stay defined in the class it is read from.
      id = com.norronor.amap.R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(com.norronor.amap.R.id.btnConfirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clActionIntroduce;
      ConstraintLayout clActionIntroduce = rootView.findViewById(R.id.clActionIntroduce);
      if (clActionIntroduce == null) {
        break missingId;
      }

      id = R.id.clJoinUser;
      ConstraintLayout clJoinUser = rootView.findViewById(R.id.clJoinUser);
      if (clJoinUser == null) {
        break missingId;
      }

      id = R.id.coorinatorLayout;
      CoordinatorLayout coorinatorLayout = rootView.findViewById(R.id.coorinatorLayout);
      if (coorinatorLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(R.id.ivShare);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      // LabelTextView, and below it RoundBanner and SmartRefreshLayout, are custom types, so the
      // view carrying each id must be that class or a subclass for the assignment's cast to
      // succeed.
      LabelTextView labelTitle = rootView.findViewById(R.id.labelTitle);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.llActionDetail;
      LinearLayout llActionDetail = rootView.findViewById(R.id.llActionDetail);
      if (llActionDetail == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = rootView.findViewById(R.id.llComment);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llCommentEmpty;
      LinearLayout llCommentEmpty = rootView.findViewById(R.id.llCommentEmpty);
      if (llCommentEmpty == null) {
        break missingId;
      }

      id = R.id.roundBanner;
      RoundBanner roundBanner = rootView.findViewById(R.id.roundBanner);
      if (roundBanner == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = rootView.findViewById(R.id.rvComment);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rvJoinUser;
      RecyclerView rvJoinUser = rootView.findViewById(R.id.rvJoinUser);
      if (rvJoinUser == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(com.norronor.amap.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarSpace;
      // If the layout repeats an id, findViewById returns the first match it meets in the tree, so
      // a duplicated toolbarSpace, or any other repeated id, binds only that occurrence.
      Toolbar toolbarSpace = rootView.findViewById(R.id.toolbarSpace);
      if (toolbarSpace == null) {
        break missingId;
      }

      id = R.id.tvActionAddress;
      TextView tvActionAddress = rootView.findViewById(R.id.tvActionAddress);
      if (tvActionAddress == null) {
        break missingId;
      }

      id = R.id.tvActionCollect;
      TextView tvActionCollect = rootView.findViewById(R.id.tvActionCollect);
      if (tvActionCollect == null) {
        break missingId;
      }

      id = R.id.tvActionSee;
      TextView tvActionSee = rootView.findViewById(R.id.tvActionSee);
      if (tvActionSee == null) {
        break missingId;
      }

      id = R.id.tvActionTime;
      TextView tvActionTime = rootView.findViewById(R.id.tvActionTime);
      if (tvActionTime == null) {
        break missingId;
      }

      id = R.id.tvBannerIndex;
      TextView tvBannerIndex = rootView.findViewById(R.id.tvBannerIndex);
      if (tvBannerIndex == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = rootView.findViewById(R.id.tvCollect);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(R.id.tvComment);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentCnt;
      TextView tvCommentCnt = rootView.findViewById(R.id.tvCommentCnt);
      if (tvCommentCnt == null) {
        break missingId;
      }

      id = R.id.tvJoinCnt;
      TextView tvJoinCnt = rootView.findViewById(R.id.tvJoinCnt);
      if (tvJoinCnt == null) {
        break missingId;
      }

      id = R.id.tvJoinUser;
      TextView tvJoinUser = rootView.findViewById(R.id.tvJoinUser);
      if (tvJoinUser == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(R.id.tvState);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = rootView.findViewById(R.id.tvTopTitle);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tvUserAll;
      TextView tvUserAll = rootView.findViewById(R.id.tvUserAll);
      if (tvUserAll == null) {
        break missingId;
      }

      // Being last, this lookup runs only once the thirty-one earlier ones have succeeded, so a
      // layout missing just the WebView still performs every other search first.
      id = com.norronor.amap.R.id.webView;
      WebView webView = rootView.findViewById(com.norronor.amap.R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type throws ClassCastException at this point, after all lookups have passed.
      return new ActionDetailActivityBinding((LinearLayout) rootView, appBar, btnConfirm,
          clActionIntroduce, clJoinUser, coorinatorLayout, ivBack, ivShare, labelTitle,
          llActionDetail, llComment, llCommentEmpty, roundBanner, rvComment, rvJoinUser,
          smartRefreshLayout, tabLayout, toolbar, toolbarSpace, tvActionAddress, tvActionCollect,
          tvActionSee, tvActionTime, tvBannerIndex, tvCollect, tvComment, tvCommentCnt, tvJoinCnt,
          tvJoinUser, tvState, tvTopTitle, tvUserAll, webView);
    }
    // getResourceName turns the numeric id into its resource name in package:type/entry form, and
    // concat prefixes the fixed message; a missing tvUserAll yields a message ending in
    // id/tvUserAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
