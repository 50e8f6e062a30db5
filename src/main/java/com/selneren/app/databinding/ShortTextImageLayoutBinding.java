/*
 * Binds a ConstraintLayout root to four children found by ID: a RectangleIndicator from the banner
 * library, a RoundBanner, a RecyclerView and a TextView. bind looks them up in that order and
 * fails with a NullPointerException naming the first one that is absent. The root is also exposed
 * a second time, as the root field.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;
import com.youth.banner.indicator.RectangleIndicator;
import com.norronor.app.base.banner.RoundBanner;

public final class ShortTextImageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RectangleIndicator indicator;

  /**
   * Same instance as rootView: bind casts the received view once and passes that view for this
   * field and again for rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundBanner roundBanner;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tvBannerIndex;

  public ShortTextImageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RectangleIndicator indicator, @NonNull ConstraintLayout root,
      @NonNull RoundBanner roundBanner, @NonNull RecyclerView rvLabel,
      @NonNull TextView tvBannerIndex) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.root = root;
    this.roundBanner = roundBanner;
    this.rvLabel = rvLabel;
    this.tvBannerIndex = tvBannerIndex;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortTextImageLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the exception names the view whose search came back null.
    int id;


    id = R.id.indicator;
    RectangleIndicator indicator = rootView.findViewById(R.id.indicator);
    if (indicator != null) {

      // This cast runs after indicator is found but before the other three lookups. A root of the
      // wrong type throws ClassCastException before roundBanner, rvLabel or tvBannerIndex are
      // checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.roundBanner;
      RoundBanner roundBanner = rootView.findViewById(R.id.roundBanner);
      if (roundBanner != null) {
        id = R.id.rvLabel;
        RecyclerView rvLabel = rootView.findViewById(R.id.rvLabel);
        if (rvLabel != null) {
          id = R.id.tvBannerIndex;
          TextView tvBannerIndex = rootView.findViewById(R.id.tvBannerIndex);
          if (tvBannerIndex != null) {
            return new ShortTextImageLayoutBinding((ConstraintLayout) rootView, indicator, root,
                roundBanner, rvLabel, tvBannerIndex);
          }
        }
      }
    }
    // Only the first missing ID is reported. For example, if rvLabel is absent, the message names
    // rvLabel and tvBannerIndex is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
