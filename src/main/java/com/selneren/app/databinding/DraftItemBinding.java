/*
 * Binds a swipeable list row holding five TextViews and a LinearLayout. bind checks each child in
 * a fixed order and fails on the first that is absent. The root is cast to SwipeItemLayout only
 * once every lookup has succeeded, so a missing child is reported before a wrong root type would
 * throw ClassCastException.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;
import com.norronor.category.ui.address.SwipeItemLayout;

public final class DraftItemBinding implements ViewBinding {
  @NonNull
  public final SwipeItemLayout rootView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTimeAndCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vDelete;

  public DraftItemBinding(@NonNull SwipeItemLayout rootView, @NonNull TextView tvEdit,
      @NonNull TextView tvMessage, @NonNull TextView tvPublish, @NonNull TextView tvTimeAndCount,
      @NonNull TextView tvTitle, @NonNull LinearLayout vDelete) {
    this.rootView = rootView;
    this.tvEdit = tvEdit;
    this.tvMessage = tvMessage;
    this.tvPublish = tvPublish;
    this.tvTimeAndCount = tvTimeAndCount;
    this.tvTitle = tvTitle;
    this.vDelete = vDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The order of the lookups decides which id the error names. If tvPublish and tvTitle are both
   * absent, bind breaks at tvPublish with id set to it, so the message names only that one and the
   * later views are never checked.
   */
  @NonNull
  public static DraftItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvEdit;
      // findViewById can match the root itself as well as any descendant. A match of another class
      // fails at this cast with ClassCastException, not with the missing-view message.
      TextView tvEdit = (TextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // tvMessage and tvTitle take their ids from com.norronor.amap.R while the other views use
      // com.xiangshuai.am.R, so the layout must carry the id from that class.
      id = com.norronor.amap.R.id.tvMessage;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = (TextView) rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvTimeAndCount;
      TextView tvTimeAndCount = (TextView) rootView.findViewById(id);
      if (tvTimeAndCount == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDelete;
      LinearLayout vDelete = (LinearLayout) rootView.findViewById(id);
      if (vDelete == null) {
        break missingId;
      }

      return new DraftItemBinding((SwipeItemLayout) rootView, tvEdit, tvMessage, tvPublish,
          tvTimeAndCount, tvTitle, vDelete);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
