/*
 * Gives typed access to an ImageView and a MediumBoldTextView inside a view whose root is a
 * ConstraintLayout. bind finds the ImageView first and then the title. It throws naming whichever
 * is absent first, and otherwise returns the binding.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.MediumBoldTextView;

public final class LayoutTitleViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView tab;

  @NonNull
  public final MediumBoldTextView title;

  public LayoutTitleViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tab,
      @NonNull MediumBoldTextView title) {
    this.rootView = rootView;
    this.tab = tab;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ivTab;
      ImageView tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      // This ID comes from a different R class than ivTab. Both must name views inside the given
      // layout for their lookups to succeed.
      id = com.norronor.amap.R.id.tvTitle;
      // The view found must be a MediumBoldTextView. A plain TextView under this ID makes the
      // typed assignment throw ClassCastException instead of reaching the null check.
      MediumBoldTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutTitleViewBinding((ConstraintLayout) rootView, tab, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
