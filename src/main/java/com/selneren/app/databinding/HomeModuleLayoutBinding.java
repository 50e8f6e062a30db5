/*
 * Binds a tab item whose LinearLayout root serves both as the root and as the tab container,
 * holding an icon and a label. bind looks up ivTab, casts the root, then looks up tvTab. It throws
 * a NullPointerException naming the first id not found.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class HomeModuleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView tabText;

  public HomeModuleLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIcon,
      @NonNull LinearLayout tabContainer, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabContainer = tabContainer;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeModuleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked before the root cast, so a missing ivTab is reported even when the root has the
      // wrong type.
      id = R.id.ivTab;
      ImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      // The root layout is also the tab container.
      LinearLayout tabContainer = (LinearLayout) rootView;

      // The root cast has already run. A root that is not a LinearLayout therefore fails with
      // ClassCastException before tvTab is ever checked.
      id = R.id.tvTab;
      TextView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      // The same object is passed as both rootView and tabContainer. Any change made through
      // tabContainer also changes what getRoot returns.
      return new HomeModuleLayoutBinding(tabContainer, tabIcon, tabContainer, tabText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
