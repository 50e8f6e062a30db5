/*
 * Binds a short-text composing screen with a LinearLayout root to seventeen children: two text
 * inputs, seven RecyclerViews, a NestedScrollView, a title bar, a spacer and four text views. bind
 * looks them up one by one in constructor order, mixing ids from two R classes. On the first null
 * lookup it throws with that id's resource name. Only after all seventeen succeed is the root cast
 * and the binding built. The binding keeps no other state, and getRoot returns the root it was
 * built from.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sunhapper.x.spedit.view.SpXEditText;
import com.xiangshuai.am.R;

public final class ShortTextActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SpXEditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvHotPoints;

  @NonNull
  public final RecyclerView rvHotTopics;

  @NonNull
  public final RecyclerView rvHotUsers;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final RecyclerView rvPoint;

  @NonNull
  public final RecyclerView rvTool;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View space;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final TextView tvContentCnt;

  @NonNull
  public final TextView tvDrafts;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitleCnt;

  /**
   * The constructor accepts views as given and checks nothing; bind is the path that ensures each
   * field points to a view found under the root.
   */
  public ShortTextActivityBinding(@NonNull LinearLayout rootView, @NonNull SpXEditText etContent,
      @NonNull EditText etTitle, @NonNull ImageView ivClose, @NonNull RecyclerView rvHotPoints,
      @NonNull RecyclerView rvHotTopics, @NonNull RecyclerView rvHotUsers,
      @NonNull RecyclerView rvPhoto, @NonNull RecyclerView rvPoint, @NonNull RecyclerView rvTool,
      @NonNull RecyclerView rvTopic, @NonNull NestedScrollView scrollView, @NonNull View space,
      @NonNull ConstraintLayout titleView, @NonNull TextView tvContentCnt,
      @NonNull TextView tvDrafts, @NonNull TextView tvPublish, @NonNull TextView tvTitleCnt) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivClose = ivClose;
    this.rvHotPoints = rvHotPoints;
    this.rvHotTopics = rvHotTopics;
    this.rvHotUsers = rvHotUsers;
    this.rvPhoto = rvPhoto;
    this.rvPoint = rvPoint;
    this.rvTool = rvTool;
    this.rvTopic = rvTopic;
    this.scrollView = scrollView;
    this.space = space;
    this.titleView = titleView;
    this.tvContentCnt = tvContentCnt;
    this.tvDrafts = tvDrafts;
    this.tvPublish = tvPublish;
    this.tvTitleCnt = tvTitleCnt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortTextActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.etContent;
      // The result type follows the variable, so a view with this id that is not an SpXEditText
      // fails with ClassCastException here rather than reaching the null check.
      SpXEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // etTitle, rvPoint and scrollView use ids from com.norronor.amap.R; those ids must be the ones
      // present in this layout, or lookup fails.
      id = com.norronor.amap.R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvHotPoints;
      RecyclerView rvHotPoints = rootView.findViewById(id);
      if (rvHotPoints == null) {
        break missingId;
      }

      id = R.id.rvHotTopics;
      RecyclerView rvHotTopics = rootView.findViewById(id);
      if (rvHotTopics == null) {
        break missingId;
      }

      id = R.id.rvHotUsers;
      RecyclerView rvHotUsers = rootView.findViewById(id);
      if (rvHotUsers == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.rvPoint;
      RecyclerView rvPoint = rootView.findViewById(id);
      if (rvPoint == null) {
        break missingId;
      }

      id = R.id.rvTool;
      RecyclerView rvTool = rootView.findViewById(id);
      if (rvTool == null) {
        break missingId;
      }

      id = R.id.rvTopic;
      RecyclerView rvTopic = rootView.findViewById(id);
      if (rvTopic == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      // space is held as a plain View, so any view class with this id passes; only its presence is
      // checked.
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.titleView;
      ConstraintLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvContentCnt;
      TextView tvContentCnt = rootView.findViewById(id);
      if (tvContentCnt == null) {
        break missingId;
      }

      id = R.id.tvDrafts;
      TextView tvDrafts = rootView.findViewById(id);
      if (tvDrafts == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvTitleCnt;
      TextView tvTitleCnt = rootView.findViewById(id);
      if (tvTitleCnt == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after every child has been found.
      return new ShortTextActivityBinding((LinearLayout) rootView, etContent, etTitle, ivClose,
          rvHotPoints, rvHotTopics, rvHotUsers, rvPhoto, rvPoint, rvTool, rvTopic, scrollView, space,
          titleView, tvContentCnt, tvDrafts, tvPublish, tvTitleCnt);
    }
    // Example: if rvTool is missing, the eight earlier lookups succeed, id is set to R.id.rvTool
    // and the break keeps it, so the message names rvTool. The views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException means a missing view surfaces as the same exception type no
    // matter which of the seventeen ids fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
