/*
 * Binds five child views of a ConstraintLayout root: an EditText, an ImageView, a LinearLayout
 * container and two TextViews. bind finds each one by ID in turn. It throws NullPointerException
 * naming the first one it cannot find, and otherwise returns an instance whose getRoot is that
 * ConstraintLayout.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class PersonEditDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText name;

  @NonNull
  public final ImageView close;

  /**
   * edit is typed as the LinearLayout container, not as the EditText, which is held separately in
   * name.
   */
  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView title;

  public PersonEditDialogBinding(@NonNull ConstraintLayout rootView, @NonNull EditText name,
      @NonNull ImageView close, @NonNull LinearLayout edit, @NonNull TextView confirm,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.name = name;
    this.close = close;
    this.edit = edit;
    this.confirm = confirm;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonEditDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etName;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      // tvConfirm is the same ID that ParamListDialogBinding looks up for its confirm field. Each
      // binding searches only under its own root, so the shared ID does not clash.
      id = R.id.tvConfirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      // This ID uses an underscore form unlike the others, so the layout must declare exactly
      // tv_title.
      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, unlike the LinearLayout roots the other
      // bindings here expect.
      return new PersonEditDialogBinding((ConstraintLayout) rootView, name, close, edit, confirm,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
