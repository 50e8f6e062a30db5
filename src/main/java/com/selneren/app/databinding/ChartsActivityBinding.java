/*
 * Collects the views of a screen whose root is a ConstraintLayout: two ImageViews, two
 * FrameLayouts, a TabLayout, two TextViews and a ViewPager. bind() looks up the eight children in
 * a fixed order and returns a holder only when each one exists, so a holder from bind() has no
 * null fields. The first absent ID ends the search and is named in the thrown
 * NullPointerException. The root itself is cast, not looked up.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.xiangshuai.am.R;

public final class ChartsActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final FrameLayout switchLayout;

  @NonNull
  public final FrameLayout tabLayoutContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView switchAreaText;

  @NonNull
  public final TextView switchNationwideText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor assigns by position, so swapping two same-typed arguments, such as the two
   * FrameLayouts or the two TextViews, still compiles but wires the wrong view to a field.
   */
  public ChartsActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView shareButton,
      @NonNull FrameLayout switchLayout, @NonNull FrameLayout tabLayoutContainer,
      @NonNull ImageView backButton, @NonNull TabLayout tabLayout,
      @NonNull TextView switchAreaText, @NonNull TextView switchNationwideText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.shareButton = shareButton;
    this.switchLayout = switchLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.switchAreaText = switchAreaText;
    this.switchNationwideText = switchNationwideText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartsActivityBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the first missing view.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order; if both btnShare and vp are missing, only
      // btnShare is reported.
      id = R.id.btnShare;
      ImageView btnShare = (ImageView) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.flSwitch;
      FrameLayout flSwitch = (FrameLayout) rootView.findViewById(id);
      if (flSwitch == null) {
        break missingId;
      }

      id = R.id.flTabLayout;
      FrameLayout flTabLayout = (FrameLayout) rootView.findViewById(id);
      if (flTabLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout is the Material components class; a plain view at this ID fails the cast with
      // ClassCastException, not the missing-view error.
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvSwitchArea;
      TextView tvSwitchArea = (TextView) rootView.findViewById(id);
      if (tvSwitchArea == null) {
        break missingId;
      }

      id = R.id.tvSwitchNationwide;
      TextView tvSwitchNationwide = (TextView) rootView.findViewById(id);
      if (tvSwitchNationwide == null) {
        break missingId;
      }

      id = R.id.vp;
      // vp is looked up last, so its absence is reported only after the other seven lookups
      // succeed.
      ViewPager vp = (ViewPager) rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Only now is the root cast; a root that is not a ConstraintLayout throws ClassCastException
      // after all eight children were found.
      return new ChartsActivityBinding((ConstraintLayout) rootView, btnShare, flSwitch, flTabLayout,
          ivBack, tabLayout, tvSwitchArea, tvSwitchNationwide, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
