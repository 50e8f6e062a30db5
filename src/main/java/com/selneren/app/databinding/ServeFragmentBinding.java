/*
 * Gives typed access to a FrameLayout screen that combines a map view, a banner, a module list
 * with its own scroll bar, a message counter, a brand label and two included sub-layouts. The
 * static bind method walks thirteen ids in a fixed order. It wraps the two included layouts by
 * calling their own bind methods, so one call here also binds their children. The first lookup
 * that returns null stops the walk and becomes the reported id. On success every reference is
 * stored once in a final field, and getRoot returns the root given to bind.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.cathu.core.SmartScrollBar;
import com.xiangshuai.am.R;
import com.norronor.app.banner.LinkRoundBanner;

public final class ServeFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView locationCard;

  @NonNull
  public final FrameLayout deviceFrame;

  @NonNull
  public final ImageView addDeviceIcon;

  @NonNull
  public final ImageView messageIcon;

  /**
   * Binding for the included layout found under layoutVehicleEmpty, built inside bind rather than
   * stored as a plain view reference.
   */
  @NonNull
  public final LayoutServeVehicleEmptyBinding vehicleEmptyLayout;

  /**
   * Likewise a nested binding, built from the view found under layoutVehicleList.
   */
  @NonNull
  public final LayoutServeVehicleBinding vehicleListLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinkRoundBanner roundBanner;

  @NonNull
  public final RecyclerView vehicleModuleList;

  @NonNull
  public final SmartScrollBar vehicleModuleScrollBar;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView messageCountText;

  @NonNull
  public final TextView vehicleBrandText;

  public ServeFragmentBinding(@NonNull FrameLayout rootView, @NonNull CardView locationCard,
      @NonNull FrameLayout deviceFrame, @NonNull ImageView addDeviceIcon,
      @NonNull ImageView messageIcon, @NonNull LayoutServeVehicleEmptyBinding vehicleEmptyLayout,
      @NonNull LayoutServeVehicleBinding vehicleListLayout, @NonNull MapView mapView,
      @NonNull LinkRoundBanner roundBanner, @NonNull RecyclerView vehicleModuleList,
      @NonNull SmartScrollBar vehicleModuleScrollBar, @NonNull LinearLayout toolbar,
      @NonNull TextView messageCountText, @NonNull TextView vehicleBrandText) {
    this.rootView = rootView;
    this.locationCard = locationCard;
    this.deviceFrame = deviceFrame;
    this.addDeviceIcon = addDeviceIcon;
    this.messageIcon = messageIcon;
    this.vehicleEmptyLayout = vehicleEmptyLayout;
    this.vehicleListLayout = vehicleListLayout;
    this.mapView = mapView;
    this.roundBanner = roundBanner;
    this.vehicleModuleList = vehicleModuleList;
    this.vehicleModuleScrollBar = vehicleModuleScrollBar;
    this.toolbar = toolbar;
    this.messageCountText = messageCountText;
    this.vehicleBrandText = vehicleBrandText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Order matters for diagnosis: with both flDevice and mapView absent, the walk stops at flDevice
   * and only that id appears in the message.
   */
  @NonNull
  public static ServeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cvLocation;
      CardView locationCard = (CardView) rootView.findViewById(id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.flDevice;
      FrameLayout deviceFrame = (FrameLayout) rootView.findViewById(id);
      if (deviceFrame == null) {
        break missingId;
      }

      id = R.id.ivAddDevice;
      ImageView addDeviceIcon = (ImageView) rootView.findViewById(id);
      if (addDeviceIcon == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView messageIcon = (ImageView) rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.layoutVehicleEmpty;
      // Kept as a plain View because only its presence is checked here; its children are resolved
      // by the nested bind below.
      View vehicleEmptyLayout = rootView.findViewById(id);
      if (vehicleEmptyLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so a view missing inside the
      // included layout throws from LayoutServeVehicleEmptyBinding with that inner id, even if
      // later views here are also absent.
      LayoutServeVehicleEmptyBinding binding_vehicleEmptyLayout = LayoutServeVehicleEmptyBinding.bind(vehicleEmptyLayout);

      id = R.id.layoutVehicleList;
      View vehicleListLayout = rootView.findViewById(id);
      if (vehicleListLayout == null) {
        break missingId;
      }
      LayoutServeVehicleBinding binding_vehicleListLayout = LayoutServeVehicleBinding.bind(vehicleListLayout);

      id = R.id.mapView;
      MapView mapView = (MapView) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.roundBanner;
      LinkRoundBanner roundBanner = (LinkRoundBanner) rootView.findViewById(id);
      if (roundBanner == null) {
        break missingId;
      }

      id = R.id.rvVehicleModule;
      RecyclerView vehicleModuleList = (RecyclerView) rootView.findViewById(id);
      if (vehicleModuleList == null) {
        break missingId;
      }

      id = R.id.sbVehicleModule;
      SmartScrollBar vehicleModuleScrollBar = (SmartScrollBar) rootView.findViewById(id);
      if (vehicleModuleScrollBar == null) {
        break missingId;
      }

      // This id comes from a different R class than every other lookup in this method, so the
      // toolbar view must carry the id declared there, not an id of the same name in the R class
      // imported above.
      id = com.norronor.amap.R.id.toolbar;
      LinearLayout toolbar = (LinearLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMessageNum;
      TextView messageCountText = (TextView) rootView.findViewById(id);
      if (messageCountText == null) {
        break missingId;
      }

      id = R.id.tvVehicleBrand;
      TextView vehicleBrandText = (TextView) rootView.findViewById(id);
      if (vehicleBrandText == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // FrameLayout throws ClassCastException rather than the missing-view error.
      return new ServeFragmentBinding((FrameLayout) rootView, locationCard, deviceFrame,
          addDeviceIcon, messageIcon, binding_vehicleEmptyLayout, binding_vehicleListLayout, mapView,
          roundBanner, vehicleModuleList, vehicleModuleScrollBar, toolbar, messageCountText,
          vehicleBrandText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
