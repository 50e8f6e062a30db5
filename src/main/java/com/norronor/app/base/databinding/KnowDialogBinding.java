/*
 * Binds the know_dialog view tree: a LinearLayout root with a title, a message text, a message
 * container and a single confirm text. It has the same ids as DialogConfirmBinding for these
 * shared views, without the cancel text and divider. inflate feeds the root to bind, which returns
 * a full binding or throws naming the first absent id.
 */
package com.norronor.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronor.app.base.R;

public final class KnowDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vMessage;

  public KnowDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle, @NonNull LinearLayout vMessage) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vMessage = vMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. Attaching happens next only if asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.know_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowDialogBinding bind(@NonNull View rootView) {
    // Bind each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks run in the order confirm, message, title, container; if several views are missing,
      // the earliest in this order is the one reported.
      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_message;
      LinearLayout vMessage = rootView.findViewById(id);
      if (vMessage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every child check above and then fails on this
      // cast.
      return new KnowDialogBinding((LinearLayout) rootView, tvConfirm, tvMessage, tvTitle,
          vMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
