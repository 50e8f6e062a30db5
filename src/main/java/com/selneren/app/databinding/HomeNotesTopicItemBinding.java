/*
 * Wraps a layout that is a single TextView, giving it a typed field and returning it from getRoot.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeNotesTopicItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public HomeNotesTopicItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNotesTopicItemBinding bind(@NonNull View rootView) {
    // No child ids are looked up, so a null root is the only case reported by name; a root that is
    // not a TextView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeNotesTopicItemBinding((TextView) rootView);
  }
}
