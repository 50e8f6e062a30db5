/*
 * Binds a LinearLayout screen holding a Button, two RoundImageViews and two TextViews. bind checks
 * btnSave, ivDriverBack, ivDriverFace, tvBackEdit and tvFaceEdit in that order. It returns a
 * binding only when all five exist, and otherwise names the first absent one in a
 * NullPointerException.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;

public final class DriverOcrActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RoundImageView ivDriverBack;

  @NonNull
  public final RoundImageView ivDriverFace;

  @NonNull
  public final TextView tvBackEdit;

  @NonNull
  public final TextView tvFaceEdit;

  public DriverOcrActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull RoundImageView ivDriverBack, @NonNull RoundImageView ivDriverFace,
      @NonNull TextView tvBackEdit, @NonNull TextView tvFaceEdit) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivDriverBack = ivDriverBack;
    this.ivDriverFace = ivDriverFace;
    this.tvBackEdit = tvBackEdit;
    this.tvFaceEdit = tvFaceEdit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverOcrActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivDriverBack;
      // The lookup result is cast to RoundImageView, so a view of any other class under this id
      // fails with ClassCastException instead of the missing-view message.
      RoundImageView ivDriverBack = (RoundImageView) rootView.findViewById(id);
      if (ivDriverBack == null) {
        break missingId;
      }

      id = R.id.ivDriverFace;
      RoundImageView ivDriverFace = (RoundImageView) rootView.findViewById(id);
      if (ivDriverFace == null) {
        break missingId;
      }

      id = R.id.tvBackEdit;
      TextView tvBackEdit = (TextView) rootView.findViewById(id);
      if (tvBackEdit == null) {
        break missingId;
      }

      id = R.id.tvFaceEdit;
      TextView tvFaceEdit = (TextView) rootView.findViewById(id);
      if (tvFaceEdit == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after all five lookups succeed.
      return new DriverOcrActivityBinding((LinearLayout) rootView, btnSave, ivDriverBack,
          ivDriverFace, tvBackEdit, tvFaceEdit);
    }
    // Example: a layout lacking only tvFaceEdit passes four lookups and leaves id at the
    // tvFaceEdit id. The message then ends with that resource's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
