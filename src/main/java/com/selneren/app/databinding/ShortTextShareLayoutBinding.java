/*
 * Binds a LinearLayout root to an ImageView and a TextView found by ID, resolving the icon before
 * the name. The ID for ivIcon comes from the imported com.norronor.amap.R and the ID for tvName
 * from com.xiangshuai.am.R. Both must resolve inside the view passed to bind.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

public final class ShortTextShareLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  public ShortTextShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortTextShareLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the exception reports the ID that came back null.
    int id;

    id = R.id.ivIcon;
    ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
    if (ivIcon != null) {
      id = com.xiangshuai.am.R.id.tvName;
      TextView tvName = rootView.findViewById(com.xiangshuai.am.R.id.tvName);
      if (tvName != null) {
        // Constructed only once both lookups are non-null; the root cast happens here as well.
        return new ShortTextShareLayoutBinding((LinearLayout) rootView, ivIcon, tvName);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
