/*
 * Holds typed references to the views of the message center screen: an app bar, a dismissible
 * notification tip, a list, and four label and count pairs plus an open-push label. bind fills all
 * thirteen children from one root in the order the fields are declared. It fails on the first id
 * that cannot be found, so a layout without any one of them cannot produce a binding at all.
 * getRoot returns the LinearLayout that bind was given, which is the view a screen would show as
 * its content.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.xiangshuai.am.R;

public final class MessageCenterActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView closeTipsIcon;

  @NonNull
  public final LinearLayout messageNotifyTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView collect;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final TextView openPush;

  @NonNull
  public final TextView praise;

  @NonNull
  public final TextView praiseCount;

  /**
   * Keeps each view as passed, with no checks. Argument order must match the field order, because
   * several adjacent parameters share the type TextView and a swapped pair would still compile.
   */
  public MessageCenterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView closeTipsIcon,
      @NonNull LinearLayout messageNotifyTips, @NonNull RecyclerView recyclerView,
      @NonNull TextView collect, @NonNull TextView collectCount, @NonNull TextView comment,
      @NonNull TextView commentCount, @NonNull TextView follow, @NonNull TextView followCount,
      @NonNull TextView openPush, @NonNull TextView praise, @NonNull TextView praiseCount) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.closeTipsIcon = closeTipsIcon;
    this.messageNotifyTips = messageNotifyTips;
    this.recyclerView = recyclerView;
    this.collect = collect;
    this.collectCount = collectCount;
    this.comment = comment;
    this.commentCount = commentCount;
    this.follow = follow;
    this.followCount = followCount;
    this.openPush = openPush;
    this.praise = praise;
    this.praiseCount = praiseCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCenterActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path. A break skips the
    // constructor call and resumes after the block, with id still holding the id that failed.
    missingId: {
      id = R.id.app_bar;
      // findViewById returns its generic type unchecked, so if the view with this id has another
      // class, the assignment throws ClassCastException rather than breaking to the missing-id
      // path.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ivCloseTips;
      ImageView closeTipsIcon = rootView.findViewById(id);
      if (closeTipsIcon == null) {
        break missingId;
      }

      id = R.id.llMessageNotifyTips;
      LinearLayout messageNotifyTips = rootView.findViewById(id);
      if (messageNotifyTips == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      // Each count view is looked up right after its label, so when a layout lacks both tvCollect
      // and tvCollectCnt, only tvCollect is reported.
      id = R.id.tvCollectCnt;
      TextView collectCount = rootView.findViewById(id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.tvCommentCnt;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.tvFollowCnt;
      TextView followCount = rootView.findViewById(id);
      if (followCount == null) {
        break missingId;
      }

      id = R.id.tvOpenPush;
      TextView openPush = rootView.findViewById(id);
      if (openPush == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      TextView praise = rootView.findViewById(id);
      if (praise == null) {
        break missingId;
      }

      id = R.id.tvPraiseCnt;
      TextView praiseCount = rootView.findViewById(id);
      if (praiseCount == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a root of any other class fails here with
      // ClassCastException, after all thirteen lookups have succeeded.
      return new MessageCenterActivityBinding((LinearLayout) rootView, appBar, closeTipsIcon,
          messageNotifyTips, recyclerView, collect, collectCount, comment, commentCount, follow,
          followCount, openPush, praise, praiseCount);
    }
    // The id is turned into a package:id/entry name only on this failure path, so a successful
    // bind never touches the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
