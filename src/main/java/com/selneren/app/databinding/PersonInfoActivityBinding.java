/*
 * Binds fifteen child views of a LinearLayout root: a CheckBox, a RoundImageView, seven
 * LinearLayouts and six TextViews. bind walks the IDs in a fixed order and stops at the first one
 * whose lookup returns null, throwing NullPointerException with that ID's resource name. When all
 * fifteen are found, it casts the root and passes them to the constructor. Every field is final
 * and set once, so an instance always refers to the views found at bind time.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;

public final class PersonInfoActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox recommend;

  /**
   * avatar is typed as RoundImageView from library.common.framework.ui.widget, so the view behind
   * ivAvatar must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout address;

  /**
   * avatarLayout is bound from llAvatar and is a separate view from the avatar image.
   */
  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final LinearLayout driverAuthen;

  @NonNull
  public final LinearLayout gender;

  @NonNull
  public final LinearLayout introduce;

  @NonNull
  public final LinearLayout userAuthen;

  @NonNull
  public final LinearLayout userName;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView driverAuthText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView introduceText;

  /**
   * No tvUserAuth lookup exists; the auth text bound here comes from tvRealAuth.
   */
  @NonNull
  public final TextView realAuthText;

  @NonNull
  public final TextView userNameText;

  /**
   * There are sixteen parameters, and many share the LinearLayout or TextView type. The compiler
   * cannot catch two swapped arguments, so the order here and in the call at the end of bind must
   * stay aligned.
   */
  public PersonInfoActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox recommend,
      @NonNull RoundImageView avatar, @NonNull LinearLayout address,
      @NonNull LinearLayout avatarLayout, @NonNull LinearLayout driverAuthen,
      @NonNull LinearLayout gender, @NonNull LinearLayout introduce,
      @NonNull LinearLayout userAuthen, @NonNull LinearLayout userName,
      @NonNull TextView addressText, @NonNull TextView driverAuthText,
      @NonNull TextView genderText, @NonNull TextView introduceText,
      @NonNull TextView realAuthText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.recommend = recommend;
    this.avatar = avatar;
    this.address = address;
    this.avatarLayout = avatarLayout;
    this.driverAuthen = driverAuthen;
    this.gender = gender;
    this.introduce = introduce;
    this.userAuthen = userAuthen;
    this.userName = userName;
    this.addressText = addressText;
    this.driverAuthText = driverAuthText;
    this.genderText = genderText;
    this.introduceText = introduceText;
    this.realAuthText = realAuthText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonInfoActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. The first null breaks out with id still
    // set, so later views are never searched.
    missingId: {
      id = R.id.cbRecommend;
      CheckBox recommend = rootView.findViewById(id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.llAvatar;
      LinearLayout avatarLayout = rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.llDriverAuthen;
      LinearLayout driverAuthen = rootView.findViewById(id);
      if (driverAuthen == null) {
        break missingId;
      }

      id = R.id.llGender;
      LinearLayout gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.llIntroduce;
      LinearLayout introduce = rootView.findViewById(id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.llUserAuthen;
      LinearLayout userAuthen = rootView.findViewById(id);
      if (userAuthen == null) {
        break missingId;
      }

      id = R.id.llUserName;
      LinearLayout userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tvDriverAuth;
      TextView driverAuthText = rootView.findViewById(id);
      if (driverAuthText == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView genderText = rootView.findViewById(id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView introduceText = rootView.findViewById(id);
      if (introduceText == null) {
        break missingId;
      }

      id = R.id.tvRealAuth;
      TextView realAuthText = rootView.findViewById(id);
      if (realAuthText == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // Every one of the fifteen lookups must succeed to get here, and a root that is not a
      // LinearLayout fails with ClassCastException.
      return new PersonInfoActivityBinding((LinearLayout) rootView, recommend, avatar, address,
          avatarLayout, driverAuthen, gender, introduce, userAuthen, userName, addressText,
          driverAuthText, genderText, introduceText, realAuthText, userNameText);
    }
    // For example, on a layout lacking llGender, the four lookups before it succeed, id is
    // R.id.llGender, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
