/*
 * Binds a two-pane device list: a LinearLayout root holding a right-pane header row, a left and a
 * right RecyclerView, and a MediumBoldTextView for a parent device name. bind looks the four
 * children up in order. It returns a binding holding all of them, or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.MediumBoldTextView;

public final class DeviceListFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRightHeaderTitle;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final MediumBoldTextView tvParentDeviceName;

  public DeviceListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRightHeaderTitle, @NonNull RecyclerView rvLeft,
      @NonNull RecyclerView rvRight, @NonNull MediumBoldTextView tvParentDeviceName) {
    this.rootView = rootView;
    this.llRightHeaderTitle = llRightHeaderTitle;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.tvParentDeviceName = tvParentDeviceName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return; id still holds the ID of the failed lookup,
    // which the code after the block turns into a name.
    missingId: {
      id = R.id.llRightHeaderTitle;
      LinearLayout llRightHeaderTitle = (LinearLayout) rootView.findViewById(id);
      if (llRightHeaderTitle == null) {
        break missingId;
      }

      id = R.id.rvLeft;
      RecyclerView rvLeft = (RecyclerView) rootView.findViewById(id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rvRight;
      RecyclerView rvRight = (RecyclerView) rootView.findViewById(id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.tvParentDeviceName;
      MediumBoldTextView tvParentDeviceName = (MediumBoldTextView) rootView.findViewById(id);
      if (tvParentDeviceName == null) {
        break missingId;
      }

      // Reached only when all four children are non-null; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new DeviceListFragmentBinding((LinearLayout) rootView, llRightHeaderTitle, rvLeft,
          rvRight, tvParentDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
