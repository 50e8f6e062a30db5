/*
 * Gives typed access to the children of a view whose root is a LinearLayout: a FrameLayout, a
 * CustomInterceptTabLayout, a plain View and a TabViewPager. bind finds these four children in
 * that order and throws a NullPointerException naming the first absent one. Otherwise it returns
 * them wrapped together with the root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;
import com.norronor.app.base.tab.TabViewPager;

import library.common.framework.ui.widget.CustomInterceptTabLayout;

public final class MainTabActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTabService;

  @NonNull
  public final CustomInterceptTabLayout tabLayout;

  @NonNull
  public final View viewLine;

  @NonNull
  public final TabViewPager vp;

  public MainTabActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTabService,
      @NonNull CustomInterceptTabLayout tabLayout, @NonNull View viewLine,
      @NonNull TabViewPager vp) {
    this.rootView = rootView;
    this.flTabService = flTabService;
    this.tabLayout = tabLayout;
    this.viewLine = viewLine;
    this.vp = vp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // tabLayout and vp are typed as custom classes. A view of another class under those IDs makes
    // the typed assignment throw ClassCastException instead of reaching the null check.
    missingId: {
      id = R.id.flTabService;
      FrameLayout flTabService = rootView.findViewById(id);
      if (flTabService == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomInterceptTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp;
      TabViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which here matches both the field order and
      // the lookup order. getRoot later returns this same LinearLayout.
      return new MainTabActivityBinding((LinearLayout) rootView, flTabService, tabLayout, viewLine,
          vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
