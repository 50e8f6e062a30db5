/*
 * Binds an item layout whose LinearLayout root holds an ImageView and a TextView, found by the ids
 * ivSignState and tvDate. bind throws naming the first one that is absent; otherwise it returns a
 * new instance whose getRoot is that root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class LayoutCalendarItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView signStateIcon;

  @NonNull
  public final TextView dateText;

  public LayoutCalendarItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView signStateIcon, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.signStateIcon = signStateIcon;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The image is checked first, so a layout missing both ids reports ivSignState.
      id = R.id.ivSignState;
      ImageView signStateIcon = rootView.findViewById(id);
      if (signStateIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // Nothing here is cached; every bind call repeats both lookups and returns a fresh instance.
      return new LayoutCalendarItemBinding((LinearLayout) rootView, signStateIcon, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
