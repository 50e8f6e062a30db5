/*
 * Binds a RelativeLayout screen holding a MapView, twelve TextViews, two LinearLayouts and one
 * untyped View, sixteen children in all. bind looks them up one by one in field order, stops at
 * the first that is absent and throws NullPointerException naming it. Only when all sixteen are
 * found is the root cast and the binding built. The binding keeps no state beyond these final
 * references.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.xiangshuai.am.R;

public final class DriverTrackDetailActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvAveSpeed;

  @NonNull
  public final TextView tvDriverFastSpeed;

  @NonNull
  public final TextView tvDriverFastSpeedUnit;

  @NonNull
  public final TextView tvDriverSpeedUnit;

  @NonNull
  public final TextView tvDriverTime;

  @NonNull
  public final TextView tvDriverTimeUnit;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvOil;

  @NonNull
  public final TextView tvOilUnit;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vBack;

  @NonNull
  public final LinearLayout vLeft;

  /**
   * Takes the root plus all sixteen children in the same order bind passes them. Since most
   * parameters are TextViews, swapping two arguments still compiles and silently points fields at
   * the wrong views.
   */
  public DriverTrackDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull MapView mapView, @NonNull TextView tvAveSpeed,
      @NonNull TextView tvDriverFastSpeed, @NonNull TextView tvDriverFastSpeedUnit,
      @NonNull TextView tvDriverSpeedUnit, @NonNull TextView tvDriverTime,
      @NonNull TextView tvDriverTimeUnit, @NonNull TextView tvEnd, @NonNull TextView tvOil,
      @NonNull TextView tvOilUnit, @NonNull TextView tvSpeed, @NonNull TextView tvStart,
      @NonNull TextView tvTime, @NonNull View vBack, @NonNull LinearLayout vLeft) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.mapView = mapView;
    this.tvAveSpeed = tvAveSpeed;
    this.tvDriverFastSpeed = tvDriverFastSpeed;
    this.tvDriverFastSpeedUnit = tvDriverFastSpeedUnit;
    this.tvDriverSpeedUnit = tvDriverSpeedUnit;
    this.tvDriverTime = tvDriverTime;
    this.tvDriverTimeUnit = tvDriverTimeUnit;
    this.tvEnd = tvEnd;
    this.tvOil = tvOil;
    this.tvOilUnit = tvOilUnit;
    this.tvSpeed = tvSpeed;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.vBack = vBack;
    this.vLeft = vLeft;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call does up to sixteen findViewById searches and allocates a new binding, so binding
   * once per inflated view and keeping the result avoids repeating the searches.
   */
  @NonNull
  public static DriverTrackDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutContent;
      LinearLayout layoutContent = (LinearLayout) rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The view found under this id must be a MapView instance; any other class throws
      // ClassCastException at the cast rather than the missing-view error.
      MapView mapView = (MapView) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvAveSpeed;
      TextView tvAveSpeed = (TextView) rootView.findViewById(id);
      if (tvAveSpeed == null) {
        break missingId;
      }

      id = R.id.tvDriverFastSpeed;
      TextView tvDriverFastSpeed = (TextView) rootView.findViewById(id);
      if (tvDriverFastSpeed == null) {
        break missingId;
      }

      id = R.id.tvDriverFastSpeedUnit;
      TextView tvDriverFastSpeedUnit = (TextView) rootView.findViewById(id);
      if (tvDriverFastSpeedUnit == null) {
        break missingId;
      }

      // This screen looks up tvSpeed and tvDriverSpeedUnit, while DriverTrackItemBinding has
      // tvAveSpeedUnit instead, so the two layouts do not share the same set of ids.
      id = R.id.tvDriverSpeedUnit;
      TextView tvDriverSpeedUnit = (TextView) rootView.findViewById(id);
      if (tvDriverSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvDriverTime;
      TextView tvDriverTime = (TextView) rootView.findViewById(id);
      if (tvDriverTime == null) {
        break missingId;
      }

      id = R.id.tvDriverTimeUnit;
      TextView tvDriverTimeUnit = (TextView) rootView.findViewById(id);
      if (tvDriverTimeUnit == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = (TextView) rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvOil;
      TextView tvOil = (TextView) rootView.findViewById(id);
      if (tvOil == null) {
        break missingId;
      }

      id = R.id.tvOilUnit;
      TextView tvOilUnit = (TextView) rootView.findViewById(id);
      if (tvOilUnit == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = (TextView) rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = (TextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // tvTime and vBack take their ids from com.norronor.amap.R; every other id is from
      // com.xiangshuai.am.R.
      id = com.norronor.amap.R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.vBack;
      // vBack is taken as a plain View with no cast, so any widget type carrying this id is
      // accepted; only its absence fails.
      View vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vLeft;
      LinearLayout vLeft = (LinearLayout) rootView.findViewById(id);
      if (vLeft == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root happens only here, after all sixteen lookups, so a
      // wrong root type surfaces only when every child is present.
      return new DriverTrackDetailActivityBinding((RelativeLayout) rootView, layoutContent, mapView,
          tvAveSpeed, tvDriverFastSpeed, tvDriverFastSpeedUnit, tvDriverSpeedUnit, tvDriverTime,
          tvDriverTimeUnit, tvEnd, tvOil, tvOilUnit, tvSpeed, tvStart, tvTime, vBack, vLeft);
    }
    // Example: if tvOil is missing, nine lookups pass and the tenth breaks with id at the tvOil
    // id. tvOilUnit through vLeft are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
