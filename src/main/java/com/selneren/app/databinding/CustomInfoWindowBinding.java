/*
 * Wraps a layout whose root is itself the only view, a TextView; bind reuses that one TextView for
 * both fields.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomInfoWindowBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView primaryText;

  public CustomInfoWindowBinding(@NonNull TextView rootView, @NonNull TextView primaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInfoWindowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done here, so rootView and primaryText are the same object; a root that
    // is not a TextView throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new CustomInfoWindowBinding(textView, textView);
  }
}
