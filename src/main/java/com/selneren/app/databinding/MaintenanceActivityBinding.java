/*
 * Gives typed access to the children of a view whose root is a LinearLayout: an EditText, a
 * FrameLayout, a TextView, a plain View, an ImageView and a nested LinearLayout. bind looks up
 * these six children and breaks at the first absent one, throwing a NullPointerException that
 * names its ID. Otherwise it passes them all to the constructor. The constructor takes its
 * arguments in lookup order, not in the order the fields are declared.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

public final class MaintenanceActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View vBack;

  @NonNull
  public final ImageView vClearSearch;

  @NonNull
  public final LinearLayout vSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvSubscribeRecord;

  /**
   * After rootView, the parameter order is etSearch, frameLayout, tvSubscribeRecord, vBack,
   * vClearSearch, vSearch. This matches the lookups in bind rather than the field order above.
   */
  public MaintenanceActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvSubscribeRecord, @NonNull View vBack,
      @NonNull ImageView vClearSearch, @NonNull LinearLayout vSearch) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.vBack = vBack;
    this.vClearSearch = vClearSearch;
    this.vSearch = vSearch;
    this.etSearch = etSearch;
    this.tvSubscribeRecord = tvSubscribeRecord;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The search order is etSearch, frameLayout, tvSubscribeRecord, vBack, vClearSearch, vSearch.
    // When several are absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // The IDs in this method come from two R classes. Either way, the view must lie under
      // rootView, and a failure is named through rootView's own resources.
      id = com.xiangshuai.am.R.id.tvSubscribeRecord;
      TextView tvSubscribeRecord = rootView.findViewById(id);
      if (tvSubscribeRecord == null) {
        break missingId;
      }

      id = R.id.vBack;
      View vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vClearSearch;
      ImageView vClearSearch = rootView.findViewById(id);
      if (vClearSearch == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.vSearch;
      LinearLayout vSearch = rootView.findViewById(id);
      if (vSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Each child has already been checked as
      // non-null, so the constructor receives no nulls.
      return new MaintenanceActivityBinding((LinearLayout) rootView, etSearch, frameLayout,
          tvSubscribeRecord, vBack, vClearSearch, vSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
