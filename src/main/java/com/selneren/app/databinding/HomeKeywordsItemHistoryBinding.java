/*
 * Wraps a layout whose root is itself a single TextView, so it has no child lookups to perform.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeKeywordsItemHistoryBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public HomeKeywordsItemHistoryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeKeywordsItemHistoryBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check raises a NullPointerException naming
    // rootView for a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new HomeKeywordsItemHistoryBinding((TextView) rootView);
  }
}
