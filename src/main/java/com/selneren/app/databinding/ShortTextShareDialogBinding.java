/*
 * Binds a LinearLayout root to a RecyclerView and a TextView found by ID, checking rv before
 * tvCancel. When either lookup returns null, bind throws a NullPointerException built from the
 * resource name of the ID being searched.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class ShortTextShareDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  public ShortTextShareDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortTextShareDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup; the second assignment uses the fully qualified R class,
    // so the error names whichever ID actually failed.
    int id;

    id = R.id.rv;
    RecyclerView rv = rootView.findViewById(R.id.rv);
    if (rv != null) {
      // tvCancel comes from com.norronor.amap.R, while rv uses com.xiangshuai.am.R; a mismatch leads
      // to null and then the exception below.
      id = com.norronor.amap.R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(com.norronor.amap.R.id.tvCancel);
      if (tvCancel != null) {
        // The root is cast to LinearLayout only here, after both lookups succeed.
        return new ShortTextShareDialogBinding((LinearLayout) rootView, rv, tvCancel);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
