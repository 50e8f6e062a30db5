/*
 * Binds a LinearLayout that holds one TextView. The root is exposed twice, as rootView and as
 * label, and the text view as snippet.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class DriverTrackLabelMarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout label;

  @NonNull
  public final TextView snippet;

  public DriverTrackLabelMarkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout label,
      @NonNull TextView snippet) {
    this.rootView = rootView;
    this.label = label;
    this.snippet = snippet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverTrackLabelMarkBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when snippet exists. label and rootView end up as the same object.
    LinearLayout label = (LinearLayout) rootView;

    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.snippet;
      TextView snippet = (TextView) rootView.findViewById(id);
      if (snippet == null) {
        break missingId;
      }

      // This second cast repeats the one above on the same object.
      return new DriverTrackLabelMarkBinding((LinearLayout) rootView, label, snippet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
