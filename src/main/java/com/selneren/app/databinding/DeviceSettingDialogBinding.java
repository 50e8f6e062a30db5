/*
 * Looks up the eight child views of a device-settings dialog whose root is a LinearLayout and
 * keeps them in final fields, so callers reach each view without their own findViewById calls. A
 * caller passes an already inflated root to bind, which resolves every id in a fixed order, casts
 * the root and builds the holder; getRoot then returns that same root. If any id is absent, bind
 * stops at the first gap and throws a NullPointerException naming that id, so no half-filled
 * binding is ever returned.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class DeviceSettingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bleStateIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView wifiStateIcon;

  @NonNull
  public final LinearLayout bleLayout;

  @NonNull
  public final LinearLayout wifiLayout;

  @NonNull
  public final LinearLayout removeDeviceLayout;

  @NonNull
  public final TextView connectBleText;

  @NonNull
  public final TextView connectWifiText;

  public DeviceSettingDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView bleStateIcon,
      @NonNull ImageView closeIcon, @NonNull ImageView wifiStateIcon,
      @NonNull LinearLayout bleLayout, @NonNull LinearLayout wifiLayout,
      @NonNull LinearLayout removeDeviceLayout, @NonNull TextView connectBleText,
      @NonNull TextView connectWifiText) {
    this.rootView = rootView;
    this.bleStateIcon = bleStateIcon;
    this.closeIcon = closeIcon;
    this.wifiStateIcon = wifiStateIcon;
    this.bleLayout = bleLayout;
    this.wifiLayout = wifiLayout;
    this.removeDeviceLayout = removeDeviceLayout;
    this.connectBleText = connectBleText;
    this.connectWifiText = connectWifiText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path; id always holds
    // the most recent id tried, which is the one that failed.
    missingId: {
      id = R.id.ivBleState;
      ImageView bleStateIcon = rootView.findViewById(id);
      if (bleStateIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivWifiState;
      ImageView wifiStateIcon = rootView.findViewById(id);
      if (wifiStateIcon == null) {
        break missingId;
      }

      id = R.id.layoutBle;
      LinearLayout bleLayout = rootView.findViewById(id);
      if (bleLayout == null) {
        break missingId;
      }

      id = R.id.layoutWifi;
      LinearLayout wifiLayout = rootView.findViewById(id);
      if (wifiLayout == null) {
        break missingId;
      }

      id = R.id.llRemoveDevice;
      LinearLayout removeDeviceLayout = rootView.findViewById(id);
      if (removeDeviceLayout == null) {
        break missingId;
      }

      id = R.id.tvConnectBle;
      TextView connectBleText = rootView.findViewById(id);
      if (connectBleText == null) {
        break missingId;
      }

      id = R.id.tvConnectWifi;
      TextView connectWifiText = rootView.findViewById(id);
      if (connectWifiText == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; any other root type fails here with
      // a ClassCastException rather than with the missing-id error.
      return new DeviceSettingDialogBinding((LinearLayout) rootView, bleStateIcon, closeIcon,
          wifiStateIcon, bleLayout, wifiLayout, removeDeviceLayout, connectBleText,
          connectWifiText);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
