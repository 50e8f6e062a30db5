/*
 * Inflates or wraps the general_map_activity layout and gives typed fields for its
 * ConstraintLayout root and fourteen child views: the AMap MapView, two RecyclerViews, two
 * buttons, four image views, four linear layouts and one plain View. inflate creates the tree and
 * passes it to bind, which looks up each child by id in a fixed order. The binding is built only
 * when every lookup succeeds. If a layout change drops or renames any of these ids, bind throws at
 * runtime instead of leaving a field null.
 */
package com.norronor.library_amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.norronor.library_amap.R;

public final class GeneralMapActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnNavi;

  @NonNull
  public final Button btnSimulate;

  @NonNull
  public final ImageView ivAddWayPoint;

  @NonNull
  public final ImageView ivDeviceState;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPointExchange;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llRouteLine;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Held exactly as found; the binding forwards no lifecycle calls to this map view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvPoint;

  @NonNull
  public final RecyclerView rvRoute;

  /**
   * Typed as a plain View, so any view class carrying id vBack satisfies the lookup.
   */
  @NonNull
  public final View vBack;

  /**
   * Backed by the resource id v_left, not vLeft; renaming that id in the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout vLeft;

  public GeneralMapActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNavi,
      @NonNull Button btnSimulate, @NonNull ImageView ivAddWayPoint,
      @NonNull ImageView ivDeviceState, @NonNull ImageView ivLocation,
      @NonNull ImageView ivPointExchange, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llRouteLine, @NonNull LinearLayout llSearch, @NonNull MapView mapView,
      @NonNull RecyclerView rvPoint, @NonNull RecyclerView rvRoute, @NonNull View vBack,
      @NonNull LinearLayout vLeft) {
    this.rootView = rootView;
    this.btnNavi = btnNavi;
    this.btnSimulate = btnSimulate;
    this.ivAddWayPoint = ivAddWayPoint;
    this.ivDeviceState = ivDeviceState;
    this.ivLocation = ivLocation;
    this.ivPointExchange = ivPointExchange;
    this.llButton = llButton;
    this.llRouteLine = llRouteLine;
    this.llSearch = llSearch;
    this.mapView = mapView;
    this.rvPoint = rvPoint;
    this.rvRoute = rvRoute;
    this.vBack = vBack;
    this.vLeft = vLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so only the parent's layout params apply; adding to parent
    // happens below when asked, and a null parent then fails.
    View root = inflater.inflate(R.layout.general_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralMapActivityBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; a failed lookup leaves the labeled block with id
    // still set, and the code after the block reports that id.
    int id;
    missingId: {
      // The lookup order decides which id gets reported when several are missing: the first absent
      // one in this sequence, so if both btnNavi and mapView are gone, the message names btnNavi.
      id = R.id.btnNavi;
      Button btnNavi = rootView.findViewById(id);
      if (btnNavi == null) {
        break missingId;
      }

      id = R.id.btnSimulate;
      Button btnSimulate = rootView.findViewById(id);
      if (btnSimulate == null) {
        break missingId;
      }

      id = R.id.ivAddWayPoint;
      ImageView ivAddWayPoint = rootView.findViewById(id);
      if (ivAddWayPoint == null) {
        break missingId;
      }

      id = R.id.ivDeviceState;
      ImageView ivDeviceState = rootView.findViewById(id);
      if (ivDeviceState == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivPointExchange;
      ImageView ivPointExchange = rootView.findViewById(id);
      if (ivPointExchange == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llRouteLine;
      LinearLayout llRouteLine = rootView.findViewById(id);
      if (llRouteLine == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rvPoint;
      RecyclerView rvPoint = rootView.findViewById(id);
      if (rvPoint == null) {
        break missingId;
      }

      id = R.id.rvRoute;
      RecyclerView rvRoute = rootView.findViewById(id);
      if (rvRoute == null) {
        break missingId;
      }

      id = R.id.vBack;
      View vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.v_left;
      LinearLayout vLeft = rootView.findViewById(id);
      if (vLeft == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast requires the layout root to
      // be a ConstraintLayout.
      return new GeneralMapActivityBinding((ConstraintLayout) rootView, btnNavi, btnSimulate,
          ivAddWayPoint, ivDeviceState, ivLocation, ivPointExchange, llButton, llRouteLine,
          llSearch, mapView, rvPoint, rvRoute, vBack, vLeft);
    }
    // Turns the id of the first missing view into its resource name, for example
    // "com.norronor.library_amap:id/mapView", for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
