/*
 * Inflates or wraps the map_auth_dialog layout and exposes its LinearLayout root with the confirm
 * and message text views. Both inflate overloads end in bind, which looks up tvConfirm and then
 * tvMessage and throws a NullPointerException naming the first one it cannot find.
 */
package com.norronor.library_amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronor.library_amap.R;

public final class MapAuthDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  public MapAuthDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapAuthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapAuthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent only when attachToParent is true,
    // so a null parent with true fails.
    View root = inflater.inflate(R.layout.map_auth_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapAuthDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, only tvConfirm is named, because the block is left at the first
      // failed lookup.
      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a LinearLayout.
      return new MapAuthDialogBinding((LinearLayout) rootView, tvConfirm, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
