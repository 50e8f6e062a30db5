/*
 * Binds a comment entry layout under a ConstraintLayout root: a Button, an EditText, three image
 * views and a LinearLayout. bind searches the supplied root for six ids in declaration order and
 * constructs the binding only when every lookup returns a view. On the first null it stops and
 * throws a NullPointerException built from that id's resource name, so no partly filled binding is
 * returned.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;

public final class SendCommentDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button publishButton;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final ImageView chooseImage;

  /**
   * Typed as RoundImageView, so the view at R.id.ivCover must be that class or a subclass; any
   * other image view there fails on assignment with ClassCastException rather than returning null.
   */
  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayout editLayout;

  public SendCommentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button publishButton, @NonNull EditText contentEditText,
      @NonNull ImageView chooseImage, @NonNull RoundImageView coverImage,
      @NonNull ImageView deleteImage, @NonNull LinearLayout editLayout) {
    this.rootView = rootView;
    this.publishButton = publishButton;
    this.contentEditText = contentEditText;
    this.chooseImage = chooseImage;
    this.coverImage = coverImage;
    this.deleteImage = deleteImage;
    this.editLayout = editLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SendCommentDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnPublish;
      Button publishButton = rootView.findViewById(id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText contentEditText = rootView.findViewById(id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.ivChooseImage;
      ImageView chooseImage = rootView.findViewById(id);
      if (chooseImage == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      // This is the only id in the chain taken from a different R class; it is matched against the
      // same view tree as the rest.
      id = com.norronor.amap.R.id.ivDelete;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a root of another type fails
      // here with ClassCastException.
      return new SendCommentDialogBinding((ConstraintLayout) rootView, publishButton,
          contentEditText, chooseImage, coverImage, deleteImage, editLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
