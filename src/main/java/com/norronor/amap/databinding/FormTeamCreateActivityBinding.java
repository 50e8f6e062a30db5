/*
 * Binds the form_team_create_activity layout. A ConstraintLayout root holds a map view, a member
 * RecyclerView, header and invite rows, the destination area, and text views for the team name,
 * address, create time, navigation and settings. inflate creates the view tree and passes it to
 * bind, which looks up all seventeen child views by id in a fixed order. The binding is built only
 * when every lookup finds its view. The first id that is absent stops the search and is the one
 * named in the thrown exception.
 */
package com.norronor.amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.norronor.amap.R;

/**
 * @package: com.norronor.amap.databinding
 * @desc: form_team_create_activity 对应的binding类
 */
public final class FormTeamCreateActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to this
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDestinationPoint;

  @NonNull
  public final ConstraintLayout clTeamMember;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llInvite;

  /**
   * Only the reference to the map view is kept; no map lifecycle method is called on it in this
   * class.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDestinationEmpty;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvNavi;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamSetting;

  /**
   * Arguments are assigned one to one to the fields, and bind passes them in this exact order.
   * Adding a view means changing the field list, this signature and the call in bind together.
   */
  public FormTeamCreateActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDestinationPoint, @NonNull ConstraintLayout clTeamMember,
      @NonNull ImageView ivBack, @NonNull ImageView ivLocation, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llInvite, @NonNull MapView mapView, @NonNull RecyclerView rv,
      @NonNull TextView tvAddress, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDestinationEmpty, @NonNull TextView tvEdit, @NonNull TextView tvInvite,
      @NonNull TextView tvNavi, @NonNull TextView tvPoint, @NonNull TextView tvTeamName,
      @NonNull TextView tvTeamSetting) {
    this.rootView = rootView;
    this.clDestinationPoint = clDestinationPoint;
    this.clTeamMember = clTeamMember;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.llHeader = llHeader;
    this.llInvite = llInvite;
    this.mapView = mapView;
    this.rv = rv;
    this.tvAddress = tvAddress;
    this.tvCreateTime = tvCreateTime;
    this.tvDestinationEmpty = tvDestinationEmpty;
    this.tvEdit = tvEdit;
    this.tvInvite = tvInvite;
    this.tvNavi = tvNavi;
    this.tvPoint = tvPoint;
    this.tvTeamName = tvTeamName;
    this.tvTeamSetting = tvTeamSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormTeamCreateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormTeamCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the root take layout params from it.
    // Attaching is then done explicitly, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.form_team_create_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormTeamCreateActivityBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the missing one
    int id;
    missingId: {
      // Lookups run top to bottom, so if both clDestinationPoint and tvTeamSetting are absent, the
      // error names clDestinationPoint.
      id = R.id.clDestinationPoint;
      ConstraintLayout clDestinationPoint = rootView.findViewById(id);
      if (clDestinationPoint == null) {
        break missingId;
      }

      id = R.id.clTeamMember;
      ConstraintLayout clTeamMember = rootView.findViewById(id);
      if (clTeamMember == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llInvite;
      LinearLayout llInvite = rootView.findViewById(id);
      if (llInvite == null) {
        break missingId;
      }

      // findViewById is generic, so if a view of another class has this id, the assignment throws
      // ClassCastException rather than reaching the null check.
      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDestinationEmpty;
      TextView tvDestinationEmpty = rootView.findViewById(id);
      if (tvDestinationEmpty == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvNavi;
      TextView tvNavi = rootView.findViewById(id);
      if (tvNavi == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvTeamSetting;
      TextView tvTeamSetting = rootView.findViewById(id);
      if (tvTeamSetting == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new FormTeamCreateActivityBinding((ConstraintLayout) rootView, clDestinationPoint,
          clTeamMember, ivBack, ivLocation, llHeader, llInvite, mapView, rv, tvAddress, tvCreateTime,
          tvDestinationEmpty, tvEdit, tvInvite, tvNavi, tvPoint, tvTeamName, tvTeamSetting);
    }
    // Reached only through a break, so id is the first required view that was not found.
    // getResourceName turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
