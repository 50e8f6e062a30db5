/*
 * Binds the three child views of a tab item layout rooted at a ConstraintLayout: an icon, a number
 * label and a title label. bind looks them up in the order ivTab, tvNum, tvTab and throws with the
 * resource name of the first one not found. Otherwise it builds the binding around the cast root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class PersonPageTabLayoutTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTab;

  public PersonPageTabLayoutTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTab, @NonNull TextView tvNum, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.tvNum = tvNum;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonPageTabLayoutTabBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // If only tvTab is missing, the first two lookups succeed and id ends as R.id.tvTab, which is
    // the id the message names.
    missingId: {
      id = R.id.ivTab;
      ImageView ivTab = rootView.findViewById(id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTab;
      TextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      // The cast requires the top element of the layout to be a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new PersonPageTabLayoutTabBinding((ConstraintLayout) rootView, ivTab, tvNum, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
