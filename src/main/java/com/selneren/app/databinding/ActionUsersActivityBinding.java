/*
 * Binds a layout with a LinearLayout root and one required FrameLayout child; bind checks that the
 * child exists before building the holder.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;

public final class ActionUsersActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout rootLayout;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    public ActionUsersActivityBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout frameLayout) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
    }

    @NonNull
    public static ActionUsersActivityBinding bind(@NonNull View rootView) {
        FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.frameLayout);
        if (frameLayout != null) {
            // rootView must really be a LinearLayout, because the cast fails with
            // ClassCastException even when the FrameLayout was found.
            return new ActionUsersActivityBinding((LinearLayout) rootView, frameLayout);
        }
        // With only one required child there is no id variable, and the message always names
        // frameLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frameLayout)));
    }
}
