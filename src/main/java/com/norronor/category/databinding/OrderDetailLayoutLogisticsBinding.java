/*
 * Binds the logistics summary block of the order detail, a LinearLayout root with three text views
 * for accept station, accept time and state. bind resolves those three by id, while content needs
 * no lookup because it is the root itself. Both inflate overloads reach bind after inflating the
 * block.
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

import com.norronor.category.R;

public final class OrderDetailLayoutLogisticsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the root view.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvAcceptStation;

  @NonNull
  public final TextView tvAcceptTime;

  @NonNull
  public final TextView tvState;

  public OrderDetailLayoutLogisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView tvAcceptStation,
      @NonNull TextView tvAcceptTime, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.content = content;
    this.tvAcceptStation = tvAcceptStation;
    this.tvAcceptTime = tvAcceptTime;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailLayoutLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailLayoutLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_detail_layout_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailLayoutLogisticsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Unlike the other fields, content is taken before any lookup and cast straight from the
      // root, so a root that is not a LinearLayout throws ClassCastException before a missing text
      // view could be reported.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.tvAcceptStation;
      TextView tvAcceptStation = rootView.findViewById(id);
      if (tvAcceptStation == null) {
        break missingId;
      }

      id = R.id.tvAcceptTime;
      TextView tvAcceptTime = rootView.findViewById(id);
      if (tvAcceptTime == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      return new OrderDetailLayoutLogisticsBinding((LinearLayout) rootView, content,
          tvAcceptStation, tvAcceptTime, tvState);
    }
    // Only the three text view ids can reach here, because taking content never sets id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
