/*
 * Holds the views of one row laid out in a ConstraintLayout: a RoundImageView and four TextViews.
 * bind() resolves them in field order and throws a NullPointerException naming the first absent
 * ID. Otherwise it builds the holder from the root cast to ConstraintLayout. It reads the R fields
 * ivAvatar, tvName and tvRankingValue that ChartsListFragmentBinding also reads, so removing one
 * of those IDs breaks both bindings.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;

public final class ChartsUserItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView rankingValueText;

  @NonNull
  public final TextView sortText;

  /**
   * Four TextView parameters in a row share a type, so their argument order in bind() must match
   * this list or the text views are wired crosswise.
   */
  public ChartsUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView avatarImage, @NonNull TextView nameText,
      @NonNull TextView phoneText, @NonNull TextView rankingValueText,
      @NonNull TextView sortText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.rankingValueText = rankingValueText;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartsUserItemBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      RoundImageView avatarImage = (RoundImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // tvPhone is read only here among the charts bindings; its absence is reported only after
      // the avatar and name views were found.
      id = R.id.tvPhone;
      TextView phoneText = (TextView) rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tvRankingValue;
      TextView rankingValueText = (TextView) rootView.findViewById(id);
      if (rankingValueText == null) {
        break missingId;
      }

      // tvSort comes from com.norronor.amap.R while the rest use com.xiangshuai.am.R; the layout must
      // carry the ID this class names.
      id = com.norronor.amap.R.id.tvSort;
      TextView sortText = (TextView) rootView.findViewById(id);
      if (sortText == null) {
        break missingId;
      }

      // The root cast happens last, so a wrongly typed root surfaces as ClassCastException only
      // once all five children exist.
      return new ChartsUserItemBinding((ConstraintLayout) rootView, avatarImage, nameText,
          phoneText, rankingValueText, sortText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
