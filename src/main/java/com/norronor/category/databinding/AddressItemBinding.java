/*
 * Binds one row of the address list. The root is a SwipeItemLayout whose children are a detail
 * area, texts for address, default mark, phone and receiver, and the two action views vDelete and
 * vEdit. inflate creates the row from its layout resource, adds it to a parent when asked, and
 * then calls bind. bind looks up the seven child views by ID one after another and builds the
 * binding only if every lookup succeeds. Otherwise it throws a NullPointerException with the
 * resource name of the first view not found.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;
import com.norronor.category.ui.address.SwipeItemLayout;

import library.common.framework.ui.widget.MediumBoldTextView;

public final class AddressItemBinding implements ViewBinding {
    @NonNull
    public final SwipeItemLayout rootView;

    @NonNull
    public final ConstraintLayout clDetail;

    @NonNull
    public final MediumBoldTextView tvAddress;

    @NonNull
    public final TextView tvDefault;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvReceiver;

    @NonNull
    public final LinearLayout vDelete;

    @NonNull
    public final ImageView vEdit;

    public AddressItemBinding(@NonNull SwipeItemLayout rootView,
        @NonNull ConstraintLayout clDetail, @NonNull MediumBoldTextView tvAddress,
        @NonNull TextView tvDefault, @NonNull TextView tvPhone, @NonNull TextView tvReceiver,
        @NonNull LinearLayout vDelete, @NonNull ImageView vEdit) {
        this.rootView = rootView;
        this.clDetail = clDetail;
        this.tvAddress = tvAddress;
        this.tvDefault = tvDefault;
        this.tvPhone = tvPhone;
        this.tvReceiver = tvReceiver;
        this.vDelete = vDelete;
        this.vEdit = vEdit;
    }

    @Override
    @NonNull
    public SwipeItemLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the row take layout params from parent
        // without being added to it here.
        View root = inflater.inflate(R.layout.address_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        missingId: {
            // Lookup order matters only for the error: the first missing ID in this sequence, from
            // clDetail through vEdit, is the one reported.
            id = R.id.clDetail;
            ConstraintLayout clDetail = rootView.findViewById(id);
            if (clDetail == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            MediumBoldTextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvDefault;
            TextView tvDefault = rootView.findViewById(id);
            if (tvDefault == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvReceiver;
            TextView tvReceiver = rootView.findViewById(id);
            if (tvReceiver == null) {
                break missingId;
            }

            id = R.id.vDelete;
            LinearLayout vDelete = rootView.findViewById(id);
            if (vDelete == null) {
                break missingId;
            }

            id = R.id.vEdit;
            ImageView vEdit = rootView.findViewById(id);
            if (vEdit == null) {
                break missingId;
            }

            // The root must really be a SwipeItemLayout; the cast throws ClassCastException if the
            // layout's top view is any other class.
            return new AddressItemBinding((SwipeItemLayout) rootView, clDetail, tvAddress,
                    tvDefault, tvPhone, tvReceiver, vDelete, vEdit);
        }
        // At this point id holds the last ID assigned before the break, which is the view that
        // findViewById could not find.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
