/*
 * Binds a rescue-detail dialog under a LinearLayout root: a confirm Button, description, state and
 * time TextViews, and a RecyclerView. bind looks up each id on the given root in a fixed order
 * and, on success, builds the holder that getRoot and callers read; the first id not found is
 * named in a thrown NullPointerException.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

/**
 * Holds the views of the rescue detail dialog; ids are drawn from both the com.norronor.amap and
 * com.xiangshuai.am R classes, so each must resolve in the merged resources.
 */
public final class DialogRescueDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView timeText;

  public DialogRescueDetailBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
      @NonNull TextView descText, @NonNull RecyclerView recyclerView,
      @NonNull TextView stateText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.descText = descText;
    this.recyclerView = recyclerView;
    this.stateText = stateText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRescueDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the unqualified R is the imported one, so btnConfirm and tvTime come from that class
      // and the three fully qualified ids from the other; swapping the import would change which
      // ids are looked up.
      id = R.id.btnConfirm;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvState;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Cast and construction run only after all five lookups pass, so callers never receive a
      // holder with a null field.
      return new DialogRescueDetailBinding((LinearLayout) rootView, confirmButton, descText,
          recyclerView, stateText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
