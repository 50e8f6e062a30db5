/*
 * Wraps an inflated layout whose root must be a LinearLayout and exposes its date TextView. bind
 * looks the text view up by ID and either builds the wrapper or throws a NullPointerException
 * naming the missing ID.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class DvrDateItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  public DvrDateItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DvrDateItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView dateText = rootView.findViewById(R.id.tvDate);
      if (dateText == null) {
        id = R.id.tvDate;
        break missingId;
      }

      return new DvrDateItemLayoutBinding((LinearLayout) rootView, dateText);
    }
    // The only way to reach this line is the break, so id always holds the ID that failed to
    // resolve. getResourceName turns it into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
