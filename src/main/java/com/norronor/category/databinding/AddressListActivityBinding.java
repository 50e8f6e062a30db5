/*
 * Binds the address list screen: a LinearLayout root holding a RecyclerView for the entries and a
 * SmartRefreshLayout. inflate builds the tree from the layout resource and calls bind, which finds
 * the RecyclerView and then the refresh layout by ID. The binding is created only when both are
 * present. Otherwise bind throws a NullPointerException naming the first absent view.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norronor.category.R;

public final class AddressListActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvAddressList;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    public AddressListActivityBinding(@NonNull LinearLayout rootView,
        @NonNull RecyclerView rvAddressList, @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.rvAddressList = rvAddressList;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressListActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.address_list_activity, parent, false);
        if (attachToParent) {
            // The root is added to parent only when the flag is true; the same root object is then
            // bound, so the binding refers to the attached view.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressListActivityBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        missingId: {
            // If both views are absent, only rvAddressList is reported, because it is checked
            // first.
            id = R.id.rvAddressList;
            RecyclerView rvAddressList = rootView.findViewById(id);
            if (rvAddressList == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new AddressListActivityBinding((LinearLayout) rootView, rvAddressList,
                    smartRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
