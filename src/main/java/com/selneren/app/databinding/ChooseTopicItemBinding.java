/*
 * Binds a row with a LinearLayout root and two TextViews, left and right; bind finds both or
 * throws a NullPointerException naming the missing ID.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class ChooseTopicItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  public ChooseTopicItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseTopicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLeft;
      TextView tvLeft = (TextView) rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      // tvRight's ID comes from the other R class rather than the imported one, so the row layout
      // must use that class's ID for it.
      id = com.norronor.amap.R.id.tvRight;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      return new ChooseTopicItemBinding((LinearLayout) rootView, tvLeft, tvRight);
    }
    // id still holds whichever lookup failed, so the message names tvLeft or tvRight accordingly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
