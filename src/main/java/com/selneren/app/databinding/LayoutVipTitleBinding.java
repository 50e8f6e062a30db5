/*
 * Gives typed access to the children of a view whose root is a ConstraintLayout: two plain Views,
 * three LinearLayouts, an ImageView, a TextView and a MediumBoldTextView. bind looks up these
 * eight children in a fixed order and stops with a NullPointerException at the first absent one.
 * It passes them to the constructor in lookup order, which differs from the order in which the
 * fields are declared.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

import library.common.framework.ui.widget.MediumBoldTextView;

public final class LayoutVipTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bottomLine and back are typed as plain View, so any view class under their IDs is accepted
   * without a cast failure.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View back;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final MediumBoldTextView title;

  /**
   * The parameters follow the lookup order in bind, not the field order. After rootView come
   * bottomLine, rightIcon, rightText, title, back, leftContainer, rightContainer and
   * titleContainer. Several parameters share a type, so swapping arguments still compiles but
   * binds the wrong views.
   */
  public LayoutVipTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView rightIcon, @NonNull TextView rightText,
      @NonNull MediumBoldTextView title, @NonNull View back,
      @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.back = back;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
    this.titleContainer = titleContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The search order is bottomLine, iv_right, tvRight, tv_title, vBack, v_left, v_right,
    // v_title. For example, if vBack and v_title are both absent, the message names vBack.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // Only this ID comes from the second R class. The view found must be a MediumBoldTextView,
      // or the typed assignment throws ClassCastException.
      id = com.xiangshuai.am.R.id.tv_title;
      MediumBoldTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vBack;
      View back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.v_left;
      LinearLayout leftContainer = rootView.findViewById(id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.v_right;
      LinearLayout rightContainer = rootView.findViewById(id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.v_title;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // The arguments are passed in lookup order, which matches the constructor's parameters. The
      // constructor then stores each one into its field regardless of declaration order.
      return new LayoutVipTitleBinding((ConstraintLayout) rootView, bottomLine, rightIcon,
          rightText, title, back, leftContainer, rightContainer, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
