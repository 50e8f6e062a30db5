/*
 * Binds a vehicle-model picker dialog whose LinearLayout root holds a confirm Button, a close
 * ImageView and a RecyclerView. bind resolves the three ids on the root, drawing them from two R
 * classes, and returns the filled holder or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

public final class DialogServeVehicleModelListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView recyclerView;

  public DialogServeVehicleModelListBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull ImageView closeIcon,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.closeIcon = closeIcon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServeVehicleModelListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Button id comes from the imported R, while the close icon and list ids are fully
      // qualified, so the inflated layout must carry the ids under both classes.
      id = R.id.btnConfirm;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.ivClose;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogServeVehicleModelListBinding((LinearLayout) rootView, confirmButton,
          closeIcon, recyclerView);
    }
    // id still holds the value from the failed lookup; for example, it holds rv when only the list
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
