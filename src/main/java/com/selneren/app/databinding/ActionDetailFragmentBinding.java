/*
 * Binds a layout with a ConstraintLayout root and a single required WebView child; bind either
 * returns both in one binding or throws, naming the WebView's id.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

public final class ActionDetailFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  public ActionDetailFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the imported com.norronor.amap.R, so the webView id must exist in that class.
      id = R.id.webView;
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The root cast comes only after the WebView is found, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new ActionDetailFragmentBinding((ConstraintLayout) rootView, webView);
    }
    // id can only hold the webView id here, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
