/*
 * Holds the five child views of a rescue-request dialog under a LinearLayout root: a TextView used
 * as a button, an EditText for input, a RecyclerView and two counter TextViews. bind resolves the
 * ids one by one from a given root and constructs the holder only when every lookup succeeds;
 * otherwise it throws with the name of the first missing id.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class DialogRescueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a TextView rather than a Button, so any TextView or subclass at btnNowRescue
   * satisfies the lookup.
   */
  @NonNull
  public final TextView nowRescueButton;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView indexText;

  public DialogRescueBinding(@NonNull LinearLayout rootView, @NonNull TextView nowRescueButton,
      @NonNull EditText contentEditText, @NonNull RecyclerView recyclerView,
      @NonNull TextView countText, @NonNull TextView indexText) {
    this.rootView = rootView;
    this.nowRescueButton = nowRescueButton;
    this.contentEditText = contentEditText;
    this.recyclerView = recyclerView;
    this.countText = countText;
    this.indexText = indexText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRescueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNowRescue;
      TextView nowRescueButton = rootView.findViewById(id);
      if (nowRescueButton == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText contentEditText = rootView.findViewById(id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView indexText = rootView.findViewById(id);
      if (indexText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found, so a wrong root
      // type shows up only when every child is present.
      return new DialogRescueBinding((LinearLayout) rootView, nowRescueButton, contentEditText,
          recyclerView, countText, indexText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
