/*
 * Gives typed, final references to nine child views found by ID inside a ConstraintLayout root,
 * plus the root itself twice, as rootView and as root. bind is the way in: it looks the children
 * up one at a time and hands them to the constructor only once all nine are non-null. Otherwise it
 * throws a NullPointerException naming the first ID it could not find. getRoot returns the same
 * root view that bind received.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;

public final class ShortTextCommentChildItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clComment;

  /**
   * Same object as rootView: bind casts the root it receives once and passes that view for both
   * parameters, so this field and getRoot() point at one view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCnt;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvTimeAndPoint;

  @NonNull
  public final TextView tvZanCnt;

  /**
   * Stores the given references as they are, with no null checks; bind calls it only after every
   * lookup has succeeded.
   */
  public ShortTextCommentChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout root,
      @NonNull RoundImageView ivAvatar, @NonNull RoundImageView ivImage,
      @NonNull TextView tvComment, @NonNull TextView tvCommentCnt, @NonNull TextView tvName,
      @NonNull TextView tvSelf, @NonNull TextView tvTimeAndPoint, @NonNull TextView tvZanCnt) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.tvComment = tvComment;
    this.tvCommentCnt = tvCommentCnt;
    this.tvName = tvName;
    this.tvSelf = tvSelf;
    this.tvTimeAndPoint = tvTimeAndPoint;
    this.tvZanCnt = tvZanCnt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortTextCommentChildItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before calling findViewById, so
    // when a lookup returns null the failure path below reports that exact view.
    int id;


    id = R.id.clComment;
    ConstraintLayout clComment = rootView.findViewById(R.id.clComment);
    if (clComment != null) {

      // This cast runs only after clComment is found. A root that is not a ConstraintLayout fails
      // here with ClassCastException rather than with the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar != null) {
        id = R.id.ivImage;
        RoundImageView ivImage = rootView.findViewById(R.id.ivImage);
        if (ivImage != null) {
          id = R.id.tvComment;
          TextView tvComment = rootView.findViewById(R.id.tvComment);
          if (tvComment != null) {
            id = R.id.tvCommentCnt;
            TextView tvCommentCnt = rootView.findViewById(R.id.tvCommentCnt);
            if (tvCommentCnt != null) {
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
                      // Reached only when all nine lookups returned non-null. The root is cast
                      // again here, which gives the same object already held in root.
                      return new ShortTextCommentChildItemBinding((ConstraintLayout) rootView,
                          clComment, root, ivAvatar, ivImage, tvComment, tvCommentCnt, tvName,
                          tvSelf, tvTimeAndPoint, tvZanCnt);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached from whichever check failed first. For example, if tvName is absent, id still holds
    // R.id.tvName and getResourceName turns it into its package:type/name string, so the message
    // ends with that name. The lookups after tvName never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
