/*
 * Holds typed references to the views of a QR scanning layout rooted in a RelativeLayout,
 * including a ViewfinderView, an EditText and several containers. The static bind searches the
 * supplied root for each required child by id, in a fixed order, and passes the results to the
 * constructor; getRoot returns that same root. The first lookup that returns null stops bind,
 * which then throws a NullPointerException naming the missing id, so no binding is ever built with
 * a missing child.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.heiko.scan.ViewfinderView;
import com.xiangshuai.am.R;

public final class QrCodeActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final ImageView scanLight;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final FrameLayout rimLayout;

  /**
   * Not looked up by id: bind assigns the root view itself here, so contentLayout and rootView are
   * the same RelativeLayout object.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View backView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final ViewfinderView viewfinder;

  public QrCodeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText contentEditText, @NonNull ImageView scanLight,
      @NonNull LinearLayout titleLayout, @NonNull FrameLayout rimLayout,
      @NonNull RelativeLayout contentLayout, @NonNull View backView,
      @NonNull LinearLayout leftLayout, @NonNull ViewfinderView viewfinder) {
    this.rootView = rootView;
    this.contentEditText = contentEditText;
    this.scanLight = scanLight;
    this.titleLayout = titleLayout;
    this.rimLayout = rimLayout;
    this.contentLayout = contentLayout;
    this.backView = backView;
    this.leftLayout = leftLayout;
    this.viewfinder = viewfinder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the constructor and reaches the error path with id still set to the failed
    // lookup; if iv_scan_light is absent, the message names it and llTitle onward are never
    // searched.
    missingId: {
      id = R.id.etContent;
      EditText contentEditText = rootView.findViewById(id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.iv_scan_light;
      ImageView scanLight = rootView.findViewById(id);
      if (scanLight == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.llTitle;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rimLayout = rootView.findViewById(id);
      if (rimLayout == null) {
        break missingId;
      }

      // This cast comes before the last three lookups, so a root that is not a RelativeLayout
      // throws ClassCastException here even if vBack, v_left or viewfinderView is also missing.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = com.norronor.amap.R.id.vBack;
      View backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.v_left;
      LinearLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinder = rootView.findViewById(id);
      if (viewfinder == null) {
        break missingId;
      }

      return new QrCodeActivityBinding((RelativeLayout) rootView, contentEditText, scanLight,
          titleLayout, rimLayout, contentLayout, backView, leftLayout, viewfinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
