/*
 * Binds a list item with a LinearLayout root to its choice image, cover image and name text, which
 * bind looks up by id and exposes through three final fields and getRoot.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class ServeVehicleModelItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  public ServeVehicleModelItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChoose, @NonNull ImageView ivCover, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivCover = ivCover;
    this.tvName = tvName;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServeVehicleModelItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.ivChoose;
      ImageView ivChoose = rootView.findViewById(id);
      if (ivChoose == null) break missingId;

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) break missingId;

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) break missingId;

      // The root is cast to LinearLayout only after all three lookups succeed, so a wrong root
      // type throws ClassCastException rather than the missing-view error.
      return new ServeVehicleModelItemBinding((LinearLayout) rootView, ivChoose, ivCover, tvName);
    }
    // Example: if ivCover is absent, id still holds R.id.ivCover here, so the message names
    // ivCover and the ivChoose view already found is dropped.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
