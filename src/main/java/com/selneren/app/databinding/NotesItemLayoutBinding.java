/*
 * Gives typed access to a LinearLayout-rooted list item whose eleven child views mix images, bold
 * and plain text views, a FlowLayout, an inner LinearLayout and a plain View. bind resolves those
 * children by ID in a fixed order, with id always holding the ID currently being checked, so the
 * exception can name the first absent one. The constructor stores whatever views it receives
 * without checking them, so only bind ensures they all come from one view tree.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nex3z.flowlayout.FlowLayout;
import com.xiangshuai.am.R;

import library.common.framework.ui.widget.MediumBoldTextView;
import library.common.framework.ui.widget.RoundImageView;

public final class NotesItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final RoundImageView userCoverView;

  @NonNull
  public final ImageView videoView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final MediumBoldTextView addressView;

  @NonNull
  public final MediumBoldTextView distanceView;

  @NonNull
  public final MediumBoldTextView titleView;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final TextView zanCountView;

  @NonNull
  public final View lineView;

  public NotesItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowLayout,
      @NonNull ImageView coverView, @NonNull RoundImageView userCoverView,
      @NonNull ImageView videoView, @NonNull LinearLayout addressLayout,
      @NonNull MediumBoldTextView addressView, @NonNull MediumBoldTextView distanceView,
      @NonNull MediumBoldTextView titleView, @NonNull TextView userNameView,
      @NonNull TextView zanCountView, @NonNull View lineView) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.coverView = coverView;
    this.userCoverView = userCoverView;
    this.videoView = videoView;
    this.addressLayout = addressLayout;
    this.addressView = addressView;
    this.distanceView = distanceView;
    this.titleView = titleView;
    this.userNameView = userNameView;
    this.zanCountView = zanCountView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Up to eleven lookups run before the binding is built; for a layout missing both ivVideo and
    // tvZanCnt, the block stops at ivVideo, the fourth lookup, and that is the ID reported.
    missingId: {
      id = R.id.flowLayout;
      FlowLayout flowLayout = (FlowLayout) rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView coverView = (ImageView) rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.ivUserCover;
      // This view must be a RoundImageView, while coverView and videoView only need to be
      // ImageView; a plain ImageView under ivUserCover makes this cast throw ClassCastException.
      RoundImageView userCoverView = (RoundImageView) rootView.findViewById(id);
      if (userCoverView == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView videoView = (ImageView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.llAddress;
      // addressLayout and addressView are separate lookups, so both IDs must exist even if a
      // caller only uses one of them.
      LinearLayout addressLayout = (LinearLayout) rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      MediumBoldTextView addressView = (MediumBoldTextView) rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

      // The distance and title IDs come from com.norronor.amap while the rest come from
      // com.xiangshuai.am, so both must resolve in this layout.
      id = com.norronor.amap.R.id.tvDistance;
      MediumBoldTextView distanceView = (MediumBoldTextView) rootView.findViewById(id);
      if (distanceView == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.tvTitle;
      MediumBoldTextView titleView = (MediumBoldTextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userNameView = (TextView) rootView.findViewById(id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.tvZanCnt;
      TextView zanCountView = (TextView) rootView.findViewById(id);
      if (zanCountView == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // lineView, like the root, is kept as a plain View, so this lookup accepts any view type
      // under viewLine.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, after all eleven children resolve; a root of
      // another type throws ClassCastException here.
      return new NotesItemLayoutBinding((LinearLayout) rootView, flowLayout, coverView,
          userCoverView, videoView, addressLayout, addressView, distanceView, titleView,
          userNameView, zanCountView, lineView);
    }
    // If getResourceName cannot resolve id, it throws Resources.NotFoundException instead of
    // producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
