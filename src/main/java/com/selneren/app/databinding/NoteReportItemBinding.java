/*
 * Wraps a layout that is a single TextView, which serves as both the root and the text field.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NoteReportItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public NoteReportItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteReportItemBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods here, a null root is rejected up front with a
    // NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID is made; a root that is not a TextView fails here with ClassCastException.
    TextView textView = (TextView) rootView;

    return new NoteReportItemBinding((TextView) rootView, textView);
  }
}
