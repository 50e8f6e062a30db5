/*
 * Gives typed access to the two children of the goods_attribute_item layout, a FlowLayout and a
 * TextView, under a LinearLayout root. Both inflate methods end in bind, which builds the object
 * only when both ids resolve; otherwise it throws with the name of the missing one.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nex3z.flowlayout.FlowLayout;
import com.norronor.category.R;

public final class GoodsAttributeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlowLayout fl;

  @NonNull
  public final TextView tvAttributeName;

  public GoodsAttributeItemBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout fl,
      @NonNull TextView tvAttributeName) {
    this.rootView = rootView;
    this.fl = fl;
    this.tvAttributeName = tvAttributeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsAttributeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsAttributeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens manually afterward, so bind
    // always gets this layout's root.
    View root = inflater.inflate(R.layout.goods_attribute_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsAttributeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // fl is checked first, so if both views are absent the message names fl.
    missingId: {
      id = R.id.fl;
      FlowLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.tv_attribute_name;
      TextView tvAttributeName = rootView.findViewById(id);
      if (tvAttributeName == null) {
        break missingId;
      }

      // Requires a LinearLayout at the top of the tree passed in; any other root class throws
      // ClassCastException.
      return new GoodsAttributeItemBinding((LinearLayout) rootView, fl, tvAttributeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
