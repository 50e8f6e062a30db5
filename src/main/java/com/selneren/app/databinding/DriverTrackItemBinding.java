/*
 * Binds a LinearLayout row holding eleven TextViews, most of them in value and unit pairs such as
 * tvAveSpeed with tvAveSpeedUnit and tvOil with tvOilUnit. bind searches for them in field order
 * and, on the first miss, throws NullPointerException naming that id. A complete row yields a new
 * binding around the root cast to LinearLayout. Compared with DriverTrackDetailActivityBinding, it
 * has no MapView, containers, tvSpeed or tvDriverSpeedUnit, but adds tvAveSpeedUnit.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class DriverTrackItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAveSpeed;

  @NonNull
  public final TextView tvAveSpeedUnit;

  @NonNull
  public final TextView tvDriverFastSpeed;

  @NonNull
  public final TextView tvDriverFastSpeedUnit;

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
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments must follow the field order bind uses. All eleven children are TextViews, so a
   * misordered call still compiles and binds fields to the wrong widgets.
   */
  public DriverTrackItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAveSpeed,
      @NonNull TextView tvAveSpeedUnit, @NonNull TextView tvDriverFastSpeed,
      @NonNull TextView tvDriverFastSpeedUnit, @NonNull TextView tvDriverTime,
      @NonNull TextView tvDriverTimeUnit, @NonNull TextView tvEnd, @NonNull TextView tvOil,
      @NonNull TextView tvOilUnit, @NonNull TextView tvStart, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvAveSpeed = tvAveSpeed;
    this.tvAveSpeedUnit = tvAveSpeedUnit;
    this.tvDriverFastSpeed = tvDriverFastSpeed;
    this.tvDriverFastSpeedUnit = tvDriverFastSpeedUnit;
    this.tvDriverTime = tvDriverTime;
    this.tvDriverTimeUnit = tvDriverTimeUnit;
    this.tvEnd = tvEnd;
    this.tvOil = tvOil;
    this.tvOilUnit = tvOilUnit;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same LinearLayout that was passed to the constructor, which is the view bind was
   * called on.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Every id is required and no child is optional, so a row layout missing any one of the eleven
   * cannot be bound at all.
   */
  @NonNull
  public static DriverTrackItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvAveSpeed;
      // A view found under this id but of another class fails at this cast with
      // ClassCastException, which the missing-view branch does not cover.
      TextView tvAveSpeed = (TextView) rootView.findViewById(id);
      if (tvAveSpeed == null) {
        break missingId;
      }

      id = R.id.tvAveSpeedUnit;
      TextView tvAveSpeedUnit = (TextView) rootView.findViewById(id);
      if (tvAveSpeedUnit == null) {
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

      id = R.id.tvStart;
      TextView tvStart = (TextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // Only tvTime resolves through com.norronor.amap.R; the rest use com.xiangshuai.am.R.
      id = com.norronor.amap.R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the eleventh lookup succeeds.
      return new DriverTrackItemBinding((LinearLayout) rootView, tvAveSpeed, tvAveSpeedUnit,
          tvDriverFastSpeed, tvDriverFastSpeedUnit, tvDriverTime, tvDriverTimeUnit, tvEnd, tvOil,
          tvOilUnit, tvStart, tvTime);
    }
    // Example: a row lacking tvDriverTime passes four lookups and breaks on the fifth with id at
    // the tvDriverTime id. tvDriverTimeUnit onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
