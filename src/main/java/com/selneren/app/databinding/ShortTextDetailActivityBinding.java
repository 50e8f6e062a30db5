/*
 * Wraps a LinearLayout root and thirteen children found by ID as final public fields, among them a
 * SmartRefreshLayout, a RecyclerView, and several image and text views. bind resolves the children
 * in the order the fields are declared, nesting one null check per view. Only when the thirteenth
 * lookup succeeds does it cast the root and call the constructor. A missing view ends the chain at
 * once with a NullPointerException naming that view's resource. The binding holds references only
 * and keeps no other state.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;

public final class ShortTextDetailActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * Looked up as RoundImageView, unlike ivBack and ivShare, so the view with this ID must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView rvComment;

  /**
   * Type from the SmartRefreshLayout library; the binding only stores the reference and sets up no
   * refresh behaviour.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInputComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvZan;

  /**
   * Assigns the fourteen references unchanged; bind supplies them only after confirming none is
   * null.
   */
  public ShortTextDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack,
      @NonNull RoundImageView ivCover, @NonNull ImageView ivShare, @NonNull RecyclerView rvComment,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvAttention,
      @NonNull TextView tvCollect, @NonNull TextView tvComment, @NonNull TextView tvDesc,
      @NonNull TextView tvInputComment, @NonNull TextView tvName, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivShare = ivShare;
    this.rvComment = rvComment;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAttention = tvAttention;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvDesc = tvDesc;
    this.tvInputComment = tvInputComment;
    this.tvName = tvName;
    this.tvZan = tvZan;
  }

  /**
   * Returns the LinearLayout root, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortTextDetailActivityBinding bind(@NonNull View rootView) {
    // Records the ID being searched so the failure path can turn it into a readable resource name.
    int id;


    // Lookups follow the field order. Reordering them changes which ID is reported when more than
    // one view is missing, because only the first failure reaches the exception.
    id = R.id.clTitle;
    ConstraintLayout clTitle = rootView.findViewById(R.id.clTitle);
    if (clTitle != null) {

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack != null) {
        id = R.id.ivCover;
        RoundImageView ivCover = rootView.findViewById(R.id.ivCover);
        if (ivCover != null) {
          id = R.id.ivShare;
          ImageView ivShare = rootView.findViewById(R.id.ivShare);
          if (ivShare != null) {
            id = R.id.rvComment;
            RecyclerView rvComment = rootView.findViewById(R.id.rvComment);
            if (rvComment != null) {
              id = R.id.smartRefreshLayout;
              SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
              if (smartRefreshLayout != null) {
                id = R.id.tvAttention;
                TextView tvAttention = rootView.findViewById(R.id.tvAttention);
                if (tvAttention != null) {
                  id = R.id.tvCollect;
                  TextView tvCollect = rootView.findViewById(R.id.tvCollect);
                  if (tvCollect != null) {
                    id = R.id.tvComment;
                    TextView tvComment = rootView.findViewById(R.id.tvComment);
                    if (tvComment != null) {
                      id = R.id.tvDesc;
                      TextView tvDesc = rootView.findViewById(R.id.tvDesc);
                      if (tvDesc != null) {
                        id = R.id.tvInputComment;
                        TextView tvInputComment = rootView.findViewById(R.id.tvInputComment);
                        if (tvInputComment != null) {
                          id = R.id.tvName;
                          TextView tvName = rootView.findViewById(R.id.tvName);
                          if (tvName != null) {
                            id = R.id.tvZan;
                            TextView tvZan = rootView.findViewById(R.id.tvZan);
                            if (tvZan != null) {
                              // Reached only after all thirteen checks pass; the cast to
                              // LinearLayout throws ClassCastException if the root is another
                              // type.
                              return new ShortTextDetailActivityBinding((LinearLayout) rootView,
                                  clTitle, ivBack, ivCover, ivShare, rvComment, smartRefreshLayout,
                                  tvAttention, tvCollect, tvComment, tvDesc, tvInputComment, tvName,
                                  tvZan);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, with both tvDesc and tvZan absent, the chain stops at tvDesc and id holds
    // R.id.tvDesc. The message names only tvDesc, and tvZan is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
