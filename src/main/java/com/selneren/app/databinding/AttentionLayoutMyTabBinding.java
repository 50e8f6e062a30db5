/*
 * Holds an ImageView and a TextView under a ConstraintLayout root; bind checks ivTab and then
 * tvTab, and builds the holder only when both exist.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class AttentionLayoutMyTabBinding implements ViewBinding {
    @NonNull
    public final ImageView ivTab;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvTab;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    public AttentionLayoutMyTabBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivTab, @NonNull TextView tvTab) {
        this.rootLayout = rootLayout;
        this.ivTab = ivTab;
        this.tvTab = tvTab;
    }

    @NonNull
    public static AttentionLayoutMyTabBinding bind(@NonNull View rootView) {
        // id starts at ivTab and moves to tvTab only after ivTab is found, so each null is
        // reported under its own id. For example, a layout with ivTab but no tvTab throws with
        // tvTab's resource name.
        int id = R.id.ivTab;
        ImageView ivTab = (ImageView) rootView.findViewById(R.id.ivTab);
        if (ivTab != null) {
            id = R.id.tvTab;
            TextView tvTab = (TextView) rootView.findViewById(R.id.tvTab);
            if (tvTab != null) {
                // rootView is cast to ConstraintLayout, so that must be the layout's root type or
                // the cast throws.
                return new AttentionLayoutMyTabBinding((ConstraintLayout) rootView, ivTab, tvTab);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
