/*
 * Collects the views of a short-text detail header under a ConstraintLayout root. Two of the
 * thirteen child fields are nested binding objects rather than plain views. bind looks the
 * children up by id below the root in a fixed order. At the first lookup that returns null it
 * throws a NullPointerException naming that id; when every lookup succeeds it casts the root and
 * hands all thirteen children to the constructor. getRoot returns that same root, so the binding
 * and its caller share one view tree.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nex3z.flowlayout.FlowLayout;
import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;

public final class HeaderShortTextDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FlowLayout labelFlow;

  @NonNull
  public final RoundImageView cover;

  /**
   * Holds the binding built from the layoutImage container. Code reaches the image sub-layout's
   * views through this object, not through fields of this class.
   */
  @NonNull
  public final ShortTextImageLayoutBinding imageLayout;

  @NonNull
  public final ShortTextVideoLayoutBinding videoLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView commentCount;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  public HeaderShortTextDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull FlowLayout labelFlow,
      @NonNull RoundImageView cover, @NonNull ShortTextImageLayoutBinding imageLayout,
      @NonNull ShortTextVideoLayoutBinding videoLayout, @NonNull LinearLayout commentLayout,
      @NonNull RecyclerView goodsList, @NonNull TextView city, @NonNull TextView contentText,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView commentCount,
      @NonNull View divider) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.labelFlow = labelFlow;
    this.cover = cover;
    this.imageLayout = imageLayout;
    this.videoLayout = videoLayout;
    this.commentLayout = commentLayout;
    this.goodsList = goodsList;
    this.city = city;
    this.contentText = contentText;
    this.time = time;
    this.title = title;
    this.commentCount = commentCount;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderShortTextDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of the checks decides which id the error names. For example, if both llComment and
    // tvCity are absent, the exception names llComment because it is checked first.
    missingId: {
      id = R.id.flContent;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.flLabel;
      FlowLayout labelFlow = rootView.findViewById(id);
      if (labelFlow == null) {
        break missingId;
      }

      id = R.id.ivMyCover;
      RoundImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      View layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }
      // Runs only after layoutImage was found non-null, so the nested bind always gets a real
      // view. It runs before any of the lookups that follow.
      ShortTextImageLayoutBinding binding_layoutImage = ShortTextImageLayoutBinding.bind(layoutImage);

      id = R.id.layoutVideo;
      View layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }
      // Same pattern as the image sub-layout: the nested binding is made from the found
      // layoutVideo container before the later lookups run.
      ShortTextVideoLayoutBinding binding_layoutVideo = ShortTextVideoLayoutBinding.bind(layoutVideo);

      id = R.id.llComment;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      RecyclerView goodsList = rootView.findViewById(id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // This id comes from com.norronor.amap.R, not from the R imported above. findViewById
      // matches on the integer alone, so the layout must contain a view with exactly that value.
      id = com.norronor.amap.R.id.tvTime;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // As with tvTime, the id comes from com.norronor.amap.R and must equal the integer the
      // layout actually uses.
      id = com.norronor.amap.R.id.tvTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTotalCommentCnt;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after
      // every child lookup has succeeded.
      return new HeaderShortTextDetailBinding((ConstraintLayout) rootView, contentFrame, labelFlow,
          cover, binding_layoutImage, binding_layoutVideo, commentLayout, goodsList, city,
          contentText, time, title, commentCount, divider);
    }
    // id still holds the value of the failed lookup. getResourceName turns that integer into a
    // readable resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
