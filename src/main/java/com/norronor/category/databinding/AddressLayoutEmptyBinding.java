/*
 * Binds a small layout whose LinearLayout root contains one required LinearLayout, vAdd. The
 * inflate overloads create the tree from the layout resource and delegate to bind. bind finds vAdd
 * by ID and returns a binding holding both views, or throws a NullPointerException naming vAdd's
 * resource when it is absent.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;

public final class AddressLayoutEmptyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout vAdd;

    public AddressLayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout vAdd) {
        this.rootView = rootView;
        this.vAdd = vAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is created without container layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.address_layout_empty, parent, false);
        if (attachToParent) {
            // The root is added only when the flag is true, and it is added after inflation, so it
            // is added at most once.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressLayoutEmptyBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        missingId: {
            id = R.id.vAdd;
            LinearLayout vAdd = rootView.findViewById(id);
            if (vAdd == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout; any other root type throws ClassCastException.
            return new AddressLayoutEmptyBinding((LinearLayout) rootView, vAdd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
