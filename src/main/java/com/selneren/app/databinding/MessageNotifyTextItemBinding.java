/*
 * Binds a notify text row: a LinearLayout root with three TextViews for detail, time and title.
 * bind finds them in that order and returns them with the root, or throws naming the first id that
 * is absent.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class MessageNotifyTextItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the four views unchanged; the NonNull marks are hints only and are not checked at run
   * time.
   */
  public MessageNotifyTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageNotifyTextItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvDetail;
      // The detail id comes from the imported R class, so the row layout must use that class's
      // tvDetail.
      TextView detailText = (TextView) rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      // The time id also comes from the com.norronor.amap R class.
      id = com.norronor.amap.R.id.tvTime;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The title id comes from the com.norronor.amap R class, not the imported one.
      id = com.norronor.amap.R.id.tvTitle;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three TextViews are found.
      return new MessageNotifyTextItemBinding((LinearLayout) rootView, detailText, timeText,
          titleText);
    }
    // id still holds the first id not found; with tvTime missing, tvTitle is never looked up and
    // the message names tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
