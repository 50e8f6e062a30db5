/*
 * Binds a single-text item layout: a LinearLayout root and a name TextView. bind looks up the text
 * view by ID and throws a NullPointerException naming that ID when it is absent.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class FeedbackTypeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  public FeedbackTypeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView nameText = rootView.findViewById(R.id.tvName);
      if (nameText == null) {
        id = R.id.tvName;
        break missingId;
      }

      // The lookup has succeeded, so the only remaining failure is a ClassCastException when the
      // root is not a LinearLayout.
      return new FeedbackTypeItemBinding((LinearLayout) rootView, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
