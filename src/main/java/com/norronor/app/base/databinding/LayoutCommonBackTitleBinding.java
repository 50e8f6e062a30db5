/*
 * Binds the layout_common_back_title view tree, a ConstraintLayout root holding left and right
 * containers, a back view, a right image and text, a MediumBoldTextView title, a title container
 * and a bottom line. bind resolves all eight children in a fixed order and throws on the first one
 * missing, so every field is non-null in any built binding. The inflate overloads create the tree
 * and hand it to bind.
 */
package com.norronor.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norronor.app.base.R;

import library.common.framework.ui.widget.MediumBoldTextView;

public final class LayoutCommonBackTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View vBack;

  @NonNull
  public final LinearLayout vLeft;

  @NonNull
  public final LinearLayout vRight;

  @NonNull
  public final LinearLayout vTitle;

  public LayoutCommonBackTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView ivRight, @NonNull TextView tvRight,
      @NonNull MediumBoldTextView tvTitle, @NonNull View vBack, @NonNull LinearLayout vLeft,
      @NonNull LinearLayout vRight, @NonNull LinearLayout vTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivRight = ivRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.vBack = vBack;
    this.vLeft = vLeft;
    this.vRight = vRight;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonBackTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonBackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. With attachToParent true the root is added
    // afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.layout_common_back_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonBackTitleBinding bind(@NonNull View rootView) {
    // Bind each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tvTitle must be a MediumBoldTextView in the layout; a view of another class under tv_title
      // fails the assignment with ClassCastException.
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // vBack and bottomLine are typed as plain View, so any widget class under these ids passes
      // the lookup.
      id = R.id.vBack;
      View vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.v_left;
      LinearLayout vLeft = rootView.findViewById(id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_right;
      LinearLayout vRight = rootView.findViewById(id);
      if (vRight == null) {
        break missingId;
      }

      // Ids mix naming styles, such as vBack and v_left. Each lookup needs the exact resource
      // name, so renaming an id in the layout stops it from being found here.
      id = R.id.v_title;
      LinearLayout vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // This return is reached only after all eight lookups succeed, and the root must be a
      // ConstraintLayout for the cast.
      return new LayoutCommonBackTitleBinding((ConstraintLayout) rootView, bottomLine, ivRight,
          tvRight, tvTitle, vBack, vLeft, vRight, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
