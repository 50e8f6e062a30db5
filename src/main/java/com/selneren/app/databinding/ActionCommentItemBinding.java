/*
 * Binds a comment row's layout: bind looks up seven required child views under the given root in a
 * fixed order and passes them, with the root, to the constructor, which keeps each in a public
 * final field. getRoot hands back that same root. The first child that cannot be found stops
 * binding with an exception.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.MediumBoldTextView;
import library.common.framework.ui.widget.RoundImageView;

public final class ActionCommentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvTime;

  public ActionCommentItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView ivCover,
      @NonNull TextView tvComment, @NonNull TextView tvMore, @NonNull MediumBoldTextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvSelf, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvComment = tvComment;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSelf = tvSelf;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCommentItemBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a labeled break it still holds the id whose lookup
    // came back null.
    int id;
    missingId: {
      id = R.id.ivCover;
      RoundImageView ivCover = rootView.findViewById(R.id.ivCover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(R.id.tvComment);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(R.id.tvMore);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumBoldTextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(R.id.tvPhone);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSelf;
      TextView tvSelf = rootView.findViewById(R.id.tvSelf);
      if (tvSelf == null) {
        break missingId;
      }

      // This id comes from the com.norronor.amap R class rather than the imported one, so renaming it
      // there breaks this lookup.
      id = com.norronor.amap.R.id.tvTime;
      TextView tvTime = rootView.findViewById(com.norronor.amap.R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not the missing-view message.
      return new ActionCommentItemBinding((ConstraintLayout) rootView, ivCover, tvComment, tvMore,
          tvName, tvPhone, tvSelf, tvTime);
    }
    // Example: if tvMore is absent, ivCover and tvComment resolve, id is set to tvMore's id, the
    // break lands here and the message names tvMore; the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
