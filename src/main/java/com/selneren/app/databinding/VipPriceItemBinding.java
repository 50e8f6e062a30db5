/*
 * Binds a price row holding a ConstraintLayout named content with a price layout and three text
 * views. bind finds content first, then the four remaining ids, stopping at the first one absent
 * and raising an exception with its resource name. Otherwise it passes all views and the cast root
 * to the constructor, and getRoot returns that root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

/**
 * Price row binding with a FrameLayout root; the content id comes from the imported
 * com.norronor.amap.R and the rest from com.xiangshuai.am.R.
 */
public final class VipPriceItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceName;

  @NonNull
  public final TextView tvPriceShowName;

  public VipPriceItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout content,
      @NonNull LinearLayout llPrice, @NonNull TextView tvPrice, @NonNull TextView tvPriceName,
      @NonNull TextView tvPriceShowName) {
    this.rootView = rootView;
    this.content = content;
    this.llPrice = llPrice;
    this.tvPrice = tvPrice;
    this.tvPriceName = tvPriceName;
    this.tvPriceShowName = tvPriceShowName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPriceItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a null find exits the block naming that view. For example,
    // with content and llPrice present but no tvPrice, the exception names tvPrice.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvPriceName;
      TextView tvPriceName = rootView.findViewById(id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvPriceShowName;
      TextView tvPriceShowName = rootView.findViewById(id);
      if (tvPriceShowName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException unless the
      // root is a FrameLayout.
      return new VipPriceItemBinding((FrameLayout) rootView, content, llPrice, tvPrice, tvPriceName,
          tvPriceShowName);
    }
    // getResourceName resolves the id left by the break to its package:type/entry name, appended
    // after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
