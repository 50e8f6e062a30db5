/*
 * Holds typed references to the ImageView and TextView children of an item view whose root is a
 * LinearLayout. bind looks up both children and throws if either is absent. Otherwise it returns a
 * binding whose getRoot is the view it was given.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

public final class LayoutServeTboxItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  public LayoutServeTboxItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServeTboxItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step sets id before it searches. At a break, id holds exactly the ID whose lookup
    // failed, and the code after the block uses it for the message.
    missingId: {
      id = R.id.ivIcon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvName;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new LayoutServeTboxItemBinding((LinearLayout) rootView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
