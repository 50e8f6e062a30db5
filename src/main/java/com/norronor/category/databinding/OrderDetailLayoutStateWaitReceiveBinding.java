/*
 * Binds the order_detail_layout_state_wait_receive layout to fifteen typed view fields, including
 * a TabLayout and a ViewPager. inflate builds the tree from the layout resource and calls bind on
 * its root; bind can also be given a root inflated elsewhere. bind resolves each id in turn under
 * the root and constructs the instance only when none is missing. Otherwise it throws an exception
 * naming the first id that was not found.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norronor.category.R;

public final class OrderDetailLayoutStateWaitReceiveBinding implements ViewBinding {
  /**
   * Top view of the layout. It must be a LinearLayout, because bind casts its argument to that
   * type before constructing.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnReceive;

  @NonNull
  public final LinearLayout clLogistics;

  @NonNull
  public final FrameLayout flOrderGoodsInfo;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llReceive;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final LinearLayout vAddress;

  @NonNull
  public final ViewPager vpLogistics;

  /**
   * Takes the views exactly as bind found them. Nothing here checks for null, so building an
   * instance directly leaves non-null arguments to the caller.
   */
  public OrderDetailLayoutStateWaitReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReceive, @NonNull LinearLayout clLogistics,
      @NonNull FrameLayout flOrderGoodsInfo, @NonNull ImageView ivState, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llReceive, @NonNull TabLayout tabLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTime, @NonNull TextView tvPhone,
      @NonNull TextView tvReceiver, @NonNull TextView tvState, @NonNull LinearLayout vAddress,
      @NonNull ViewPager vpLogistics) {
    this.rootView = rootView;
    this.btnReceive = btnReceive;
    this.clLogistics = clLogistics;
    this.flOrderGoodsInfo = flOrderGoodsInfo;
    this.ivState = ivState;
    this.ivTopBg = ivTopBg;
    this.llReceive = llReceive;
    this.tabLayout = tabLayout;
    this.tvAddress = tvAddress;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPhone = tvPhone;
    this.tvReceiver = tvReceiver;
    this.tvState = tvState;
    this.vAddress = vAddress;
    this.vpLogistics = vpLogistics;
  }

  /**
   * Returns rootView, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no container
   * LayoutParams until the caller places it.
   */
  @NonNull
  public static OrderDetailLayoutStateWaitReceiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailLayoutStateWaitReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root; false leaves attaching to the
    // check below.
    View root = inflater.inflate(R.layout.order_detail_layout_state_wait_receive, parent, false);
    // A true attachToParent with a null parent leads to addView being called on null, which throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is assigned to a typed local, so a view that has a required id but a
   * different class fails with a ClassCastException rather than a null. The order of lookups
   * decides which missing id gets reported. If only tabLayout and vpLogistics were absent, the
   * exception would name tabLayout, because it is looked up first.
   */
  @NonNull
  public static OrderDetailLayoutStateWaitReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    missingId: {
      id = R.id.btnReceive;
      Button btnReceive = rootView.findViewById(id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.clLogistics;
      LinearLayout clLogistics = rootView.findViewById(id);
      if (clLogistics == null) {
        break missingId;
      }

      id = R.id.flOrderGoodsInfo;
      FrameLayout flOrderGoodsInfo = rootView.findViewById(id);
      if (flOrderGoodsInfo == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llReceive;
      LinearLayout llReceive = rootView.findViewById(id);
      if (llReceive == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.vAddress;
      LinearLayout vAddress = rootView.findViewById(id);
      if (vAddress == null) {
        break missingId;
      }

      id = R.id.vpLogistics;
      ViewPager vpLogistics = rootView.findViewById(id);
      if (vpLogistics == null) {
        break missingId;
      }

      // Only runs after all fifteen lookups succeeded, so each field of the new instance refers to
      // a real view.
      return new OrderDetailLayoutStateWaitReceiveBinding((LinearLayout) rootView, btnReceive,
          clLogistics, flOrderGoodsInfo, ivState, ivTopBg, llReceive, tabLayout, tvAddress,
          tvOrderNo, tvOrderTime, tvPhone, tvReceiver, tvState, vAddress, vpLogistics);
    }
    // Converts the numeric id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
