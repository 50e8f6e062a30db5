/*
 * Holds typed references to the child views of a layout whose root is a ConstraintLayout, so
 * callers reach them without their own findViewById calls. The static bind method looks up seven
 * child views by id under a given root, in a fixed order. Each lookup is nested inside the success
 * of the one before, so the first missing view ends the search. When all seven exist, they go with
 * the root to the constructor, and getRoot hands that same root back.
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

import library.common.framework.ui.widget.RoundImageView;

public final class ActionUserItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivAttention;
    @NonNull
    public final RoundImageView ivAvatar;
    @NonNull
    public final ImageView ivSage;
    @NonNull
    public final LinearLayout llAttention;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvAttention;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;

    /**
     * Returns the exact root object given to the constructor, not a copy or a new lookup.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    public ActionUserItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivAttention, @NonNull RoundImageView ivAvatar, @NonNull ImageView ivSage, @NonNull LinearLayout llAttention, @NonNull TextView tvAttention, @NonNull TextView tvName, @NonNull TextView tvPhone) {
        this.rootLayout = rootLayout;
        this.ivAttention = ivAttention;
        this.ivAvatar = ivAvatar;
        this.ivSage = ivSage;
        this.llAttention = llAttention;
        this.tvAttention = tvAttention;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @NonNull
    public static ActionUserItemBinding bind(@NonNull View rootView) {
        // id tracks the view being searched for and is reassigned before each findViewById, so a
        // null from any lookup is reported under its own id. Example: if ivAttention and ivAvatar
        // are found but ivSage is not, id holds R.id.ivSage when the nested ifs fall through to
        // the throw.
        int id = R.id.ivAttention;
        ImageView ivAttention = (ImageView) rootView.findViewById(R.id.ivAttention);
        if (ivAttention != null) {
            id = R.id.ivAvatar;
            RoundImageView ivAvatar = (RoundImageView) rootView.findViewById(R.id.ivAvatar);
            if (ivAvatar != null) {
                id = R.id.ivSage;
                ImageView ivSage = (ImageView) rootView.findViewById(R.id.ivSage);
                if (ivSage != null) {
                    id = R.id.llAttention;
                    LinearLayout llAttention = (LinearLayout) rootView.findViewById(R.id.llAttention);
                    if (llAttention != null) {
                        id = R.id.tvAttention;
                        TextView tvAttention = (TextView) rootView.findViewById(R.id.tvAttention);
                        if (tvAttention != null) {
                            id = R.id.tvName;
                            TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
                            if (tvName != null) {
                                id = R.id.tvPhone;
                                TextView tvPhone = (TextView) rootView.findViewById(R.id.tvPhone);
                                if (tvPhone != null) {
                                    // The root is cast to ConstraintLayout only after all seven
                                    // lookups succeed, so a root of any other type fails here with
                                    // ClassCastException rather than with the missing-view
                                    // message.
                                    return new ActionUserItemBinding((ConstraintLayout) rootView, ivAttention, ivAvatar, ivSage, llAttention, tvAttention, tvName, tvPhone);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // package:type/entry name so the message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
