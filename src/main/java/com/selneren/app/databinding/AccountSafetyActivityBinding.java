/*
 * Gives typed access to the rows and state texts of the account and security screen: twelve child
 * views plus the root. bind searches for them one by one under the root, in the order of the
 * fields, and stops at the first absent one. It then turns that view's id into a resource name for
 * a NullPointerException. When every view is present, the binding is built from the root cast to
 * LinearLayout, and getRoot returns it.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

/**
 * Holds the views of the account and security screen: the account rows and their state texts.
 */
public final class AccountSafetyActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final LinearLayout changePhoneLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final LinearLayout userAuthenLayout;

  @NonNull
  public final TextView realAuthText;

  @NonNull
  public final LinearLayout driverAuthenLayout;

  @NonNull
  public final TextView driverAuthText;

  @NonNull
  public final LinearLayout weiXinContainer;

  @NonNull
  public final TextView weiXinNameText;

  @NonNull
  public final TextView weiXinAuthText;

  @NonNull
  public final RelativeLayout accountDeleteLayout;

  /**
   * Takes views that were already found and checks nothing, so a caller that skips bind must pass
   * the right non-null views itself.
   */
  public AccountSafetyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nickNameText, @NonNull LinearLayout changePhoneLayout,
      @NonNull TextView phoneText, @NonNull LinearLayout passwordLayout,
      @NonNull LinearLayout userAuthenLayout, @NonNull TextView realAuthText,
      @NonNull LinearLayout driverAuthenLayout, @NonNull TextView driverAuthText,
      @NonNull LinearLayout weiXinContainer, @NonNull TextView weiXinNameText,
      @NonNull TextView weiXinAuthText, @NonNull RelativeLayout accountDeleteLayout) {
    this.rootView = rootView;
    this.nickNameText = nickNameText;
    this.changePhoneLayout = changePhoneLayout;
    this.phoneText = phoneText;
    this.passwordLayout = passwordLayout;
    this.userAuthenLayout = userAuthenLayout;
    this.realAuthText = realAuthText;
    this.driverAuthenLayout = driverAuthenLayout;
    this.driverAuthText = driverAuthText;
    this.weiXinContainer = weiXinContainer;
    this.weiXinNameText = weiXinNameText;
    this.weiXinAuthText = weiXinAuthText;
    this.accountDeleteLayout = accountDeleteLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSafetyActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces twelve nested ifs. Every failed lookup jumps past the return to
    // the error code, and id still names the view that was sought.
    missingId: {
      id = R.id.tvNickName;
      TextView nickNameText = rootView.findViewById(id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.llChangePhone;
      LinearLayout changePhoneLayout = rootView.findViewById(id);
      if (changePhoneLayout == null) {
        break missingId;
      }

      // Only the earliest missing view is reported. If tvPhone and llPassword are both absent, the
      // break comes here, id stays R.id.tvPhone, and llPassword is never searched.
      id = R.id.tvPhone;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.llUserAuthen;
      LinearLayout userAuthenLayout = rootView.findViewById(id);
      if (userAuthenLayout == null) {
        break missingId;
      }

      id = R.id.tvRealAuth;
      TextView realAuthText = rootView.findViewById(id);
      if (realAuthText == null) {
        break missingId;
      }

      id = R.id.llDriverAuthen;
      LinearLayout driverAuthenLayout = rootView.findViewById(id);
      if (driverAuthenLayout == null) {
        break missingId;
      }

      id = R.id.tvDriverAuth;
      TextView driverAuthText = rootView.findViewById(id);
      if (driverAuthText == null) {
        break missingId;
      }

      id = R.id.llWeiXin;
      LinearLayout weiXinContainer = rootView.findViewById(id);
      if (weiXinContainer == null) {
        break missingId;
      }

      id = R.id.tvWeiXinName;
      TextView weiXinNameText = rootView.findViewById(id);
      if (weiXinNameText == null) {
        break missingId;
      }

      id = R.id.tvWeiXinAuth;
      TextView weiXinAuthText = rootView.findViewById(id);
      if (weiXinAuthText == null) {
        break missingId;
      }

      // accountDeleteLayout is the only RelativeLayout here. A view of another type under
      // rlAccountDelete fails with ClassCastException, not with the missing-view error.
      id = R.id.rlAccountDelete;
      RelativeLayout accountDeleteLayout = rootView.findViewById(id);
      if (accountDeleteLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout. Any other root throws ClassCastException, but only
      // after all twelve lookups have passed.
      return new AccountSafetyActivityBinding((LinearLayout) rootView, nickNameText,
          changePhoneLayout, phoneText, passwordLayout, userAuthenLayout, realAuthText,
          driverAuthenLayout, driverAuthText, weiXinContainer, weiXinNameText, weiXinAuthText,
          accountDeleteLayout);
    }
    // getResourceName resolves the id against the root's resources, so the message carries the
    // id's name instead of its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
