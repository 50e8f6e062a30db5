/*
 * Wraps a layout whose only view is a TextView root, exposing that same view as both rootView and
 * textView.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TimeLeftItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public TimeLeftItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLeftItemBinding bind(@NonNull View rootView) {
    // There is no child lookup here; a null root is rejected at once with a NullPointerException
    // carrying "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new TimeLeftItemBinding((TextView) rootView, textView);
  }
}
