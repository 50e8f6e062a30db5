/*
 * Binds a LinearLayout holding an icon and a label, where the root itself doubles as the container
 * field. The static bind method looks up ivTab and tvTab and casts the root once. It passes that
 * cast root for both rootView and container, so the two fields always refer to the same object.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class ServeModuleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Not looked up by id: it is the root view, identical to rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelText;

  public ServeModuleLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServeModuleLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivTab;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The cast sits between the two lookups. With a non-LinearLayout root, a missing ivTab is
      // still reported first, while a present ivTab leads to ClassCastException before tvTab is
      // checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvTab;
      TextView labelText = (TextView) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      return new ServeModuleLayoutBinding(container, icon, container, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
