/*
 * Connects a FrameLayout holding three TextViews, for a label, a placeholder and a title. bind
 * finds the children in that order and throws a NullPointerException naming the first id that
 * returns null. Otherwise it casts the root and returns the binding, whose getRoot gives back that
 * FrameLayout.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class LayoutLabelViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPlaceHolder;

  @NonNull
  public final TextView tvTitle;

  public LayoutLabelViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLabel,
      @NonNull TextView tvPlaceHolder, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvPlaceHolder = tvPlaceHolder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelViewBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPlaceHolder;
      TextView tvPlaceHolder = rootView.findViewById(id);
      if (tvPlaceHolder == null) {
        break missingId;
      }

      // tvTitle is resolved through the com.norronor.amap R class, unlike the other two ids; the
      // layout's view must use that id.
      id = com.norronor.amap.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three lookups succeed.
      return new LayoutLabelViewBinding((FrameLayout) rootView, tvLabel, tvPlaceHolder, tvTitle);
    }
    // getResourceName resolves the id through the root's Resources, so an id from either R class
    // yields its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
