/*
 * Binds a keyword panel: a LinearLayout root holding a flow layout of keywords and a delete icon.
 * bind finds flowLayout first, then ivDelete, and throws a NullPointerException naming the first
 * id not found; getRoot returns the root passed to bind.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nex3z.flowlayout.FlowLayout;
import com.xiangshuai.am.R;

public final class HomeKeywordsFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlowLayout keywordFlow;

  @NonNull
  public final ImageView deleteIcon;

  public HomeKeywordsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout keywordFlow, @NonNull ImageView deleteIcon) {
    this.rootView = rootView;
    this.keywordFlow = keywordFlow;
    this.deleteIcon = deleteIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeKeywordsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.flowLayout;
      FlowLayout keywordFlow = rootView.findViewById(id);
      if (keywordFlow == null) {
        break missingId;
      }

      // This id comes from com.norronor.amap.R instead of the imported R. findViewById compares
      // integers only, so the layout's delete icon must use this exact value.
      id = com.norronor.amap.R.id.ivDelete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new HomeKeywordsFragmentBinding((LinearLayout) rootView, keywordFlow, deleteIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
