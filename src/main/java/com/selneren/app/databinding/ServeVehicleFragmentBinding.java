/*
 * Binds a scrolling vehicle screen whose root is a ListenableScrollView, collecting a frame, two
 * RecyclerViews, a scroll bar and two nested bindings for included layouts. bind finds each child
 * by id and wraps each included container through its own bind method as soon as it is found. It
 * throws with the resource name of the first id that returns null. The root is stored twice, as
 * rootView and as scrollView, so both fields and getRoot refer to one object.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cathu.core.SmartScrollBar;
import com.xiangshuai.am.R;

import library.common.framework.ui.widget.ListenableScrollView;

public final class ServeVehicleFragmentBinding implements ViewBinding {
  @NonNull
  public final ListenableScrollView rootView;

  @NonNull
  public final FrameLayout flDevice;

  @NonNull
  public final LayoutServeVehicleEmptyBinding layoutVehicleEmpty;

  @NonNull
  public final LayoutServeHomeVehicleBinding layoutVehicleList;

  @NonNull
  public final RecyclerView rvVehicleModule;

  @NonNull
  public final RecyclerView rvVehicleToDevices;

  @NonNull
  public final SmartScrollBar sbVehicleModule;

  @NonNull
  public final ListenableScrollView scrollView;

  public ServeVehicleFragmentBinding(@NonNull ListenableScrollView rootView,
      @NonNull FrameLayout flDevice, @NonNull LayoutServeVehicleEmptyBinding layoutVehicleEmpty,
      @NonNull LayoutServeHomeVehicleBinding layoutVehicleList,
      @NonNull RecyclerView rvVehicleModule, @NonNull RecyclerView rvVehicleToDevices,
      @NonNull SmartScrollBar sbVehicleModule, @NonNull ListenableScrollView scrollView) {
    this.rootView = rootView;
    this.flDevice = flDevice;
    this.layoutVehicleEmpty = layoutVehicleEmpty;
    this.layoutVehicleList = layoutVehicleList;
    this.rvVehicleModule = rvVehicleModule;
    this.rvVehicleToDevices = rvVehicleToDevices;
    this.sbVehicleModule = sbVehicleModule;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServeVehicleFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.flDevice;
      FrameLayout flDevice = rootView.findViewById(id);
      if (flDevice == null) {
        break missingId;
      }

      id = R.id.layoutVehicleEmpty;
      // Only the included container is looked up here, as a plain View; what lies inside it is
      // left to LayoutServeVehicleEmptyBinding.bind.
      View layoutVehicleEmpty = rootView.findViewById(id);
      if (layoutVehicleEmpty == null) {
        break missingId;
      }
      // This nested bind runs before layoutVehicleList and the later ids are checked, so anything
      // it throws ends the outer bind early.
      LayoutServeVehicleEmptyBinding binding_layoutVehicleEmpty = LayoutServeVehicleEmptyBinding.bind(layoutVehicleEmpty);

      id = R.id.layoutVehicleList;
      View layoutVehicleList = rootView.findViewById(id);
      if (layoutVehicleList == null) {
        break missingId;
      }
      LayoutServeHomeVehicleBinding binding_layoutVehicleList = LayoutServeHomeVehicleBinding.bind(layoutVehicleList);

      id = R.id.rvVehicleModule;
      RecyclerView rvVehicleModule = rootView.findViewById(id);
      if (rvVehicleModule == null) {
        break missingId;
      }

      id = R.id.rvVehicleToDevices;
      RecyclerView rvVehicleToDevices = rootView.findViewById(id);
      if (rvVehicleToDevices == null) {
        break missingId;
      }

      id = R.id.sbVehicleModule;
      SmartScrollBar sbVehicleModule = rootView.findViewById(id);
      if (sbVehicleModule == null) {
        break missingId;
      }

      // No lookup is made for scrollView; the root is cast and reused instead. The layout root
      // must therefore be a ListenableScrollView, or this line throws ClassCastException before
      // the constructor runs.
      ListenableScrollView scrollView = (ListenableScrollView) rootView;

      return new ServeVehicleFragmentBinding((ListenableScrollView) rootView, flDevice,
          binding_layoutVehicleEmpty, binding_layoutVehicleList, rvVehicleModule,
          rvVehicleToDevices, sbVehicleModule, scrollView);
    }
    // Example: if rvVehicleToDevices is missing, id still holds R.id.rvVehicleToDevices, so the
    // message names it, and the two nested bindings already built are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
