/*
 * Holds direct references to the children of the layout_load_error tree under a NestedScrollView
 * root. Inflating goes through inflate, which hands the new root to bind. bind looks up five
 * required ids in a fixed order and builds the binding only when all are present; otherwise it
 * throws. The v_loadBack id is looked up here just as in the empty and loading bindings.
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

public final class LayoutLoadErrorBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final LinearLayout vError;

  @NonNull
  public final LinearLayout vLoadBack;

  public LayoutLoadErrorBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivError,
      @NonNull TextView tvError, @NonNull TextView tvRefresh, @NonNull LinearLayout vError_,
      @NonNull LinearLayout vLoadBack) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.tvError = tvError;
    this.tvRefresh = tvRefresh;
    // The constructor parameter is named vError_, but it fills the vError field like any other
    // argument.
    this.vError = vError_;
    this.vLoadBack = vLoadBack;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_load_error, parent, false);
    // The root is added to parent before bind runs, so if a lookup fails, the exception is thrown
    // after the view is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_error;
      // findViewById also checks the root itself. The result is cast to the local's type at this
      // assignment, so a view with this id but another class throws ClassCastException instead of
      // giving null.
      ImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.v_error;
      LinearLayout vError = rootView.findViewById(id);
      if (vError == null) {
        break missingId;
      }

      id = R.id.v_loadBack;
      LinearLayout vLoadBack = rootView.findViewById(id);
      if (vLoadBack == null) {
        break missingId;
      }

      return new LayoutLoadErrorBinding((NestedScrollView) rootView, ivError, tvError, tvRefresh,
          vError, vLoadBack);
    }
    // The order of the checks decides which id is reported. With both tv_refresh and v_error
    // missing, the block stops at tv_refresh, and only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
