/*
 * Gives typed access to the views of the first deletion step. bind looks up five child views by id
 * under one root and stops at the first one that is absent. It builds the binding only when all
 * five are present, and getRoot then returns that root. All fields are final, so a binding always
 * refers to the views found at bind time.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

/**
 * Holds the views of the first deletion step: the reason list and the free-text "other" reason
 * with its character counter.
 */
public final class AccountDeleteStep1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView reasonList;

  @NonNull
  public final TextView otherReasonTip;

  @NonNull
  public final FrameLayout otherReasonLayout;

  @NonNull
  public final EditText etOtherReason;

  @NonNull
  public final TextView tvCount;

  public AccountDeleteStep1Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView reasonList,
      @NonNull TextView otherReasonTip, @NonNull FrameLayout otherReasonLayout,
      @NonNull EditText etOtherReason, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.reasonList = reasonList;
    this.otherReasonTip = otherReasonTip;
    this.otherReasonLayout = otherReasonLayout;
    this.etOtherReason = etOtherReason;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDeleteStep1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves the id of the missing
    // view there. The code after this block turns that id into a resource name for the exception.
    missingId: {
      id = R.id.rvReason;
      RecyclerView reasonList = rootView.findViewById(id);
      if (reasonList == null) {
        break missingId;
      }

      id = R.id.tvOtherReasonTip;
      TextView otherReasonTip = rootView.findViewById(id);
      if (otherReasonTip == null) {
        break missingId;
      }

      id = R.id.flOtherReason;
      FrameLayout otherReasonLayout = rootView.findViewById(id);
      if (otherReasonLayout == null) {
        break missingId;
      }

      id = R.id.etOtherReason;
      EditText etOtherReason = rootView.findViewById(id);
      if (etOtherReason == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout. Any other type makes the cast throw
      // ClassCastException, even after all lookups have succeeded.
      return new AccountDeleteStep1Binding((LinearLayout) rootView, reasonList, otherReasonTip,
          otherReasonLayout, etOtherReason, tvCount);
    }
    // getResourceName yields the id's package:type/entry name, so the message ends in id/tvCount
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
