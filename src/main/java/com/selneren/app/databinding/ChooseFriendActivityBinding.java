/*
 * Holds typed references to the views of a friend-picking layout: a LinearLayout root with a done
 * button, a select-all checkbox, a search field, its header row, a RecyclerView and a clear-search
 * icon. bind is the entry point. It looks each view up under the root by ID, and only when every
 * lookup succeeds does it pass them all to the constructor, which just stores them. Callers then
 * read the public final fields, and getRoot hands back the same root view that bind received.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class ChooseFriendActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llHeaderSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView vClearSearch;

  public ChooseFriendActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull CheckBox cbAll, @NonNull EditText etContent, @NonNull LinearLayout llHeaderSearch,
      @NonNull RecyclerView rv, @NonNull ImageView vClearSearch) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cbAll = cbAll;
    this.etContent = etContent;
    this.llHeaderSearch = llHeaderSearch;
    this.rv = rv;
    this.vClearSearch = vClearSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in a fixed order, and the first one missing ends the labeled block, so id
   * still holds that view's ID for the error message. For example, if btnDone and cbAll are found
   * but etContent is absent, id stays at R.id.etContent, the remaining views are never searched,
   * and the exception names etContent. The root must be a LinearLayout, or the cast in the return
   * throws ClassCastException.
   */
  @NonNull
  public static ChooseFriendActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = (Button) rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cbAll;
      CheckBox cbAll = (CheckBox) rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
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

      // This ID comes from the com.norronor.amap R class rather than the app's own, so the layout
      // must use the ID declared there.
      id = com.norronor.amap.R.id.vClearSearch;
      ImageView vClearSearch = (ImageView) rootView.findViewById(id);
      if (vClearSearch == null) {
        break missingId;
      }

      return new ChooseFriendActivityBinding((LinearLayout) rootView, btnDone, cbAll, etContent,
          llHeaderSearch, rv, vClearSearch);
    }
    // getResourceName turns the failed ID into its full resource name, so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
