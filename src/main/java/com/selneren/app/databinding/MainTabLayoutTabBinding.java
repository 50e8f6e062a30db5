/*
 * Gives typed access to an ImageView and two TextViews inside a view whose root is a
 * ConstraintLayout. bind finds them in the order ivTab, tvCartNum, tvTab. It throws naming the
 * first one absent, and otherwise returns the binding.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class MainTabLayoutTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cartNum;

  @NonNull
  public final ImageView tab;

  @NonNull
  public final TextView tabText;

  /**
   * tab comes before cartNum in the parameter list, although cartNum is declared first among the
   * fields. Callers must pass tab, cartNum, tabText in that order.
   */
  public MainTabLayoutTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tab,
      @NonNull TextView cartNum, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tab = tab;
    this.cartNum = cartNum;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabLayoutTabBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookups use the layout's IDs, not the field names. An absent label is therefore reported
    // as id/tvTab, not as tabText.
    missingId: {
      id = R.id.ivTab;
      ImageView tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tvCartNum;
      TextView cartNum = rootView.findViewById(id);
      if (cartNum == null) {
        break missingId;
      }

      id = R.id.tvTab;
      TextView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      // This call passes tab, cartNum, tabText, matching the parameter order. The two TextViews
      // share a type, so swapping them would compile but bind them wrongly.
      return new MainTabLayoutTabBinding((ConstraintLayout) rootView, tab, cartNum, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
