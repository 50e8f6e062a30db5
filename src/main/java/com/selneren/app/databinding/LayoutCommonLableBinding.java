/*
 * Connects a labelled row layout to typed fields: a title, a content text, a description,
 * right-hand text and icons, a left icon, two LinearLayouts and a bottom line. bind searches the
 * given root for ten children one after another and stops at the first that returns null, throwing
 * with that id's resource name. Only when all ten are present does it cast the root and build the
 * binding. The instance does not change once built, and getRoot returns the RelativeLayout it was
 * built from.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class LayoutCommonLableBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView etContent;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores all eleven references as given; the argument order must match the order in which bind
   * passes them.
   */
  public LayoutCommonLableBinding(@NonNull RelativeLayout rootView, @NonNull TextView etContent,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivRight, @NonNull ImageView ivRightIcon,
      @NonNull View lineBottom, @NonNull LinearLayout llContent, @NonNull LinearLayout llTop,
      @NonNull TextView tvDesc, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRight = ivRight;
    this.ivRightIcon = ivRightIcon;
    this.lineBottom = lineBottom;
    this.llContent = llContent;
    this.llTop = llTop;
    this.tvDesc = tvDesc;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonLableBinding bind(@NonNull View rootView) {
    // id is rewritten before each lookup, so on a break its value is the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.et_content;
      TextView etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      // This id comes from the com.norronor.amap R class rather than the com.xiangshuai.am one
      // imported above; the view in the layout must carry that resource's id or the lookup returns
      // null.
      id = com.norronor.amap.R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast waits until all lookups pass; a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view exception.
      return new LayoutCommonLableBinding((RelativeLayout) rootView, etContent, ivLeftIcon, ivRight,
          ivRightIcon, lineBottom, llContent, llTop, tvDesc, tvRight, tvTitle);
    }
    // Example: if ll_content is absent, the break leaves id at R.id.ll_content, and the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
