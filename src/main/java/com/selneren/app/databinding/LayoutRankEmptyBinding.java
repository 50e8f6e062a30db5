/*
 * Connects an empty-state layout, made up of an image, a text and a LinearLayout, to typed fields.
 * bind looks up the three ids in order and throws a NullPointerException naming the first one not
 * found. Otherwise it casts the root and returns the binding, whose getRoot returns that same
 * root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

/**
 * Binding whose root is a NestedScrollView; every id here comes from the com.norronor.amap R class
 * imported above.
 */
public final class LayoutRankEmptyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final LinearLayout vEmpty;

  /**
   * Plain field assignment; no argument is checked here.
   */
  public LayoutRankEmptyBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivEmpty,
      @NonNull TextView tvEmpty, @NonNull LinearLayout vEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankEmptyBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path names the missing view.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.v_empty;
      LinearLayout vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }

      // The NestedScrollView cast comes last; a root of another type throws ClassCastException
      // here.
      return new LayoutRankEmptyBinding((NestedScrollView) rootView, ivEmpty, tvEmpty, vEmpty);
    }
    // Example: if the layout has no v_empty, id stays at R.id.v_empty, and its name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
