/*
 * Binds a ConstraintLayout-rooted screen that combines a calendar, a date row with an arrow, DVR
 * control texts, a list and a DvrRealTimeVideo view. bind checks thirteen child ids one after
 * another against the given root. It stops at the first one not found and throws an exception that
 * names it. When every lookup succeeds, the views go to the constructor and the root is kept for
 * getRoot. All fields are final and set once, and the binding holds no other state.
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

import com.haibin.calendarview.CalendarView;
import com.xiangshuai.am.R;
import com.norronor.app.base.framework.common.DvrRealTimeVideo;

public final class VehicleDvrActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llCalendarView;

  @NonNull
  public final LinearLayout llCurDate;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDvrControl;

  /**
   * Looked up with the id rv, so the field name differs from the layout id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCurDate;

  @NonNull
  public final TextView tvPhotoList;

  @NonNull
  public final TextView tvScreenCapture;

  @NonNull
  public final TextView tvVideoList;

  @NonNull
  public final TextView tvVideoRecord;

  /**
   * The view with id videoView is assigned to this type inside bind, which throws
   * ClassCastException if it is some other view class.
   */
  @NonNull
  public final DvrRealTimeVideo videoView;

  public VehicleDvrActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llCalendarView, @NonNull LinearLayout llCurDate,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llDvrControl,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCurDate,
      @NonNull TextView tvPhotoList, @NonNull TextView tvScreenCapture,
      @NonNull TextView tvVideoList, @NonNull TextView tvVideoRecord,
      @NonNull DvrRealTimeVideo videoView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivArrow = ivArrow;
    this.llCalendarView = llCalendarView;
    this.llCurDate = llCurDate;
    this.llDate = llDate;
    this.llDvrControl = llDvrControl;
    this.recyclerView = recyclerView;
    this.tvCurDate = tvCurDate;
    this.tvPhotoList = tvPhotoList;
    this.tvScreenCapture = tvScreenCapture;
    this.tvVideoList = tvVideoList;
    this.tvVideoRecord = tvVideoRecord;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleDvrActivityBinding bind(@NonNull View rootView) {
    int id;
    // All thirteen lookups share this label, and id is updated before each find, so a null result
    // breaks out with id pointing at the absent view. Example: with calendarView through
    // llDvrControl present but no view with id rv, the block stops there and the message names rv
    // rather than recyclerView.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llCalendarView;
      LinearLayout llCalendarView = rootView.findViewById(id);
      if (llCalendarView == null) {
        break missingId;
      }

      id = R.id.llCurDate;
      LinearLayout llCurDate = rootView.findViewById(id);
      if (llCurDate == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llDvrControl;
      LinearLayout llDvrControl = rootView.findViewById(id);
      if (llDvrControl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCurDate;
      TextView tvCurDate = rootView.findViewById(id);
      if (tvCurDate == null) {
        break missingId;
      }

      id = R.id.tvPhotoList;
      TextView tvPhotoList = rootView.findViewById(id);
      if (tvPhotoList == null) {
        break missingId;
      }

      id = R.id.tvScreenCapture;
      TextView tvScreenCapture = rootView.findViewById(id);
      if (tvScreenCapture == null) {
        break missingId;
      }

      id = R.id.tvVideoList;
      TextView tvVideoList = rootView.findViewById(id);
      if (tvVideoList == null) {
        break missingId;
      }

      id = R.id.tvVideoRecord;
      TextView tvVideoRecord = rootView.findViewById(id);
      if (tvVideoRecord == null) {
        break missingId;
      }

      id = R.id.videoView;
      DvrRealTimeVideo videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share a
      // type, so swapping, say, tvPhotoList and tvVideoList would still compile but fill the wrong
      // fields.
      return new VehicleDvrActivityBinding((ConstraintLayout) rootView, calendarView, ivArrow,
          llCalendarView, llCurDate, llDate, llDvrControl, recyclerView, tvCurDate, tvPhotoList,
          tvScreenCapture, tvVideoList, tvVideoRecord, videoView);
    }
    // Runs only after a break, and id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
