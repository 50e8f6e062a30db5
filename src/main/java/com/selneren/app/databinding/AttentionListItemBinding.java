/*
 * Keeps typed references to nine child views of a layout with a ConstraintLayout root, including
 * custom RoundImageView and MediumBoldTextView widgets. bind looks them up one after another in a
 * fixed order, nesting each check inside the previous success. It builds the holder from the root
 * and all nine views only when none is null. The first null ends the search and the method throws
 * with that view's resource name; getRoot returns the root for the caller to attach or display.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.MediumBoldTextView;
import library.common.framework.ui.widget.RoundImageView;

public final class AttentionListItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivAttention;
    /**
     * The cast in bind requires the view under ivAvatar to be a RoundImageView or a subclass; a
     * plain ImageView there throws ClassCastException.
     */
    @NonNull
    public final RoundImageView ivAvatar;
    @NonNull
    public final ImageView ivRealAuth;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final LinearLayout llAttention;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Typed as MediumBoldTextView rather than TextView, so the layout must use that class or a
     * subclass for this id.
     */
    @NonNull
    public final MediumBoldTextView tvAttention;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvIntroduce;
    @NonNull
    public final TextView tvName;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    public AttentionListItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivAttention, @NonNull RoundImageView ivAvatar, @NonNull ImageView ivRealAuth, @NonNull ImageView ivSex, @NonNull LinearLayout llAttention, @NonNull MediumBoldTextView tvAttention, @NonNull TextView tvDistance, @NonNull TextView tvIntroduce, @NonNull TextView tvName) {
        this.rootLayout = rootLayout;
        this.ivAttention = ivAttention;
        this.ivAvatar = ivAvatar;
        this.ivRealAuth = ivRealAuth;
        this.ivSex = ivSex;
        this.llAttention = llAttention;
        this.tvAttention = tvAttention;
        this.tvDistance = tvDistance;
        this.tvIntroduce = tvIntroduce;
        this.tvName = tvName;
    }

    @NonNull
    public static AttentionListItemBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so the thrown message names the exact missing view.
        // Example: if the first five views exist but tvAttention returns null, id holds
        // R.id.tvAttention when the checks fall through, and the error names that view.
        int id = R.id.ivAttention;
        ImageView ivAttention = (ImageView) rootView.findViewById(R.id.ivAttention);
        if (ivAttention != null) {
            id = R.id.ivAvatar;
            RoundImageView ivAvatar = (RoundImageView) rootView.findViewById(R.id.ivAvatar);
            if (ivAvatar != null) {
                id = R.id.ivRealAuth;
                ImageView ivRealAuth = (ImageView) rootView.findViewById(R.id.ivRealAuth);
                if (ivRealAuth != null) {
                    id = R.id.ivSex;
                    ImageView ivSex = (ImageView) rootView.findViewById(R.id.ivSex);
                    if (ivSex != null) {
                        id = R.id.llAttention;
                        LinearLayout llAttention = (LinearLayout) rootView.findViewById(R.id.llAttention);
                        if (llAttention != null) {
                            id = R.id.tvAttention;
                            MediumBoldTextView tvAttention = (MediumBoldTextView) rootView.findViewById(R.id.tvAttention);
                            if (tvAttention != null) {
                                // This lookup and the id recorded for the error use a different R
                                // class than the rest of the method; both must be changed
                                // together.
                                id = com.norronor.amap.R.id.tvDistance;
                                TextView tvDistance = (TextView) rootView.findViewById(com.norronor.amap.R.id.tvDistance);
                                if (tvDistance != null) {
                                    id = R.id.tvIntroduce;
                                    TextView tvIntroduce = (TextView) rootView.findViewById(R.id.tvIntroduce);
                                    if (tvIntroduce != null) {
                                        id = R.id.tvName;
                                        TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
                                        if (tvName != null) {
                                            // Reached only when all nine lookups succeeded; the
                                            // root is then cast to ConstraintLayout, and any other
                                            // root type throws ClassCastException here.
                                            return new AttentionListItemBinding((ConstraintLayout) rootView, ivAttention, ivAvatar, ivRealAuth, ivSex, llAttention, tvAttention, tvDistance, tvIntroduce, tvName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the nine lookups returned null; getResourceName converts the tracked
        // int id into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
