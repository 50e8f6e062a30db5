/*
 * Binds a LinearLayout root that holds an ImageView and a MediumBoldTextView, both found by ID.
 * bind checks the icon first, then the name, and throws a NullPointerException naming the first
 * missing view.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

import library.common.framework.ui.widget.MediumBoldTextView;

public final class ShortTextDetailLabelItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MediumBoldTextView tvName;

  public ShortTextDetailLabelItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull MediumBoldTextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortTextDetailLabelItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure path reports the ID whose lookup returned null.
    int id;

    // The icon ID comes from com.norronor.amap.R, but the name ID from com.xiangshuai.am.R; both must
    // resolve within the same inflated layout.
    id = R.id.ivIcon;
    ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
    if (ivIcon != null) {
      id = com.xiangshuai.am.R.id.tvName;
      MediumBoldTextView tvName = rootView.findViewById(com.xiangshuai.am.R.id.tvName);
      if (tvName != null) {
        // The root is cast only after both views are found; a root that is not a LinearLayout
        // fails here with ClassCastException.
        return new ShortTextDetailLabelItemBinding((LinearLayout) rootView, ivIcon, tvName);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
