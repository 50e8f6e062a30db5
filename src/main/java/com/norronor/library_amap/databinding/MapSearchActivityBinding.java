/*
 * Binds the map_search_activity layout, a LinearLayout root with two FrameLayouts and two nested
 * header layouts, each wrapped by its own binding. bind checks the ids one by one and, for each
 * header, calls that header's bind, so one call resolves the whole tree and the caller gets both
 * header bindings ready to use. The first missing view, at either level, stops the process with an
 * exception naming its id.
 */
package com.norronor.library_amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronor.library_amap.R;

/**
 * 地图检索展示
 */
public final class MapSearchActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MapSearchMultiHeadLayoutBinding llMultiSearch;

  @NonNull
  public final MapSearchSingleHeadLayoutBinding llSingleSearch;

  public MapSearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSearch, @NonNull FrameLayout frameLayout,
      @NonNull MapSearchMultiHeadLayoutBinding llMultiSearch,
      @NonNull MapSearchSingleHeadLayoutBinding llSingleSearch) {
    this.rootView = rootView;
    this.flSearch = flSearch;
    this.frameLayout = frameLayout;
    this.llMultiSearch = llMultiSearch;
    this.llSingleSearch = llSingleSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.flSearch;
      FrameLayout flSearch = rootView.findViewById(id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.llMultiSearch;
      // Included headers are looked up as a plain View because the nested bind checks their root
      // type by casting it to its own root class.
      View llMultiSearch = rootView.findViewById(id);
      if (llMultiSearch == null) {
        break missingId;
      }
      // If this header lacks one of its own children, the nested bind throws with that inner id
      // before llSingleSearch is looked up. The error can then name a view that is not in this
      // layout file.
      MapSearchMultiHeadLayoutBinding binding_llMultiSearch = MapSearchMultiHeadLayoutBinding.bind(llMultiSearch);

      id = R.id.llSingleSearch;
      View llSingleSearch = rootView.findViewById(id);
      if (llSingleSearch == null) {
        break missingId;
      }
      MapSearchSingleHeadLayoutBinding binding_llSingleSearch = MapSearchSingleHeadLayoutBinding.bind(llSingleSearch);

      // The root cast assumes map_search_activity has a LinearLayout at its top; otherwise it
      // throws ClassCastException.
      return new MapSearchActivityBinding((LinearLayout) rootView, flSearch, frameLayout,
          binding_llMultiSearch, binding_llSingleSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
