/*
 * Binds a map screen: a ConstraintLayout root with a DrawableCenterTextView confirm control and a
 * MapView. bind resolves the confirm control first and the map second, drawing the two IDs from
 * different R classes. It throws a NullPointerException naming the first ID it cannot find.
 */
package com.selneren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.norronor.amap.R;
import com.norronor.app.widget.DrawableCenterTextView;

public final class ElectronicFenceActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DrawableCenterTextView confirmButton;

  @NonNull
  public final MapView mapView;

  public ElectronicFenceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableCenterTextView confirmButton, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ElectronicFenceActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnConfirm is resolved through com.norronor.amap.R, the file's imported R class.
      DrawableCenterTextView confirmButton = rootView.findViewById(R.id.btnConfirm);
      if (confirmButton == null) {
        id = R.id.btnConfirm;
        break missingId;
      }

      // mapView is resolved through the fully qualified R class, not the imported one, so its ID
      // must exist under that class.
      MapView mapView = rootView.findViewById(com.xiangshuai.am.R.id.mapView);
      if (mapView == null) {
        id = com.xiangshuai.am.R.id.mapView;
        break missingId;
      }

      // Both views are non-null here. The root cast throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new ElectronicFenceActivityBinding((ConstraintLayout) rootView, confirmButton, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
