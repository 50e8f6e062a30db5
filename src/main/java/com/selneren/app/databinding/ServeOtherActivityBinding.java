/*
 * Gives typed access to a ConstraintLayout form with six text inputs, a countdown view, a table
 * layout, a product-type label and a save button. The static bind method resolves ten ids beneath
 * the root in a fixed order, from btnSave through tvProductType. It throws a NullPointerException
 * naming the first id that returns null. On success the views land in final fields, and getRoot
 * returns the same root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;
import com.norronor.app.widget.CountDownView;

public final class ServeOtherActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText companyInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText productNameInput;

  /**
   * Typed TableLayout here, while ServeHomeFragmentBinding casts the same id to TabLayout, so the
   * view under this id must be a TableLayout in the layout being bound.
   */
  @NonNull
  public final TableLayout tabLayout;

  @NonNull
  public final TextView productTypeText;

  public ServeOtherActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button saveButton,
      @NonNull CountDownView countDownView, @NonNull EditText codeInput,
      @NonNull EditText companyInput, @NonNull EditText emailInput, @NonNull EditText nameInput,
      @NonNull EditText phoneInput, @NonNull EditText productNameInput,
      @NonNull TableLayout tabLayout, @NonNull TextView productTypeText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.countDownView = countDownView;
    this.codeInput = codeInput;
    this.companyInput = companyInput;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.productNameInput = productNameInput;
    this.tabLayout = tabLayout;
    this.productTypeText = productTypeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With etEmail and etPhone both missing, the walk stops at etEmail, the fifth lookup, and the
   * message carries that resource name; etPhone is never searched.
   */
  @NonNull
  public static ServeOtherActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button saveButton = (Button) rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.countDownView;
      // A cast to a custom view type: if the view under countDownView is some other class, bind
      // throws ClassCastException rather than the missing-view error.
      CountDownView countDownView = (CountDownView) rootView.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText codeInput = (EditText) rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.etCompany;
      EditText companyInput = (EditText) rootView.findViewById(id);
      if (companyInput == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText emailInput = (EditText) rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText nameInput = (EditText) rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText phoneInput = (EditText) rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.etProductName;
      EditText productNameInput = (EditText) rootView.findViewById(id);
      if (productNameInput == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // A null result breaks out as usual, but a non-null view that is not a TableLayout throws
      // ClassCastException here, before tvProductType is checked.
      TableLayout tabLayout = (TableLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvProductType;
      TextView productTypeText = (TextView) rootView.findViewById(id);
      if (productTypeText == null) {
        break missingId;
      }

      // The root cast happens last, after all ten children passed, so a wrong root type surfaces
      // only once the layout's children are all present.
      return new ServeOtherActivityBinding((ConstraintLayout) rootView, saveButton, countDownView,
          codeInput, companyInput, emailInput, nameInput, phoneInput, productNameInput, tabLayout,
          productTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
