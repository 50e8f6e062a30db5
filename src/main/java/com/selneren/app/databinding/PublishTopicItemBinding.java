/*
 * Binds a topic entry layout rooted at a LinearLayout with a delete icon and a name label. bind
 * looks up ivDelete and then tvName, taking the second id from a different resource class. The
 * first missing view makes it throw with that view's resource name. Otherwise it returns the
 * binding, whose getRoot is the view that was passed in.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

public final class PublishTopicItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvName;

  public PublishTopicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishTopicItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = com.xiangshuai.am.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new PublishTopicItemBinding((LinearLayout) rootView, ivDelete, tvName);
    }
    // If ivDelete is missing, tvName is never looked up, and the message names only the delete
    // icon's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
