/*
 * Binds the goods-choosing screen: a LinearLayout root with a search EditText, a FrameLayout, a
 * search row, a cancel label and a clear-search icon. bind resolves each view under the root, the
 * first through the imported R and the rest through com.norronor.amap.R. It builds the binding
 * only if all five are present, and a missing one becomes a NullPointerException naming it. The
 * constructor stores its arguments unchanged, and getRoot returns the root passed to bind.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class ChooseGoodsActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ImageView vClearSearch;

  public ChooseGoodsActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout llSearch, @NonNull TextView tvCancel,
      @NonNull ImageView vClearSearch) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.frameLayout = frameLayout;
    this.llSearch = llSearch;
    this.tvCancel = tvCancel;
    this.vClearSearch = vClearSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseGoodsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etContent;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // frameLayout, llSearch, tvCancel and vClearSearch take their IDs from com.norronor.amap.R,
      // while etContent uses the app's R.
      id = com.norronor.amap.R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.llSearch;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.vClearSearch;
      ImageView vClearSearch = (ImageView) rootView.findViewById(id);
      if (vClearSearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child has been found, so a root of
      // another type fails with ClassCastException rather than a missing-view error.
      return new ChooseGoodsActivityBinding((LinearLayout) rootView, etContent, frameLayout,
          llSearch, tvCancel, vClearSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
