/*
 * Binds a LinearLayout-rooted screen with a submit button, an edit field, a FrameLayout, a
 * RecyclerView, an index text and a plain View. bind looks up the six children in order and either
 * returns a complete binding or throws an exception naming the first missing ID. The fields are
 * final, so callers can read and wire up these views but cannot replace them.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

public final class NoteReportActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText otherReasonEdit;

  @NonNull
  public final FrameLayout otherReasonLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView indexView;

  @NonNull
  public final View lineView;

  public NoteReportActivityBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton,
      @NonNull EditText otherReasonEdit, @NonNull FrameLayout otherReasonLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView indexView, @NonNull View lineView) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.otherReasonEdit = otherReasonEdit;
    this.otherReasonLayout = otherReasonLayout;
    this.recyclerView = recyclerView;
    this.indexView = indexView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteReportActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Only this ID comes from the imported com.norronor.amap R class; the rest use
      // com.xiangshuai.am.
      id = R.id.btnSubmit;
      Button submitButton = (Button) rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // From this lookup on, every ID is written out with its com.xiangshuai.am prefix, because
      // the unqualified name in this file refers to the com.norronor.amap set.
      id = com.xiangshuai.am.R.id.etOtherReason;
      EditText otherReasonEdit = (EditText) rootView.findViewById(id);
      if (otherReasonEdit == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.flOtherReason;
      FrameLayout otherReasonLayout = (FrameLayout) rootView.findViewById(id);
      if (otherReasonLayout == null) {
        break missingId;
      }

      // The list is resolved by rv from com.xiangshuai.am, the same ID MyNotesFragmentBinding uses
      // for its RecyclerView.
      id = com.xiangshuai.am.R.id.rv;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvIndex;
      TextView indexView = (TextView) rootView.findViewById(id);
      if (indexView == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.vLine;
      // lineView is not cast, so any View subclass under vLine satisfies the lookup; only its
      // absence fails.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // All six lookups must succeed before the root is cast to LinearLayout; a root of another
      // type throws ClassCastException at this point.
      return new NoteReportActivityBinding((LinearLayout) rootView, submitButton, otherReasonEdit,
          otherReasonLayout, recyclerView, indexView, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
