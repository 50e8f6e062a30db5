/*
 * Binds a search screen layout whose root must be a LinearLayout holding an EditText, a
 * FrameLayout, a search row, a cancel TextView and a clear ImageView. Callers pass an inflated
 * root to bind. bind looks up each child in a fixed order, then either returns a binding holding
 * all of them or throws a NullPointerException naming the first ID it could not find.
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

public final class ChooseScenicActivityBinding implements ViewBinding {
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

  public ChooseScenicActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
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
  public static ChooseScenicActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return with id still set to the ID
    // that failed, so one throw at the end can name it.
    missingId: {
      id = R.id.etContent;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // Some IDs come from com.norronor.amap.R and others from the app's own R; the layout has to
      // carry the ID from whichever class is named here.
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

      // The cast to LinearLayout runs only after all five children are found; a root of another
      // type throws ClassCastException here rather than the missing-ID error.
      return new ChooseScenicActivityBinding((LinearLayout) rootView, etContent, frameLayout,
          llSearch, tvCancel, vClearSearch);
    }
    // getResourceName turns the int into package:type/name form; if tvCancel is absent, for
    // example, the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
