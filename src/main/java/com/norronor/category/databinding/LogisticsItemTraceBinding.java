/*
 * Binds one row of the logistics trace list, whose root is a TraceItemLayout rather than a plain
 * ViewGroup. The binding exposes the row's dot image, its date, time and accept-station texts, its
 * two containers and its top and bottom line views. bind looks up all eight children by id in
 * field order, and only then casts the root and builds the object. Both inflate overloads reach
 * the same path after inflating the row layout.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;
import com.norronor.category.ui.order.logistics.TraceItemLayout;

public final class LogisticsItemTraceBinding implements ViewBinding {
  @NonNull
  public final TraceItemLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final TextView tvAcceptStation;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so the layout may use any view class for this id without affecting the
   * lookup.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  public LogisticsItemTraceBinding(@NonNull TraceItemLayout rootView, @NonNull ImageView ivDot,
      @NonNull LinearLayout llDateTime, @NonNull LinearLayout llLine,
      @NonNull TextView tvAcceptStation, @NonNull TextView tvDate, @NonNull TextView tvTime,
      @NonNull View vBottomLine, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.llDateTime = llDateTime;
    this.llLine = llLine;
    this.tvAcceptStation = tvAcceptStation;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public TraceItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticsItemTraceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to produce LayoutParams
    // from, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticsItemTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logistics_item_trace, parent, false);
    // When attachToParent is true the row is added at the end of parent's children, carrying the
    // LayoutParams produced during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticsItemTraceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With eight lookups, a layout missing only tvDate passes ivDot through tvAcceptStation,
    // breaks on the fifth, and the message names tvDate.
    missingId: {
      id = R.id.ivDot;
      ImageView ivDot = rootView.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.llDateTime;
      LinearLayout llDateTime = rootView.findViewById(id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.llLine;
      LinearLayout llLine = rootView.findViewById(id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.tvAcceptStation;
      TextView tvAcceptStation = rootView.findViewById(id);
      if (tvAcceptStation == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = rootView.findViewById(id);
      if (vTopLine == null) {
        break missingId;
      }

      // The cast to TraceItemLayout runs only after every child is found, so a wrong root type
      // throws ClassCastException, not the missing-view NullPointerException.
      return new LogisticsItemTraceBinding((TraceItemLayout) rootView, ivDot, llDateTime, llLine,
          tvAcceptStation, tvDate, tvTime, vBottomLine, vTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
