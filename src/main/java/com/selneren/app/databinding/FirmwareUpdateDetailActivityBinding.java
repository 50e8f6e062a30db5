/*
 * Binds a layout with a LinearLayout root and one ProgressBar, giving callers typed access to both
 * through the constructor or through bind.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

public final class FirmwareUpdateDetailActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Takes already-located views and only assigns them without checking; bind is the path that
   * verifies the progress bar exists.
   */
  public FirmwareUpdateDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * progressBar resolves through com.norronor.amap.R; if it is missing, the NullPointerException
   * carries its resource name.
   */
  @NonNull
  public static FirmwareUpdateDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      // From here, only a root that is not a LinearLayout can fail, with a ClassCastException from
      // the cast.
      return new FirmwareUpdateDetailActivityBinding((LinearLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
