/*
 * Binds a time-slot picker dialog with a close icon and two RecyclerViews, rvLeft and rvRight,
 * under a LinearLayout root. bind checks the three ids in order on an inflated root, then casts it
 * and builds the holder; a missing id aborts with a NullPointerException naming it.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class DialogSubscribeTimeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final RecyclerView rightRecyclerView;

  public DialogSubscribeTimeListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull RecyclerView leftRecyclerView,
      @NonNull RecyclerView rightRecyclerView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.leftRecyclerView = leftRecyclerView;
    this.rightRecyclerView = rightRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribeTimeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      // Order matters only for the error: if both lists are missing, the message names rvLeft
      // because the search stops at the first gap.
      id = R.id.rvLeft;
      RecyclerView leftRecyclerView = rootView.findViewById(id);
      if (leftRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvRight;
      RecyclerView rightRecyclerView = rootView.findViewById(id);
      if (rightRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs after all lookups succeed.
      return new DialogSubscribeTimeListBinding((LinearLayout) rootView, closeIcon,
          leftRecyclerView, rightRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
