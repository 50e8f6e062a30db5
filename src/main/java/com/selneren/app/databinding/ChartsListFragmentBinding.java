/*
 * Collects the views of a layout whose root is a SmartRefreshLayout: an AppBarLayout, a
 * ConstraintLayout section, four RoundImageViews, three LinearLayouts, a RecyclerView and ten
 * TextViews. bind() looks up each child by ID in field order. It stops at the first one missing
 * and throws a NullPointerException naming it, and otherwise hands every view to the constructor.
 * The refresh layout field is not looked up: it is the root cast to SmartRefreshLayout, so
 * rootView and listRefreshLayout point at the same object. Several field names differ from their
 * layout IDs, as with mineRankLayout for clMineRank and rankRecyclerView for rv.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;

public final class ChartsListFragmentBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout mineRankLayout;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final RoundImageView firstAvatarImage;

  @NonNull
  public final RoundImageView secondAvatarImage;

  @NonNull
  public final RoundImageView thirdAvatarImage;

  @NonNull
  public final LinearLayout topNo1Layout;

  @NonNull
  public final LinearLayout topNo2Layout;

  @NonNull
  public final LinearLayout topNo3Layout;

  @NonNull
  public final RecyclerView rankRecyclerView;

  /**
   * Not a child view: bind() fills it with the root, so calls made through this field act on the
   * root itself.
   */
  @NonNull
  public final SmartRefreshLayout listRefreshLayout;

  @NonNull
  public final TextView firstNameText;

  @NonNull
  public final TextView firstValueText;

  @NonNull
  public final TextView mineText;

  @NonNull
  public final TextView mineSortText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankingValueText;

  @NonNull
  public final TextView secondNameText;

  @NonNull
  public final TextView secondValueText;

  @NonNull
  public final TextView thirdNameText;

  @NonNull
  public final TextView thirdValueText;

  /**
   * Twenty-two arguments are assigned by position; many of the TextView and RoundImageView
   * parameters share a type, so swapping two of them compiles but binds the wrong views.
   */
  public ChartsListFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout mineRankLayout,
      @NonNull RoundImageView avatarImage, @NonNull RoundImageView firstAvatarImage,
      @NonNull RoundImageView secondAvatarImage, @NonNull RoundImageView thirdAvatarImage,
      @NonNull LinearLayout topNo1Layout, @NonNull LinearLayout topNo2Layout,
      @NonNull LinearLayout topNo3Layout, @NonNull RecyclerView rankRecyclerView,
      @NonNull SmartRefreshLayout listRefreshLayout, @NonNull TextView firstNameText,
      @NonNull TextView firstValueText, @NonNull TextView mineText,
      @NonNull TextView mineSortText, @NonNull TextView nameText,
      @NonNull TextView rankingValueText, @NonNull TextView secondNameText,
      @NonNull TextView secondValueText, @NonNull TextView thirdNameText,
      @NonNull TextView thirdValueText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.mineRankLayout = mineRankLayout;
    this.avatarImage = avatarImage;
    this.firstAvatarImage = firstAvatarImage;
    this.secondAvatarImage = secondAvatarImage;
    this.thirdAvatarImage = thirdAvatarImage;
    this.topNo1Layout = topNo1Layout;
    this.topNo2Layout = topNo2Layout;
    this.topNo3Layout = topNo3Layout;
    this.rankRecyclerView = rankRecyclerView;
    this.listRefreshLayout = listRefreshLayout;
    this.firstNameText = firstNameText;
    this.firstValueText = firstValueText;
    this.mineText = mineText;
    this.mineSortText = mineSortText;
    this.nameText = nameText;
    this.rankingValueText = rankingValueText;
    this.secondNameText = secondNameText;
    this.secondValueText = secondValueText;
    this.thirdNameText = thirdNameText;
    this.thirdValueText = thirdValueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartsListFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the first missing view.
    int id;
    missingId: {
      // Checked first, so when several views are missing the message always names app_bar.
      id = R.id.app_bar;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clMineRank;
      ConstraintLayout clMineRank = (ConstraintLayout) rootView.findViewById(id);
      if (clMineRank == null) {
        break missingId;
      }

      // ivAvatar is the same R field ChartsUserItemBinding reads for its avatarImage; here it is
      // separate from the three ranked avatars that follow.
      id = R.id.ivAvatar;
      RoundImageView avatarImage = (RoundImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivFirstAvatar;
      RoundImageView firstAvatarImage = (RoundImageView) rootView.findViewById(id);
      if (firstAvatarImage == null) {
        break missingId;
      }

      id = R.id.ivSecondAvatar;
      RoundImageView secondAvatarImage = (RoundImageView) rootView.findViewById(id);
      if (secondAvatarImage == null) {
        break missingId;
      }

      id = R.id.ivThirdAvatar;
      RoundImageView thirdAvatarImage = (RoundImageView) rootView.findViewById(id);
      if (thirdAvatarImage == null) {
        break missingId;
      }

      // The three LinearLayouts are checked in the order 1, 2, 3, and the first absent one is the
      // one reported.
      id = R.id.llTopNo1;
      LinearLayout topNo1Layout = (LinearLayout) rootView.findViewById(id);
      if (topNo1Layout == null) {
        break missingId;
      }

      id = R.id.llTopNo2;
      LinearLayout topNo2Layout = (LinearLayout) rootView.findViewById(id);
      if (topNo2Layout == null) {
        break missingId;
      }

      id = R.id.llTopNo3;
      LinearLayout topNo3Layout = (LinearLayout) rootView.findViewById(id);
      if (topNo3Layout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rankRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (rankRecyclerView == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root is reused as the refresh layout, and a
      // root of another type throws ClassCastException at this point, midway through the lookups.
      SmartRefreshLayout listRefreshLayout = (SmartRefreshLayout) rootView;

      // Lookups resume only after the root cast, so a TextView missing below is reported only if
      // that cast succeeded.
      id = R.id.tvFirstName;
      TextView firstNameText = (TextView) rootView.findViewById(id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.tvFirstValue;
      TextView firstValueText = (TextView) rootView.findViewById(id);
      if (firstValueText == null) {
        break missingId;
      }

      // The locals tvMine, tvMineSort and tvRankingValue keep their ID names and reach the
      // mineText, mineSortText and rankingValueText parameters by position alone.
      id = R.id.tvMine;
      TextView tvMine = (TextView) rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tvMineSort;
      TextView tvMineSort = (TextView) rootView.findViewById(id);
      if (tvMineSort == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvRankingValue;
      TextView tvRankingValue = (TextView) rootView.findViewById(id);
      if (tvRankingValue == null) {
        break missingId;
      }

      id = R.id.tvSecondName;
      TextView secondNameText = (TextView) rootView.findViewById(id);
      if (secondNameText == null) {
        break missingId;
      }

      id = R.id.tvSecondValue;
      TextView secondValueText = (TextView) rootView.findViewById(id);
      if (secondValueText == null) {
        break missingId;
      }

      id = R.id.tvThirdName;
      TextView thirdNameText = (TextView) rootView.findViewById(id);
      if (thirdNameText == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty child IDs were found.
      id = R.id.tvThirdValue;
      TextView thirdValueText = (TextView) rootView.findViewById(id);
      if (thirdValueText == null) {
        break missingId;
      }

      // Argument order must mirror the constructor's parameter order; the root is passed once as
      // rootView and again through listRefreshLayout.
      return new ChartsListFragmentBinding((SmartRefreshLayout) rootView, appBarLayout,
          clMineRank, avatarImage, firstAvatarImage, secondAvatarImage, thirdAvatarImage,
          topNo1Layout, topNo2Layout, topNo3Layout, rankRecyclerView, listRefreshLayout,
          firstNameText, firstValueText, tvMine, tvMineSort, nameText, tvRankingValue,
          secondNameText, secondValueText, thirdNameText, thirdValueText);
    }
    // Reached only by a break, with id set to the last ID tried, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
