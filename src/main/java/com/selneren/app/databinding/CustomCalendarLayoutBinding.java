/*
 * Binds a calendar layout with a LinearLayout root, a RecyclerView, a current-date TextView and
 * two LinearLayouts on the left and right. bind checks the four children in the order rv,
 * tvCurDate, vLeft, vRight and stops at the first that is absent, so only that one is reported
 * even when several are missing.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class CustomCalendarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCurDate;

  @NonNull
  public final LinearLayout vLeft;

  @NonNull
  public final LinearLayout vRight;

  public CustomCalendarLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView tvCurDate, @NonNull LinearLayout vLeft, @NonNull LinearLayout vRight) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvCurDate = tvCurDate;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCalendarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw below, with id
    // set to the ID that was not found.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvCurDate;
      TextView tvCurDate = (TextView) rootView.findViewById(id);
      if (tvCurDate == null) {
        break missingId;
      }

      id = R.id.vLeft;
      LinearLayout vLeft = (LinearLayout) rootView.findViewById(id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.vRight;
      LinearLayout vRight = (LinearLayout) rootView.findViewById(id);
      if (vRight == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the cast requires the root to be a
      // LinearLayout.
      return new CustomCalendarLayoutBinding((LinearLayout) rootView, rv, tvCurDate, vLeft, vRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
