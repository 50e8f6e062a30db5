/*
 * Wraps a layout whose root is a LinearLayout and which holds two RecyclerViews and two TextViews,
 * keeping each as a non-null final field. The static bind method looks each child up by ID under
 * the given root, in a fixed order. It either returns a fully populated instance or throws
 * NullPointerException naming the first ID it could not find, and getRoot hands back that same
 * root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class ParamListDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView addedList;

  @NonNull
  public final RecyclerView allList;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  public ParamListDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView addedList,
      @NonNull RecyclerView allList, @NonNull TextView cancel, @NonNull TextView confirm) {
    this.rootView = rootView;
    this.addedList = addedList;
    this.allList = allList;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ParamListDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the ID of
    // the lookup that returned null.
    int id;
    missingId: {
      id = R.id.rvParamAdded;
      RecyclerView addedList = rootView.findViewById(id);
      if (addedList == null) {
        break missingId;
      }

      id = R.id.rvParamAll;
      RecyclerView allList = rootView.findViewById(id);
      if (allList == null) {
        break missingId;
      }

      // The cancel ID comes from the R class of com.norronor.amap, not com.xiangshuai.am, so the
      // inflated layout must use that package's ID value for this lookup to succeed.
      id = com.norronor.amap.R.id.tvCancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      // The cast needs the bound root itself to be a LinearLayout; any other root type raises
      // ClassCastException here, after all four children were found.
      return new ParamListDialogBinding((LinearLayout) rootView, addedList, allList, cancel,
          confirm);
    }
    // This is reached only through a break, and getResourceName turns the failing int ID back into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
