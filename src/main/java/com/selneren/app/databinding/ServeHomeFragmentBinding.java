/*
 * Wraps a FrameLayout screen built around a TabLayout and a ViewPager, along with a toolbar, an
 * add-device icon, a message icon and a message-count text. The static bind method resolves six
 * ids beneath the root in order and throws a NullPointerException naming the first one not found.
 * Otherwise it returns a binding whose final fields point at those views.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.xiangshuai.am.R;

public final class ServeHomeFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView addDeviceIcon;

  @NonNull
  public final ImageView messageIcon;

  /**
   * Looked up with R.id.tabLayout, the same id name that ServeOtherActivityBinding casts to a
   * TableLayout, so the type found depends on which layout is bound.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView messageCountText;

  @NonNull
  public final ViewPager viewPager;

  public ServeHomeFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView addDeviceIcon,
      @NonNull ImageView messageIcon, @NonNull TabLayout tabLayout, @NonNull LinearLayout toolbar,
      @NonNull TextView messageCountText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addDeviceIcon = addDeviceIcon;
    this.messageIcon = messageIcon;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.messageCountText = messageCountText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * If the tab strip and the pager are both absent, id is R.id.tabLayout when the block is left,
   * because tabLayout is looked up third and vp last.
   */
  @NonNull
  public static ServeHomeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivAddDevice;
      ImageView addDeviceIcon = (ImageView) rootView.findViewById(id);
      if (addDeviceIcon == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView messageIcon = (ImageView) rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The toolbar id is taken from a different R class than the other five lookups, so the
      // toolbar view must use that class's id.
      id = com.norronor.amap.R.id.toolbar;
      LinearLayout toolbar = (LinearLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMessageNum;
      TextView messageCountText = (TextView) rootView.findViewById(id);
      if (messageCountText == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The unchecked cast here throws ClassCastException for a root that is not a FrameLayout.
      return new ServeHomeFragmentBinding((FrameLayout) rootView, addDeviceIcon, messageIcon,
          tabLayout, toolbar, messageCountText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
