/*
 * Binds the map_search_single_head_layout header, a LinearLayout root with an EditText, a
 * TextView, a plain View and an ImageView. MapSearchActivityBinding reaches this type by calling
 * bind on its included llSingleSearch view, while inflate serves standalone use; both routes end
 * in the same id checks. The four children are required and looked up in a fixed order.
 */
package com.norronor.library_amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronor.library_amap.R;

/**
 * 地图默认列表 单点返回搜索
 */
public final class MapSearchSingleHeadLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvCurrentPoint;

  @NonNull
  public final View vBack;

  /**
   * This field is typed ImageView, unlike vBack, which is a plain View; the lookup in bind
   * enforces that type.
   */
  @NonNull
  public final ImageView vClearSearch;

  public MapSearchSingleHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull TextView tvCurrentPoint, @NonNull View vBack,
      @NonNull ImageView vClearSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.tvCurrentPoint = tvCurrentPoint;
    this.vBack = vBack;
    this.vClearSearch = vClearSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchSingleHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchSingleHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_search_single_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchSingleHeadLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tvCurrentPoint;
      TextView tvCurrentPoint = rootView.findViewById(id);
      if (tvCurrentPoint == null) {
        break missingId;
      }

      id = R.id.vBack;
      // Only vBack is fetched as a plain View, so its widget class may change without touching
      // this binding.
      View vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vClearSearch;
      // If the view with id vClearSearch is not an ImageView, the inferred cast from findViewById
      // throws ClassCastException rather than reaching the missing-id error.
      ImageView vClearSearch = rootView.findViewById(id);
      if (vClearSearch == null) {
        break missingId;
      }

      return new MapSearchSingleHeadLayoutBinding((LinearLayout) rootView, etSearch,
          tvCurrentPoint, vBack, vClearSearch);
    }
    // This line is reached only after a break, so id names the first missing child. For example,
    // it is R.id.tvCurrentPoint when etSearch exists but tvCurrentPoint does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
