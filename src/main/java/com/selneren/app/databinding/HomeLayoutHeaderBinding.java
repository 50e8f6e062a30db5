/*
 * Binds a category header: a LinearLayout root with a description, a "more" text and a name view
 * of type HeaderTextView. bind looks up tvCategoryDesc, tvCategoryMore and tvCategoryName in that
 * order. It throws naming the first one not found, and otherwise builds the binding around the
 * given root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;
import com.norronor.app.ui.home.widget.HeaderTextView;

public final class HomeLayoutHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView categoryDesc;

  @NonNull
  public final TextView categoryMore;

  @NonNull
  public final HeaderTextView categoryName;

  public HomeLayoutHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryDesc,
      @NonNull TextView categoryMore, @NonNull HeaderTextView categoryName) {
    this.rootView = rootView;
    this.categoryDesc = categoryDesc;
    this.categoryMore = categoryMore;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if only tvCategoryName is absent, both earlier lookups pass and id holds
    // tvCategoryName's value when the block is left.
    missingId: {
      id = R.id.tvCategoryDesc;
      TextView categoryDesc = rootView.findViewById(id);
      if (categoryDesc == null) {
        break missingId;
      }

      id = R.id.tvCategoryMore;
      TextView categoryMore = rootView.findViewById(id);
      if (categoryMore == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      // The view must be a HeaderTextView. A plain TextView with this id fails at this assignment
      // with ClassCastException.
      HeaderTextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new HomeLayoutHeaderBinding((LinearLayout) rootView, categoryDesc, categoryMore,
          categoryName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
