/*
 * Binds a ConstraintLayout root holding a Button, an EditText and a LinearLayout, all required.
 * bind looks them up in that order and stops at the first one missing; otherwise it builds the
 * binding, whose public fields callers use directly.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class ActionSendCommentDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * Each argument has a different type, so a misordered call fails to compile instead of binding
   * the wrong view.
   */
  public ActionSendCommentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPublish, @NonNull EditText etContent, @NonNull LinearLayout llEdit) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.etContent = etContent;
    this.llEdit = llEdit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSendCommentDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPublish;
      Button btnPublish = rootView.findViewById(R.id.btnPublish);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(R.id.etContent);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = rootView.findViewById(R.id.llEdit);
      if (llEdit == null) {
        break missingId;
      }

      return new ActionSendCommentDialogBinding((ConstraintLayout) rootView, btnPublish, etContent,
          llEdit);
    }
    // Example: if etContent is absent, btnPublish resolves, id is set to etContent's id and the
    // exception names it; llEdit is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
