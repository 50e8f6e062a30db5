/*
 * Holds typed references to the button, edit text and text view inside the form_team_activity
 * layout, with a LinearLayout as the root. inflate creates the layout and passes its root to bind.
 * bind finds each required view by id and either builds the binding or throws, naming the first
 * missing view.
 */
package com.norronor.amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

/**
 * @package: com.norronor.amap.databinding
 * @desc: xml对应的binding类
 */
public final class FormTeamActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnTeamCreate;

  @NonNull
  public final EditText etJoinCode;

  @NonNull
  public final TextView tvJoinTeam;

  public FormTeamActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnTeamCreate,
      @NonNull EditText etJoinCode, @NonNull TextView tvJoinTeam) {
    this.rootView = rootView;
    this.btnTeamCreate = btnTeamCreate;
    this.etJoinCode = etJoinCode;
    this.tvJoinTeam = tvJoinTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormTeamActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormTeamActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is left to the
    // next step. parent must be non-null whenever attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.form_team_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormTeamActivityBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the missing one
    int id;
    missingId: {
      id = R.id.btnTeamCreate;
      Button btnTeamCreate = rootView.findViewById(id);
      if (btnTeamCreate == null) {
        break missingId;
      }

      id = R.id.etJoinCode;
      EditText etJoinCode = rootView.findViewById(id);
      if (etJoinCode == null) {
        break missingId;
      }

      id = R.id.tvJoinTeam;
      TextView tvJoinTeam = rootView.findViewById(id);
      if (tvJoinTeam == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FormTeamActivityBinding((LinearLayout) rootView, btnTeamCreate, etJoinCode,
          tvJoinTeam);
    }
    // getResourceName returns the full package:type/name form, so the message reads like Missing
    // required view with ID: <package>:id/etJoinCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
