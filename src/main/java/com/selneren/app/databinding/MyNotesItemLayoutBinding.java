/*
 * Exposes the image, text and flow views of a LinearLayout-rooted list item. bind walks nine child
 * lookups in a fixed order and keeps the current ID in id, so the first missing view can be
 * reported by name. A binding is built only after every lookup succeeds, so callers never receive
 * a partly filled one.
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

public final class MyNotesItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final ImageView rejectView;

  @NonNull
  public final ImageView videoView;

  @NonNull
  public final TextView pendingApprovalView;

  @NonNull
  public final TextView rejectReasonView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final MediumBoldTextView titleView;

  public MyNotesItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowLayout,
      @NonNull ImageView coverView, @NonNull ImageView deleteView, @NonNull ImageView rejectView,
      @NonNull ImageView videoView, @NonNull TextView pendingApprovalView,
      @NonNull TextView rejectReasonView, @NonNull TextView timeView,
      @NonNull MediumBoldTextView titleView) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.coverView = coverView;
    this.deleteView = deleteView;
    this.rejectView = rejectView;
    this.videoView = videoView;
    this.pendingApprovalView = pendingApprovalView;
    this.rejectReasonView = rejectReasonView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNotesItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With nine required children, a layout missing several of them reports only the first in this
    // order; for example, missing both ivReject and tvTime gives a message naming ivReject.
    missingId: {
      id = R.id.flowLayout;
      // The cast requires the view under this ID to be a FlowLayout or a subclass of it; any other
      // view type throws ClassCastException here.
      FlowLayout flowLayout = (FlowLayout) rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView coverView = (ImageView) rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      // IDs here come from two R classes, com.xiangshuai.am and com.norronor.amap, and every one must
      // exist in this layout.
      id = com.norronor.amap.R.id.ivDelete;
      ImageView deleteView = (ImageView) rootView.findViewById(id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.ivReject;
      ImageView rejectView = (ImageView) rootView.findViewById(id);
      if (rejectView == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView videoView = (ImageView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.tvPendingApproval;
      TextView pendingApprovalView = (TextView) rootView.findViewById(id);
      if (pendingApprovalView == null) {
        break missingId;
      }

      id = R.id.tvRejectReason;
      TextView rejectReasonView = (TextView) rootView.findViewById(id);
      if (rejectReasonView == null) {
        break missingId;
      }

      // tvTime and tvTitle, like ivDelete, are resolved through com.norronor.amap IDs; all other
      // IDs in this method use the imported com.xiangshuai.am set.
      id = com.norronor.amap.R.id.tvTime;
      TextView timeView = (TextView) rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.tvTitle;
      MediumBoldTextView titleView = (MediumBoldTextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is cast only after all nine children are found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new MyNotesItemLayoutBinding((LinearLayout) rootView, flowLayout, coverView,
          deleteView, rejectView, videoView, pendingApprovalView, rejectReasonView, timeView,
          titleView);
    }
    // getResourceName turns the stored integer ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
