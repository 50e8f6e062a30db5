/*
 * Binds a topic-choosing screen: a LinearLayout root holding a search EditText, a content
 * LinearLayout, a header search row, a RecyclerView and a clear ImageView. bind looks the children
 * up one by one and returns a binding holding all of them, or throws a NullPointerException naming
 * the first ID it could not find.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class ChooseTopicActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHeaderSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView vClearSearch;

  public ChooseTopicActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llHeaderSearch,
      @NonNull RecyclerView rv, @NonNull ImageView vClearSearch) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llContent = llContent;
    this.llHeaderSearch = llHeaderSearch;
    this.rv = rv;
    this.vClearSearch = vClearSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseTopicActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break out of this block leaves id
    // holding exactly the ID that failed.
    missingId: {
      id = R.id.etContent;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // llContent and vClearSearch are looked up with IDs from com.norronor.amap.R, while the rest
      // use the app's R.
      id = com.norronor.amap.R.id.llContent;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llHeaderSearch;
      LinearLayout llHeaderSearch = (LinearLayout) rootView.findViewById(id);
      if (llHeaderSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.vClearSearch;
      ImageView vClearSearch = (ImageView) rootView.findViewById(id);
      if (vClearSearch == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root of another type throws
      // ClassCastException here rather than the missing-ID error.
      return new ChooseTopicActivityBinding((LinearLayout) rootView, etContent, llContent,
          llHeaderSearch, rv, vClearSearch);
    }
    // For example, if rv is null the message reads "Missing required view with ID: " followed by
    // the package:type/name form of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
