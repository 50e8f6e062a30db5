/*
 * Gives typed access to the one text view of a deletion-reason row. bind looks that view up under
 * the root it is handed and wraps both, and getRoot returns that same root, which the binding
 * never changes.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

/**
 * Holds one deletion reason row; the radio mark is drawn at the end of the text.
 */
public final class AccountDeleteItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView secondaryText;

  public AccountDeleteItemBinding(@NonNull LinearLayout rootView, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Fails with a NullPointerException naming the tvContent id if the row lacks that view. The root
   * must be a LinearLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static AccountDeleteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView secondaryText = rootView.findViewById(id);
      if (secondaryText == null) {
        break missingId;
      }

      return new AccountDeleteItemBinding((LinearLayout) rootView, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
