/*
 * Binds the integral_list_fragment layout, rooted in a SmartRefreshLayout, to its app bar, a
 * RecyclerView, a RadioGroup with three RadioButtons, and an empty-state group made of a
 * ConstraintLayout, an ImageView and a TextView, plus one more TextView. inflate builds the tree
 * and passes it to bind. bind checks ten child IDs one after another and builds the binding only
 * when all ten resolve. The root is also exposed a second time as smartRefreshLayout.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norronor.category.R;

public final class IntegralListFragmentBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ConstraintLayout llEmpty;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbGain;

  @NonNull
  public final RadioButton rbPaid;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RecyclerView rv;

  /**
   * Same object as rootView: bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvOption;

  public IntegralListFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView ivEmpty,
      @NonNull ConstraintLayout llEmpty, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbGain, @NonNull RadioButton rbPaid, @NonNull RadioGroup rgType,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvEmpty, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.rbAll = rbAll;
    this.rbGain = rbGain;
    this.rbPaid = rbPaid;
    this.rgType = rgType;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvEmpty = tvEmpty;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only uses the parent for layout params; adding
    // to the parent is done by hand below, when requested.
    View root = inflater.inflate(R.layout.integral_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Several IDs are snake_case (app_bar, iv_empty, tv_empty, tv_option) while the fields are
    // camelCase, so renaming a field does not change which ID is looked up. The ten lookups run in
    // a fixed order, and a break leaves id at the ID that failed; a layout lacking rgType reports
    // rgType even if tv_option is missing too.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      ConstraintLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rbAll;
      RadioButton rbAll = rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbGain;
      RadioButton rbGain = rootView.findViewById(id);
      if (rbGain == null) {
        break missingId;
      }

      id = R.id.rbPaid;
      RadioButton rbPaid = rootView.findViewById(id);
      if (rbPaid == null) {
        break missingId;
      }

      id = R.id.rgType;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // This cast sits between lookups and cannot break out of the block; id still holds R.id.rv
      // here but is only read after a break, and the next lookup overwrites it.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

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

      return new IntegralListFragmentBinding((SmartRefreshLayout) rootView, appBar, ivEmpty,
          llEmpty, rbAll, rbGain, rbPaid, rgType, rv, smartRefreshLayout, tvEmpty, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
