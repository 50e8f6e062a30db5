/*
 * Binds a list row with a LinearLayout root, a MediumBoldTextView for a name and an indicator
 * View. bind stores the root twice, as rootView and containerLayout. It then looks up the name and
 * the indicator and throws a NullPointerException naming whichever is absent.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.MediumBoldTextView;

public final class DeviceItemLeftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final MediumBoldTextView nameTextView;

  @NonNull
  public final View rightIndicatorView;

  public DeviceItemLeftBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull MediumBoldTextView nameTextView, @NonNull View rightIndicatorView) {
    this.rootView = rootView;
    this.containerLayout = container;
    this.nameTextView = nameTextView;
    this.rightIndicatorView = rightIndicatorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if both children exist.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvName;
      MediumBoldTextView nameTextView = (MediumBoldTextView) rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      // Looked up as a plain View with no cast, so any view type carrying this ID is accepted.
      View rightIndicatorView = rootView.findViewById(id);
      if (rightIndicatorView == null) {
        break missingId;
      }

      return new DeviceItemLeftBinding((LinearLayout) rootView, container, nameTextView,
          rightIndicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
