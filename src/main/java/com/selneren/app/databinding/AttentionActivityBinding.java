/*
 * Collects five child views of a layout with a LinearLayout root: a ConstraintLayout, a TabLayout,
 * a plain View, a second LinearLayout and a ViewPager. bind resolves them in that fixed order,
 * with each lookup nested inside the previous success, and builds the holder only when all five
 * exist. The first missing view stops the search and is named in the exception, and getRoot
 * returns the root passed to the constructor.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.xiangshuai.am.R;

public final class AttentionActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Kept as a plain View, so any widget type under this id passes bind without a narrowing cast.
     */
    @NonNull
    public final View vBack;
    @NonNull
    public final LinearLayout vLeft;
    @NonNull
    public final ViewPager vp;
    @NonNull
    public final LinearLayout rootLayout;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    public AttentionActivityBinding(@NonNull LinearLayout rootLayout, @NonNull ConstraintLayout clTitle, @NonNull TabLayout tabLayout, @NonNull View vBack, @NonNull LinearLayout vLeft, @NonNull ViewPager vp) {
        this.rootLayout = rootLayout;
        this.clTitle = clTitle;
        this.tabLayout = tabLayout;
        this.vBack = vBack;
        this.vLeft = vLeft;
        this.vp = vp;
    }

    @NonNull
    public static AttentionActivityBinding bind(@NonNull View rootView) {
        // id always matches the lookup in progress, so the exception after the nest names the view
        // that was actually missing. Example: if clTitle and tabLayout exist but vBack does not,
        // id holds vBack's id at the throw.
        int id = R.id.clTitle;
        ConstraintLayout clTitle = (ConstraintLayout) rootView.findViewById(R.id.clTitle);
        if (clTitle != null) {
            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
            if (tabLayout != null) {
                // This id comes from a different R class than the other lookups, and both the
                // lookup and the recorded id use that same class; any change must keep the two in
                // step.
                id = com.norronor.amap.R.id.vBack;
                View vBack = rootView.findViewById(com.norronor.amap.R.id.vBack);
                if (vBack != null) {
                    id = R.id.vLeft;
                    LinearLayout vLeft = (LinearLayout) rootView.findViewById(R.id.vLeft);
                    if (vLeft != null) {
                        id = R.id.vp;
                        ViewPager vp = (ViewPager) rootView.findViewById(R.id.vp);
                        if (vp != null) {
                            // The root is cast to LinearLayout only after the five lookups
                            // succeed, so a wrong root type gives ClassCastException instead.
                            return new AttentionActivityBinding((LinearLayout) rootView, clTitle, tabLayout, vBack, vLeft, vp);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
