/*
 * Turns the team_setting_activity layout into one object with typed fields, so callers use those
 * fields and not findViewById. Both inflate methods end in bind, which looks up the RecyclerView,
 * the three TextViews and the Button by id and stores them with the root. The root has to be a
 * LinearLayout, because bind casts it. If any one of the five views is missing, no binding is made
 * and a NullPointerException names the id that failed.
 */
package com.norronor.amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

/**
 * @package: com.norronor.amap.databinding
 * @desc: team_setting_activity 对应的binding类
 */
public final class TeamSettingActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvMemberCnt;

  @NonNull
  public final TextView tvJoinPass;

  @NonNull
  public final Button btnDissolve;

  public TeamSettingActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView tvTeamName, @NonNull TextView tvMemberCnt, @NonNull TextView tvJoinPass,
      @NonNull Button btnDissolve) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvTeamName = tvTeamName;
    this.tvMemberCnt = tvMemberCnt;
    this.tvJoinPass = tvJoinPass;
    this.btnDissolve = btnDissolve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so parent only supplies layout
    // params; adding to parent happens by hand below, and then parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.team_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamSettingActivityBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first view not found; for
    // example, without tvMemberCnt the exception message ends in the resource name of
    // R.id.tvMemberCnt.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvMemberCnt;
      TextView tvMemberCnt = rootView.findViewById(id);
      if (tvMemberCnt == null) {
        break missingId;
      }

      id = R.id.tvJoinPass;
      TextView tvJoinPass = rootView.findViewById(id);
      if (tvJoinPass == null) {
        break missingId;
      }

      id = R.id.btnDissolve;
      Button btnDissolve = rootView.findViewById(id);
      if (btnDissolve == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new TeamSettingActivityBinding((LinearLayout) rootView, rv, tvTeamName, tvMemberCnt,
          tvJoinPass, btnDissolve);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
