/*
 * Binds a Bluetooth device-picker dialog: a LinearLayout root holding a close icon, a rotating
 * refresh icon, a RecyclerView for the list, a title, and an empty-state group of image, text and
 * container. bind checks the seven child ids in order against the passed root and, once all are
 * found, casts the root and fills the final fields that getRoot and callers read. The first
 * missing id ends the search and is reported by name in a NullPointerException.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;
import com.norronor.app.widget.RotationImageView;

public final class DialogBlueToothSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView emptyImage;

  /**
   * Typed as the custom RotationImageView, so the element at ivRefresh must be that class or a
   * subclass; a plain ImageView there would fail the assignment with a ClassCastException.
   */
  @NonNull
  public final RotationImageView refreshIcon;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView titleText;

  public DialogBlueToothSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView emptyImage, @NonNull RotationImageView refreshIcon,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.emptyImage = emptyImage;
    this.refreshIcon = refreshIcon;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlueToothSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      // The empty-state ids come from the com.norronor.amap R class while the others come from
      // com.xiangshuai.am, so the layout must carry ids resolvable under both.
      id = com.norronor.amap.R.id.iv_empty;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      RotationImageView refreshIcon = rootView.findViewById(id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.tv_empty;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      // Unlike the two empty-state lookups, the title id resolves through the class-level R
      // import.
      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogBlueToothSelectBinding((LinearLayout) rootView, closeIcon, emptyImage,
          refreshIcon, emptyLayout, recyclerView, emptyText, titleText);
    }
    // Because id was set just before the failing lookup, the message names exactly the first view
    // not found; for example, if rv is absent, the later tv_empty and tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
