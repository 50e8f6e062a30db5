/*
 * Gives code direct, typed access to the children of an item view whose root is a LinearLayout: an
 * ImageView and three TextViews. The static bind method is the entry point. It takes an already
 * inflated view, finds each child by ID, and either throws when one is absent or wraps all of them
 * in a new binding. getRoot then returns the same view that was passed to bind.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

public final class LayoutServeMeterDetailItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  public LayoutServeMeterDetailItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull TextView unit, @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.unit = unit;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServeMeterDetailItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookups run in a fixed order: ivIcon, tvName, tvUnit, tvValue. When several children are
    // absent, the exception names the earliest of them in this sequence.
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

      id = com.xiangshuai.am.R.id.tvUnit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvValue;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The passed view must itself be a LinearLayout. Any other root type fails at this cast with
      // ClassCastException, even when all four children are present.
      return new LayoutServeMeterDetailItemBinding((LinearLayout) rootView, icon, name, unit,
          value);
    }
    // getResourceName returns the qualified form package:type/entry. An absent tvValue therefore
    // gives a message ending in id/tvValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
