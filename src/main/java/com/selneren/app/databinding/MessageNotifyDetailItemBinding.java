package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

/**
 * Binds a notify detail row with detail, time and title labels under a LinearLayout root.
 */
public final class MessageNotifyDetailItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public MessageNotifyDetailItemBinding(@NonNull LinearLayout rootView,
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
  public static MessageNotifyDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The detail id comes from the imported R class while the time and title ids come from
    // com.norronor.amap, so the layout needs both sets.
    missingId: {
      id = R.id.tvDetail;
      TextView detailText = (TextView) rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.tvTime;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = com.norronor.amap.R.id.tvTitle;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new MessageNotifyDetailItemBinding((LinearLayout) rootView, detailText, timeText,
          titleText);
    }
    // id holds whichever of the three lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
