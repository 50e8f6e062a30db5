/*
 * Wraps a layout whose root is itself a single TextView, so the binding has no child lookups and
 * no resource IDs.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ShortTextDetailTopicItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ShortTextDetailTopicItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortTextDetailTopicItemBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced at runtime. A null argument is therefore
    // caught here with a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShortTextDetailTopicItemBinding((TextView) rootView);
  }
}
