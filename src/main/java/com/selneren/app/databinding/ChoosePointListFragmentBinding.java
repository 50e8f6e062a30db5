/*
 * Binds the point list fragment: a LinearLayout root and a RecyclerView, rvPoiList. bind searches
 * the root's subtree for that ID and returns the binding. If nothing matches, it throws a
 * NullPointerException naming the ID, and getRoot gives back the same root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

/**
 * Holds the point list RecyclerView; its ID comes from com.norronor.amap.R.
 */
public final class ChoosePointListFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPoiList;

  public ChoosePointListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPoiList) {
    this.rootView = rootView;
    this.rvPoiList = rvPoiList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePointListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvPoiList;
      RecyclerView rvPoiList = (RecyclerView) rootView.findViewById(id);
      if (rvPoiList == null) {
        break missingId;
      }

      return new ChoosePointListFragmentBinding((LinearLayout) rootView, rvPoiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
