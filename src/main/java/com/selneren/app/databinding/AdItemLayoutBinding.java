/*
 * Wraps a LinearLayout root that holds one RoundBanner child; bind finds the banner by id and
 * builds the holder, or throws with the banner's name when it is absent.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;
import com.norronor.app.base.banner.RoundBanner;

public final class AdItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RoundBanner roundBanner;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    public AdItemLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull RoundBanner roundBanner) {
        this.rootLayout = rootLayout;
        this.roundBanner = roundBanner;
    }

    @NonNull
    public static AdItemLayoutBinding bind(@NonNull View rootView) {
        RoundBanner roundBanner = (RoundBanner) rootView.findViewById(R.id.roundBanner);
        if (roundBanner != null) {
            // The root is cast to LinearLayout, so applying this binding to a differently rooted
            // view fails with ClassCastException.
            return new AdItemLayoutBinding((LinearLayout) rootView, roundBanner);
        }
        // getResourceName converts the int id into a readable resource name for the error text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.roundBanner)));
    }
}
