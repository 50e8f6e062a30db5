/*
 * Exposes the map_search_list_fragment layout, a LinearLayout with the RecyclerView rvPoiList,
 * through one typed field. inflate builds the tree and passes it to bind, which fails fast with a
 * NullPointerException naming the id if the list is absent.
 */
package com.norronor.library_amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norronor.library_amap.R;

/**
 * 地图 默认列表 fragment
 */
public final class MapSearchListFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPoiList;

  public MapSearchListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPoiList) {
    this.rootView = rootView;
    this.rvPoiList = rvPoiList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent, when given, only supplies layout params. The view joins it below
    // only if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.map_search_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchListFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rvPoiList;
      // findViewById returns the inferred type, so a view with this id that is not a RecyclerView
      // throws ClassCastException here instead of being reported as missing.
      RecyclerView rvPoiList = rootView.findViewById(id);
      if (rvPoiList == null) {
        break missingId;
      }

      return new MapSearchListFragmentBinding((LinearLayout) rootView, rvPoiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
