/*
 * Binds a LinearLayout root to twelve child views located by ID, among them a RecyclerView and a
 * plain View, and exposes each through a final public field. bind searches for the children in a
 * fixed order and builds the object only when all of them exist. The first missing one stops the
 * search and produces a NullPointerException carrying that view's resource name. Unlike
 * ShortTextCommentChildItemBinding, there is no separate root field; getRoot returns rootView.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;

public final class ShortTextCommentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final RoundImageView ivImage;

  /**
   * Typed as RecyclerView, so the generic result of findViewById is cast at assignment in bind. A
   * view with this ID but of another class fails there with ClassCastException.
   */
  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCnt;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvTimeAndPoint;

  @NonNull
  public final TextView tvZanCnt;

  /**
   * Declared as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Stores the thirteen references without checking them; bind passes only non-null views.
   */
  public ShortTextCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull RoundImageView ivAvatar,
      @NonNull RoundImageView ivImage, @NonNull RecyclerView rvChild, @NonNull TextView tvComment,
      @NonNull TextView tvCommentCnt, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull TextView tvSelf, @NonNull TextView tvTimeAndPoint, @NonNull TextView tvZanCnt,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.rvChild = rvChild;
    this.tvComment = tvComment;
    this.tvCommentCnt = tvCommentCnt;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvSelf = tvSelf;
    this.tvTimeAndPoint = tvTimeAndPoint;
    this.tvZanCnt = tvZanCnt;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortTextCommentItemBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so that when a lookup returns null it names the view
    // that was not found.
    int id;


    id = R.id.clComment;
    ConstraintLayout clComment = rootView.findViewById(R.id.clComment);
    if (clComment != null) {

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar != null) {
        id = R.id.ivImage;
        RoundImageView ivImage = rootView.findViewById(R.id.ivImage);
        if (ivImage != null) {
          id = R.id.rvChild;
          RecyclerView rvChild = rootView.findViewById(R.id.rvChild);
          if (rvChild != null) {
            id = R.id.tvComment;
            TextView tvComment = rootView.findViewById(R.id.tvComment);
            if (tvComment != null) {
              id = R.id.tvCommentCnt;
              TextView tvCommentCnt = rootView.findViewById(R.id.tvCommentCnt);
              if (tvCommentCnt != null) {
                id = R.id.tvMore;
                TextView tvMore = rootView.findViewById(R.id.tvMore);
                if (tvMore != null) {
                  id = R.id.tvName;
                  TextView tvName = rootView.findViewById(R.id.tvName);
                  if (tvName != null) {
                    id = R.id.tvSelf;
                    TextView tvSelf = rootView.findViewById(R.id.tvSelf);
                    if (tvSelf != null) {
                      id = R.id.tvTimeAndPoint;
                      TextView tvTimeAndPoint = rootView.findViewById(R.id.tvTimeAndPoint);
                      if (tvTimeAndPoint != null) {
                        id = R.id.tvZanCnt;
                        TextView tvZanCnt = rootView.findViewById(R.id.tvZanCnt);
                        if (tvZanCnt != null) {
                          id = R.id.vLine;
                          View vLine = rootView.findViewById(R.id.vLine);
                          if (vLine != null) {
                            // The root is cast to LinearLayout only here, after all twelve
                            // lookups. A root of another type passes every lookup and fails only
                            // at this point with ClassCastException.
                            return new ShortTextCommentItemBinding((LinearLayout) rootView, clComment,
                                ivAvatar, ivImage, rvChild, tvComment, tvCommentCnt, tvMore, tvName,
                                tvSelf, tvTimeAndPoint, tvZanCnt, vLine);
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
    // Only the first failure is reported. For example, if rvChild is missing, id was last set to
    // R.id.rvChild, so the message names rvChild and the eight lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
