/*
 * Binds a screen layout with a LinearLayout root holding a Button, two RoundImageViews and two
 * TextViews. bind resolves them in this order: button, back image, face image, back text, face
 * text. It stops at the first absent id and throws with that id's resource name, or else returns
 * the filled instance. getRoot returns the root, and the fields never change after construction.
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

public final class IdcardOcrActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final RoundImageView idCardBackImage;

  @NonNull
  public final RoundImageView idCardFaceImage;

  @NonNull
  public final TextView backEditText;

  @NonNull
  public final TextView faceEditText;

  public IdcardOcrActivityBinding(@NonNull LinearLayout rootView, @NonNull Button saveButton,
      @NonNull RoundImageView idCardBackImage, @NonNull RoundImageView idCardFaceImage,
      @NonNull TextView backEditText, @NonNull TextView faceEditText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.idCardBackImage = idCardBackImage;
    this.idCardFaceImage = idCardFaceImage;
    this.backEditText = backEditText;
    this.faceEditText = faceEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IdcardOcrActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // The two image lookups share a type, so swapping ivIdCardBack and ivIdCardFace in the
      // layout would still bind without error, just with the fields reversed.
      id = R.id.ivIdCardBack;
      RoundImageView idCardBackImage = rootView.findViewById(id);
      if (idCardBackImage == null) {
        break missingId;
      }

      id = R.id.ivIdCardFace;
      RoundImageView idCardFaceImage = rootView.findViewById(id);
      if (idCardFaceImage == null) {
        break missingId;
      }

      id = R.id.tvBackEdit;
      TextView backEditText = rootView.findViewById(id);
      if (backEditText == null) {
        break missingId;
      }

      id = R.id.tvFaceEdit;
      TextView faceEditText = rootView.findViewById(id);
      if (faceEditText == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all five lookups, so a wrong root type is only seen once
      // every child is found.
      return new IdcardOcrActivityBinding((LinearLayout) rootView, saveButton, idCardBackImage,
          idCardFaceImage, backEditText, faceEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
