/*
 * Wraps the children of the layout_load_empty tree in final fields, so callers reach them without
 * repeated lookups. Either inflate overload creates the tree and hands its root to bind. bind
 * finds each required child by id, casts the root to NestedScrollView and builds the instance.
 * bind can also be called on a tree inflated elsewhere. Fields are set once in the constructor, so
 * an instance stays tied to one tree.
 */
package com.norronor.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.norronor.app.base.R;

public final class LayoutLoadEmptyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final LinearLayout vEmpty;

  @NonNull
  public final LinearLayout vLoadBack;

  public LayoutLoadEmptyBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivEmpty,
      @NonNull TextView tvEmpty, @NonNull TextView tvOption, @NonNull LinearLayout vEmpty,
      @NonNull LinearLayout vLoadBack) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
    this.tvOption = tvOption;
    this.vEmpty = vEmpty;
    this.vLoadBack = vLoadBack;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply, and attaching is done by hand below. A
    // true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_load_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.v_empty;
      LinearLayout vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.v_loadBack;
      LinearLayout vLoadBack = rootView.findViewById(id);
      if (vLoadBack == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the top view of the tree is not a NestedScrollView,
      // even when all five children were found.
      return new LayoutLoadEmptyBinding((NestedScrollView) rootView, ivEmpty, tvEmpty, tvOption,
          vEmpty, vLoadBack);
    }
    // Example: if iv_empty is found but tv_empty is not, id still holds R.id.tv_empty here, so the
    // message names that view and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
