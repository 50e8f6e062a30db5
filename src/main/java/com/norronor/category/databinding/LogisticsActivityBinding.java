/*
 * Binds the logistics screen layout, a LinearLayout root whose children include a copy container,
 * a RecyclerView for the trace list and three text views for code, code label and shipper. Callers
 * either inflate through one of the inflate overloads or pass an existing view to bind. Either way
 * bind resolves all five children by id before any binding object exists, so every field is
 * non-null once construction succeeds.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;

public final class LogisticsActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final RecyclerView rvTraceList;

  @NonNull
  public final TextView tvLogisticCode;

  @NonNull
  public final TextView tvLogisticCodeLabel;

  @NonNull
  public final TextView tvShipperCompany;

  public LogisticsActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCopy,
      @NonNull RecyclerView rvTraceList, @NonNull TextView tvLogisticCode,
      @NonNull TextView tvLogisticCodeLabel, @NonNull TextView tvShipperCompany) {
    this.rootView = rootView;
    this.llCopy = llCopy;
    this.rvTraceList = rvTraceList;
    this.tvLogisticCode = tvLogisticCode;
    this.tvLogisticCodeLabel = tvLogisticCodeLabel;
    this.tvShipperCompany = tvShipperCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // without adding the view; adding happens below only when asked.
    View root = inflater.inflate(R.layout.logistics_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticsActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order, so when several ids are missing the exception names the first
    // one: a layout lacking both tvLogisticCode and tvShipperCompany reports tvLogisticCode.
    missingId: {
      id = R.id.llCopy;
      LinearLayout llCopy = rootView.findViewById(id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.rvTraceList;
      RecyclerView rvTraceList = rootView.findViewById(id);
      if (rvTraceList == null) {
        break missingId;
      }

      id = R.id.tvLogisticCode;
      TextView tvLogisticCode = rootView.findViewById(id);
      if (tvLogisticCode == null) {
        break missingId;
      }

      id = R.id.tvLogisticCodeLabel;
      TextView tvLogisticCodeLabel = rootView.findViewById(id);
      if (tvLogisticCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvShipperCompany;
      TextView tvShipperCompany = rootView.findViewById(id);
      if (tvShipperCompany == null) {
        break missingId;
      }

      // The root cast comes last, after all five lookups pass; a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new LogisticsActivityBinding((LinearLayout) rootView, llCopy, rvTraceList,
          tvLogisticCode, tvLogisticCodeLabel, tvShipperCompany);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message; an id
    // unknown to these resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
