/*
 * Binds the tire monitor layout by looking up five LinearLayout rows and eight TextViews by ID
 * under a ConstraintLayout root and keeping them as final fields. Lookups run in a fixed order and
 * stop at the first absent view, which is reported by resource name through a
 * NullPointerException. getRoot returns the root that bind received.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class TireMonitorActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTireFrontTemp;

  @NonNull
  public final LinearLayout llTireFrontWheel;

  @NonNull
  public final LinearLayout llTireRearTemp;

  @NonNull
  public final LinearLayout llTireRearWheel;

  @NonNull
  public final LinearLayout llWheelElec;

  @NonNull
  public final TextView tvTireFrontWheelAirLeakage;

  @NonNull
  public final TextView tvTireFrontWheelElec;

  @NonNull
  public final TextView tvTireFrontWheelTemp;

  @NonNull
  public final TextView tvTireFrontWheelTire;

  @NonNull
  public final TextView tvTireRearWheelAirLeakage;

  @NonNull
  public final TextView tvTireRearWheelElec;

  @NonNull
  public final TextView tvTireRearWheelTemp;

  @NonNull
  public final TextView tvTireRearWheelTire;

  /**
   * Only stores the references and checks nothing, so a caller building it directly must supply
   * every view; bind itself never passes a null child.
   */
  public TireMonitorActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTireFrontTemp, @NonNull LinearLayout llTireFrontWheel,
      @NonNull LinearLayout llTireRearTemp, @NonNull LinearLayout llTireRearWheel,
      @NonNull LinearLayout llWheelElec, @NonNull TextView tvTireFrontWheelAirLeakage,
      @NonNull TextView tvTireFrontWheelElec, @NonNull TextView tvTireFrontWheelTemp,
      @NonNull TextView tvTireFrontWheelTire, @NonNull TextView tvTireRearWheelAirLeakage,
      @NonNull TextView tvTireRearWheelElec, @NonNull TextView tvTireRearWheelTemp,
      @NonNull TextView tvTireRearWheelTire) {
    this.rootView = rootView;
    this.llTireFrontTemp = llTireFrontTemp;
    this.llTireFrontWheel = llTireFrontWheel;
    this.llTireRearTemp = llTireRearTemp;
    this.llTireRearWheel = llTireRearWheel;
    this.llWheelElec = llWheelElec;
    this.tvTireFrontWheelAirLeakage = tvTireFrontWheelAirLeakage;
    this.tvTireFrontWheelElec = tvTireFrontWheelElec;
    this.tvTireFrontWheelTemp = tvTireFrontWheelTemp;
    this.tvTireFrontWheelTire = tvTireFrontWheelTire;
    this.tvTireRearWheelAirLeakage = tvTireRearWheelAirLeakage;
    this.tvTireRearWheelElec = tvTireRearWheelElec;
    this.tvTireRearWheelTemp = tvTireRearWheelTemp;
    this.tvTireRearWheelTire = tvTireRearWheelTire;
  }

  /**
   * Returns the ConstraintLayout given to bind, typed as View to match the ViewBinding contract.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TireMonitorActivityBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last assigned value survives a break and
    // identifies which lookup failed.
    int id;
    missingId: {
      // Searching from rootView finds a match anywhere in its subtree, including the root itself,
      // not only among direct children.
      id = R.id.llTireFrontTemp;
      LinearLayout llTireFrontTemp = (LinearLayout) rootView.findViewById(id);
      if (llTireFrontTemp == null) {
        break missingId;
      }

      id = R.id.llTireFrontWheel;
      LinearLayout llTireFrontWheel = (LinearLayout) rootView.findViewById(id);
      if (llTireFrontWheel == null) {
        break missingId;
      }

      id = R.id.llTireRearTemp;
      LinearLayout llTireRearTemp = (LinearLayout) rootView.findViewById(id);
      if (llTireRearTemp == null) {
        break missingId;
      }

      id = R.id.llTireRearWheel;
      LinearLayout llTireRearWheel = (LinearLayout) rootView.findViewById(id);
      if (llTireRearWheel == null) {
        break missingId;
      }

      id = R.id.llWheelElec;
      LinearLayout llWheelElec = (LinearLayout) rootView.findViewById(id);
      if (llWheelElec == null) {
        break missingId;
      }

      // The eight TextView lookups follow the same pattern; for example, if tvTireFrontWheelElec
      // is absent, id equals R.id.tvTireFrontWheelElec at the break and the six views after it are
      // never searched.
      id = R.id.tvTireFrontWheelAirLeakage;
      TextView tvTireFrontWheelAirLeakage = (TextView) rootView.findViewById(id);
      if (tvTireFrontWheelAirLeakage == null) {
        break missingId;
      }

      id = R.id.tvTireFrontWheelElec;
      TextView tvTireFrontWheelElec = (TextView) rootView.findViewById(id);
      if (tvTireFrontWheelElec == null) {
        break missingId;
      }

      id = R.id.tvTireFrontWheelTemp;
      TextView tvTireFrontWheelTemp = (TextView) rootView.findViewById(id);
      if (tvTireFrontWheelTemp == null) {
        break missingId;
      }

      id = R.id.tvTireFrontWheelTire;
      TextView tvTireFrontWheelTire = (TextView) rootView.findViewById(id);
      if (tvTireFrontWheelTire == null) {
        break missingId;
      }

      id = R.id.tvTireRearWheelAirLeakage;
      TextView tvTireRearWheelAirLeakage = (TextView) rootView.findViewById(id);
      if (tvTireRearWheelAirLeakage == null) {
        break missingId;
      }

      id = R.id.tvTireRearWheelElec;
      TextView tvTireRearWheelElec = (TextView) rootView.findViewById(id);
      if (tvTireRearWheelElec == null) {
        break missingId;
      }

      id = R.id.tvTireRearWheelTemp;
      TextView tvTireRearWheelTemp = (TextView) rootView.findViewById(id);
      if (tvTireRearWheelTemp == null) {
        break missingId;
      }

      id = R.id.tvTireRearWheelTire;
      TextView tvTireRearWheelTire = (TextView) rootView.findViewById(id);
      if (tvTireRearWheelTire == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen children are found, so a root of the wrong
      // type raises ClassCastException here rather than the missing-view error.
      return new TireMonitorActivityBinding((ConstraintLayout) rootView, llTireFrontTemp,
          llTireFrontWheel, llTireRearTemp, llTireRearWheel, llWheelElec, tvTireFrontWheelAirLeakage,
          tvTireFrontWheelElec, tvTireFrontWheelTemp, tvTireFrontWheelTire,
          tvTireRearWheelAirLeakage, tvTireRearWheelElec, tvTireRearWheelTemp, tvTireRearWheelTire);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // can itself throw Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means a required view was absent, so binding fails at once instead of
    // returning an object with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
