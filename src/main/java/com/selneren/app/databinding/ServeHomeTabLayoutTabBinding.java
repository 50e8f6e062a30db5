/*
 * Wraps a RelativeLayout tab view with a single TextView found under tvTab; bind returns the pair
 * or throws a NullPointerException naming tvTab when that child is missing.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class ServeHomeTabLayoutTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same tvTab id is looked up by ServeModuleLayoutBinding, so the two layouts share that id
   * name.
   */
  @NonNull
  public final TextView tabText;

  public ServeHomeTabLayoutTabBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServeHomeTabLayoutTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tvTab;
      TextView tabText = (TextView) rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      // Only tvTab is checked; a root other than a RelativeLayout fails this cast with
      // ClassCastException.
      return new ServeHomeTabLayoutTabBinding((RelativeLayout) rootView, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
