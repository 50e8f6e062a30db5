/*
 * Binds a FrameLayout root that contains an inner FrameLayout and a publish image. bind resolves
 * the two children by ID and either returns the binding or throws, naming the first missing ID.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

public final class MyNotesActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView publishView;

  public MyNotesActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView publishView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.publishView = publishView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNotesActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // frameLayout comes from the imported com.norronor.amap IDs, while ivPublish below comes
      // from com.xiangshuai.am, so the layout must carry IDs from both sets.
      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.ivPublish;
      ImageView publishView = (ImageView) rootView.findViewById(id);
      if (publishView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; if it has another type, ClassCastException is thrown even
      // though both children were found.
      return new MyNotesActivityBinding((FrameLayout) rootView, frameLayout, publishView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
