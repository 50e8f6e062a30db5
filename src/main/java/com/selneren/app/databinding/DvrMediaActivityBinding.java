/*
 * Binds a tabbed screen: a LinearLayout root with a TabLayout and a ViewPager. bind resolves the
 * tab strip before the pager, so when both are absent only the tab layout's ID appears in the
 * error.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.xiangshuai.am.R;

public final class DvrMediaActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public DvrMediaActivityBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DvrMediaActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }

      ViewPager viewPager = rootView.findViewById(R.id.vp);
      if (viewPager == null) {
        id = R.id.vp;
        break missingId;
      }

      // Both children are non-null here. The cast makes a root of another type fail with
      // ClassCastException rather than with the missing-view error.
      return new DvrMediaActivityBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // id is always assigned before this line, because only the two break statements lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
