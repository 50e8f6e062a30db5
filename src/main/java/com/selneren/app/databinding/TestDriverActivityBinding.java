/*
 * Binds a layout with a LinearLayout root containing an EditText, an ImageView, a FrameLayout, a
 * text view, a back view and a second LinearLayout. Most ids come from the imported
 * com.norronor.amap.R, but tvSubscribeRecord and vSearch use com.xiangshuai.am.R. bind resolves
 * the six children in order and throws on the first missing one. The constructor stores them
 * unchecked.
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

import com.norronor.amap.R;

public final class TestDriverActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvSubscribeRecord;

  @NonNull
  public final View vBack;

  @NonNull
  public final ImageView vClearSearch;

  @NonNull
  public final LinearLayout vSearch;

  public TestDriverActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvSubscribeRecord, @NonNull View vBack,
      @NonNull ImageView vClearSearch, @NonNull LinearLayout vSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.frameLayout = frameLayout;
    this.tvSubscribeRecord = tvSubscribeRecord;
    this.vBack = vBack;
    this.vClearSearch = vClearSearch;
    this.vSearch = vSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TestDriverActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // This id is fully qualified because the imported R here is com.norronor.amap.R, and it must
      // come from the other R class.
      id = com.xiangshuai.am.R.id.tvSubscribeRecord;
      TextView tvSubscribeRecord = rootView.findViewById(id);
      if (tvSubscribeRecord == null) {
        break missingId;
      }

      id = R.id.vBack;
      // vBack is typed as a plain View, so any view type with this id satisfies the lookup.
      View vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vClearSearch;
      ImageView vClearSearch = rootView.findViewById(id);
      if (vClearSearch == null) {
        break missingId;
      }

      // Like tvSubscribeRecord, this id comes from com.xiangshuai.am.R rather than the imported R.
      id = com.xiangshuai.am.R.id.vSearch;
      LinearLayout vSearch = rootView.findViewById(id);
      if (vSearch == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all six lookups
      // succeed.
      return new TestDriverActivityBinding((LinearLayout) rootView, etSearch, frameLayout,
          tvSubscribeRecord, vBack, vClearSearch, vSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
