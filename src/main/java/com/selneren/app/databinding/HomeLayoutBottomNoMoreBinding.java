/*
 * Wraps a layout that is a lone LinearLayout with no child views bound by id.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeLayoutBottomNoMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public HomeLayoutBottomNoMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutBottomNoMoreBinding bind(@NonNull View rootView) {
    // A null root fails fast here with a NullPointerException naming rootView, because the
    // annotation is not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException at this cast.
    return new HomeLayoutBottomNoMoreBinding((LinearLayout) rootView);
  }
}
