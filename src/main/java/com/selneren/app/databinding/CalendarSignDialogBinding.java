/*
 * Holds the three child views of a LinearLayout-rooted layout, an ImageView and two TextViews,
 * which bind finds and checks before construction; getRoot returns that root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class CalendarSignDialogBinding implements ViewBinding {
    /**
     * Set from the view given to bind and cast to LinearLayout, so a layout with any other root
     * class fails at that cast with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvIntegralCount;

    @NonNull
    public final TextView tvKnow;

    public CalendarSignDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
                                     @NonNull TextView tvIntegralCount, @NonNull TextView tvKnow) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvIntegralCount = tvIntegralCount;
        this.tvKnow = tvKnow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up ivClose, tvIntegralCount and tvKnow in that order, and the first absent one decides
     * the reported id. When all three are present, the root and the views go straight to the
     * constructor.
     */
    @NonNull
    public static CalendarSignDialogBinding bind(@NonNull View rootView) {
        // On leaving the block early, id holds the view that was not found.
        int id;
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvIntegralCount;
            TextView tvIntegralCount = rootView.findViewById(id);
            if (tvIntegralCount == null) {
                break missingId;
            }

            id = R.id.tvKnow;
            TextView tvKnow = rootView.findViewById(id);
            if (tvKnow == null) {
                break missingId;
            }

            return new CalendarSignDialogBinding((LinearLayout) rootView, ivClose, tvIntegralCount,
                    tvKnow);
        }
        // Resolves the id recorded by the failed lookup to its resource name, so the exception
        // message names the missing entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
