/*
 * Binds the navi_activity layout, a RelativeLayout root holding an AMapNaviView from the AMap
 * navigation SDK along with three LinearLayouts, an ImageView, a TextView and a plain View.
 * inflate builds the tree and calls bind, which checks all seven children in order before
 * constructing the object. The binding only hands out references and leaves every use of the views
 * to its caller.
 */
package com.norronor.library_amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.navi.AMapNaviView;
import com.norronor.library_amap.R;

public final class NaviActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExchangeNaviType;

  @NonNull
  public final LinearLayout llExchangeNaviType;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AMapNaviView naviView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBack;

  @NonNull
  public final LinearLayout vLeft;

  public NaviActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivExchangeNaviType, @NonNull LinearLayout llExchangeNaviType,
      @NonNull LinearLayout llTitle, @NonNull AMapNaviView naviView, @NonNull TextView tvTitle,
      @NonNull View vBack, @NonNull LinearLayout vLeft) {
    this.rootView = rootView;
    this.ivExchangeNaviType = ivExchangeNaviType;
    this.llExchangeNaviType = llExchangeNaviType;
    this.llTitle = llTitle;
    this.naviView = naviView;
    this.tvTitle = tvTitle;
    this.vBack = vBack;
    this.vLeft = vLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NaviActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the RelativeLayout root's layout_ attributes are not applied, so whatever
    // later hosts the root decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NaviActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navi_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NaviActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivExchangeNaviType;
      ImageView ivExchangeNaviType = rootView.findViewById(id);
      if (ivExchangeNaviType == null) {
        break missingId;
      }

      id = R.id.llExchangeNaviType;
      LinearLayout llExchangeNaviType = rootView.findViewById(id);
      if (llExchangeNaviType == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.naviView;
      // This is a typed lookup: a view with this id that is not an AMapNaviView fails with
      // ClassCastException, not with the missing-view error.
      AMapNaviView naviView = rootView.findViewById(id);
      if (naviView == null) {
        break missingId;
      }

      // The layout id tv_title differs from the field name tvTitle. An error for it reports the
      // snake_case id, and code using R.id must use that spelling too.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBack;
      View vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      // As with tv_title, the resource id v_left keeps its underscore while the field vLeft drops
      // it.
      id = R.id.v_left;
      LinearLayout vLeft = rootView.findViewById(id);
      if (vLeft == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Three of them are LinearLayouts,
      // so swapping any two would still compile but store views in the wrong fields.
      return new NaviActivityBinding((RelativeLayout) rootView, ivExchangeNaviType,
          llExchangeNaviType, llTitle, naviView, tvTitle, vBack, vLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
