/*
 * Wraps an inflated vehicle detail screen whose root is a ConstraintLayout and holds direct
 * references to thirteen of its child views. The static bind method looks up each child by id in a
 * fixed order. It stops at the first lookup that returns null and throws with that id's resource
 * name. Only when every lookup succeeds does it cast the root and call the constructor. getRoot
 * then returns the same root object that bind received.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.MediumBoldTextView;

public final class ServeVehicleDetailActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final LinearLayout llDeviceEmpty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMyDevice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvVehicleName;

  @NonNull
  public final View vBack;

  @NonNull
  public final LinearLayout vLeft;

  /**
   * The constructor stores its arguments with no null or type checks, so only bind ensures that
   * every field refers to a view found under the root.
   */
  public ServeVehicleDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDelete, @NonNull LinearLayout clTitle, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivVehicle, @NonNull LinearLayout llDeviceEmpty,
      @NonNull RecyclerView rv, @NonNull TextView tvEmpty, @NonNull TextView tvMyDevice,
      @NonNull TextView tvState, @NonNull MediumBoldTextView tvTitle,
      @NonNull TextView tvVehicleName, @NonNull View vBack, @NonNull LinearLayout vLeft) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.clTitle = clTitle;
    this.ivEmpty = ivEmpty;
    this.ivVehicle = ivVehicle;
    this.llDeviceEmpty = llDeviceEmpty;
    this.rv = rv;
    this.tvEmpty = tvEmpty;
    this.tvMyDevice = tvMyDevice;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvVehicleName = tvVehicleName;
    this.vBack = vBack;
    this.vLeft = vLeft;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServeVehicleDetailActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves the block still holding the
      // failing id. For example, if ivVehicle is absent, id equals R.id.ivVehicle, and the views
      // already found for btnDelete, clTitle and ivEmpty are dropped.
      id = R.id.btnDelete;
      // findViewById checks the root and its descendants, and its result type follows the
      // variable. A view with this id but another class therefore throws ClassCastException here
      // instead of returning null.
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.clTitle;
      LinearLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      // This id and the other ids from com.norronor.amap.R must match the ids in the inflated layout,
      // or the lookup returns null and binding fails.
      id = com.norronor.amap.R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivVehicle;
      ImageView ivVehicle = rootView.findViewById(id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.llDeviceEmpty;
      LinearLayout llDeviceEmpty = rootView.findViewById(id);
      if (llDeviceEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvMyDevice;
      TextView tvMyDevice = rootView.findViewById(id);
      if (tvMyDevice == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The field tvTitle is found through the id tv_title, so renaming the field does not change
      // which layout id is looked up.
      id = R.id.tv_title;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      TextView tvVehicleName = rootView.findViewById(id);
      if (tvVehicleName == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.vBack;
      View vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.v_left;
      LinearLayout vLeft = rootView.findViewById(id);
      if (vLeft == null) {
        break missingId;
      }

      // The root cast runs only after all thirteen lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view exception.
      return new ServeVehicleDetailActivityBinding((ConstraintLayout) rootView, btnDelete, clTitle,
          ivEmpty, ivVehicle, llDeviceEmpty, rv, tvEmpty, tvMyDevice, tvState, tvTitle,
          tvVehicleName, vBack, vLeft);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message, and it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
