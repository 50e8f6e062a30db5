/*
 * Binds the map_search_multi_head_layout header, a ConstraintLayout holding a Button, an
 * ImageView, a RecyclerView and a plain View. It can be inflated on its own, but
 * MapSearchActivityBinding.bind also calls bind on the included llMultiSearch view. Any change to
 * the children here therefore also changes what that outer bind requires. Every child is
 * mandatory, and the first absent one, in the order checked, aborts with its id.
 */
package com.norronor.library_amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norronor.library_amap.R;

/**
 * 地图默认列表 多点返回搜索
 */
public final class MapSearchMultiHeadLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivAddWayPoint;

  @NonNull
  public final RecyclerView rvPoints;

  @NonNull
  public final View vMultiBack;

  public MapSearchMultiHeadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivAddWayPoint,
      @NonNull RecyclerView rvPoints, @NonNull View vMultiBack) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivAddWayPoint = ivAddWayPoint;
    this.rvPoints = rvPoints;
    this.vMultiBack = vMultiBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchMultiHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchMultiHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the header take the parent's layout params. It is
    // added to parent only when attachToParent is set.
    View root = inflater.inflate(R.layout.map_search_multi_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchMultiHeadLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivAddWayPoint;
      ImageView ivAddWayPoint = rootView.findViewById(id);
      if (ivAddWayPoint == null) {
        break missingId;
      }

      id = R.id.rvPoints;
      RecyclerView rvPoints = rootView.findViewById(id);
      if (rvPoints == null) {
        break missingId;
      }

      id = R.id.vMultiBack;
      // vMultiBack is requested as a plain View, so any widget type with this id is accepted; only
      // its presence is checked.
      View vMultiBack = rootView.findViewById(id);
      if (vMultiBack == null) {
        break missingId;
      }

      // Whether it is inflated here or reached through the activity layout, the root must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new MapSearchMultiHeadLayoutBinding((ConstraintLayout) rootView, btnConfirm,
          ivAddWayPoint, rvPoints, vMultiBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
