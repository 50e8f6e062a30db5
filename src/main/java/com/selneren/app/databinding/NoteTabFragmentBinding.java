/*
 * Binds a FrameLayout-rooted screen with a title ConstraintLayout, two icons, a count text, a
 * TabLayout and a ViewPager. bind resolves the six children by ID in order and returns a binding
 * only when each one exists with its declared type; otherwise it throws with the name of the first
 * missing ID.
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

public final class NoteTabFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView publishIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView messageNumView;

  @NonNull
  public final ViewPager viewPager;

  public NoteTabFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout titleLayout, @NonNull ImageView messageIcon,
      @NonNull ImageView publishIcon, @NonNull TabLayout tabLayout,
      @NonNull TextView messageNumView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.messageIcon = messageIcon;
    this.publishIcon = publishIcon;
    this.tabLayout = tabLayout;
    this.messageNumView = messageNumView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteTabFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // All six IDs come from the imported com.xiangshuai.am set, including ivPublish, which
    // MyNotesActivityBinding also reads from that set.
    missingId: {
      id = R.id.clTitle;
      // clTitle is checked first, so a layout without it reports clTitle even if later views are
      // also missing.
      ConstraintLayout titleLayout = (ConstraintLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView messageIcon = (ImageView) rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.ivPublish;
      ImageView publishIcon = (ImageView) rootView.findViewById(id);
      if (publishIcon == null) {
        break missingId;
      }

      // tabLayout and vp are looked up independently; nothing in bind connects the tabs to the
      // pager, so the caller must do that after bind returns.
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvMessageNum;
      TextView messageNumView = (TextView) rootView.findViewById(id);
      if (messageNumView == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child lookup succeeds; a root of another
      // type throws ClassCastException here.
      return new NoteTabFragmentBinding((FrameLayout) rootView, titleLayout, messageIcon,
          publishIcon, tabLayout, messageNumView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
