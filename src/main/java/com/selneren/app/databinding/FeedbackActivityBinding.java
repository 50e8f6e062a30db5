/*
 * Binds a form layout: a NestedScrollView root holding a confirm Button, a content EditText, a
 * type RecyclerView and a description count TextView. bind resolves the four in that order across
 * two R classes and throws a NullPointerException naming the first ID it cannot find. Otherwise it
 * returns the wrapper with all four views non-null.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

public final class FeedbackActivityBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final RecyclerView typeRecyclerView;

  @NonNull
  public final TextView descCountText;

  public FeedbackActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull Button confirmButton, @NonNull EditText contentEdit,
      @NonNull RecyclerView typeRecyclerView, @NonNull TextView descCountText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.contentEdit = contentEdit;
    this.typeRecyclerView = typeRecyclerView;
    this.descCountText = descCountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    // Always assigned before it is used on the error path. Whichever R class supplied the failing
    // ID, the value is just an int resource ID.
    int id;
    missingId: {
      // btnConfirm comes from com.norronor.amap.R while the other three IDs come from
      // com.xiangshuai.am.R.
      Button confirmButton = rootView.findViewById(R.id.btnConfirm);
      if (confirmButton == null) {
        id = R.id.btnConfirm;
        break missingId;
      }

      EditText contentEdit = rootView.findViewById(com.xiangshuai.am.R.id.etContent);
      if (contentEdit == null) {
        id = com.xiangshuai.am.R.id.etContent;
        break missingId;
      }

      RecyclerView typeRecyclerView = rootView.findViewById(com.xiangshuai.am.R.id.rvType);
      if (typeRecyclerView == null) {
        id = com.xiangshuai.am.R.id.rvType;
        break missingId;
      }

      TextView descCountText = rootView.findViewById(com.xiangshuai.am.R.id.tvDescCount);
      if (descCountText == null) {
        id = com.xiangshuai.am.R.id.tvDescCount;
        break missingId;
      }

      // The root is cast to NestedScrollView, so any other root type fails here with
      // ClassCastException after all four lookups pass.
      return new FeedbackActivityBinding((NestedScrollView) rootView, confirmButton, contentEdit,
          typeRecyclerView, descCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
