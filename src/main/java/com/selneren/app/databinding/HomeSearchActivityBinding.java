/*
 * Collects typed references to seven views inside a LinearLayout root: an EditText, a FrameLayout,
 * two nested LinearLayouts, a TextView, a plain View and an ImageView. bind resolves them one at a
 * time by id, drawing ids from two R classes. It returns the filled instance only when all seven
 * are present; otherwise it throws naming the first id it failed to find. Fields are final and set
 * once, so a view later removed from the tree is still held here.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

public final class HomeSearchActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout tabFragmentContainer;

  @NonNull
  public final LinearLayout searchInputLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final View backView;

  @NonNull
  public final ImageView clearSearchButton;

  @NonNull
  public final LinearLayout searchGoodsLayout;

  public HomeSearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchInput, @NonNull FrameLayout tabFragmentContainer,
      @NonNull LinearLayout searchInputLayout, @NonNull TextView searchText, @NonNull View backView,
      @NonNull ImageView clearSearchButton, @NonNull LinearLayout searchGoodsLayout) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.tabFragmentContainer = tabFragmentContainer;
    this.searchInputLayout = searchInputLayout;
    this.searchText = searchText;
    this.backView = backView;
    this.clearSearchButton = clearSearchButton;
    this.searchGoodsLayout = searchGoodsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The ids here mix the com.norronor.amap R class with com.xiangshuai.am R, so each must be
      // declared in the package shown.
      id = R.id.etSearch;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.flTabFragment;
      FrameLayout tabFragmentContainer = rootView.findViewById(id);
      if (tabFragmentContainer == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.llSearchInput;
      LinearLayout searchInputLayout = rootView.findViewById(id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvSearch;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // vBack is fetched as a plain View, so any widget type in the layout satisfies it. The other
      // lookups assign to a specific type, and a view of the wrong type there fails with
      // ClassCastException at the assignment.
      id = R.id.vBack;
      View backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      // Example: if vClearSearch and vSearchGoods are both absent, the checks stop here and the
      // message names only vClearSearch.
      id = R.id.vClearSearch;
      ImageView clearSearchButton = rootView.findViewById(id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.vSearchGoods;
      LinearLayout searchGoodsLayout = rootView.findViewById(id);
      if (searchGoodsLayout == null) {
        break missingId;
      }

      // The root cast happens last, after all seven lookups, so a wrong root type surfaces only
      // when every child exists.
      return new HomeSearchActivityBinding((LinearLayout) rootView, searchInput,
          tabFragmentContainer, searchInputLayout, searchText, backView, clearSearchButton,
          searchGoodsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
