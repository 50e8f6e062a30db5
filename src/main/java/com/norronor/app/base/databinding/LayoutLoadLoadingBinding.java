/*
 * Binds the two required children of the layout_load_loading tree, iv and vLoadBack, to fields
 * beside the NestedScrollView root. inflate creates the tree and delegates to bind. bind returns a
 * binding only when both ids resolve and the root is a NestedScrollView.
 */
package com.norronor.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.norronor.app.base.R;

public final class LayoutLoadLoadingBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout vLoadBack;

  public LayoutLoadLoadingBinding(@NonNull NestedScrollView rootView, @NonNull ImageView iv,
      @NonNull LinearLayout vLoadBack) {
    this.rootView = rootView;
    this.iv = iv;
    this.vLoadBack = vLoadBack;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached, and the caller has to add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_load_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.v_loadBack;
      LinearLayout vLoadBack = rootView.findViewById(id);
      if (vLoadBack == null) {
        break missingId;
      }

      return new LayoutLoadLoadingBinding((NestedScrollView) rootView, iv, vLoadBack);
    }
    // This point is reached only through a break, so id is the first of iv or v_loadBack that
    // resolved to null. getResourceName turns it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
