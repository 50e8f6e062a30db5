/*
 * Binds a LinearLayout row holding three ImageViews and two TextViews. bind looks them up in the
 * order ivChoose, ivDelete, ivIcon, tvName, tvValue and stops at the first absent one. The class
 * differs from DragParamAllItemBinding only in carrying ivDelete where that class carries ivAdd.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class DragParamAddedItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  public DragParamAddedItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoose,
      @NonNull ImageView ivDelete, @NonNull ImageView ivIcon, @NonNull TextView tvName,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call returns a fresh binding and nothing is cached, so binding the same row twice yields
   * two objects over the same views.
   */
  @NonNull
  public static DragParamAddedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivChoose;
      ImageView ivChoose = (ImageView) rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      // ivDelete and ivIcon resolve through com.norronor.amap.R, the rest through
      // com.xiangshuai.am.R.
      id = com.norronor.amap.R.id.ivDelete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = (TextView) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout only fails here, after all
      // five children were found.
      return new DragParamAddedItemBinding((LinearLayout) rootView, ivChoose, ivDelete, ivIcon,
          tvName, tvValue);
    }
    // Example: if ivIcon is absent, id was last set to the ivIcon id, so that name goes into the
    // message and tvName and tvValue are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
