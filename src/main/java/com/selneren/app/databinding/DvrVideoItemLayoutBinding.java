/*
 * Binds a layout whose LinearLayout root contains one RecyclerView. bind finds the RecyclerView by
 * ID and throws a NullPointerException naming the ID if it is absent; otherwise it wraps the root
 * and the list together.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class DvrVideoItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public DvrVideoItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DvrVideoItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView recyclerView = rootView.findViewById(R.id.rv);
      if (recyclerView == null) {
        id = R.id.rv;
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails here with
      // ClassCastException instead of reaching the missing-ID message.
      return new DvrVideoItemLayoutBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
