/*
 * Binds the address edit screen: a LinearLayout root with a save button, a default checkbox, three
 * text inputs for address, phone and receiver, and a region label. inflate builds the tree from
 * the layout resource and passes it to bind, which finds the six child views by ID in a fixed
 * order. A binding is built only when all six are found. The first absent view stops the search
 * and raises a NullPointerException naming that view's resource.
 */
package com.norronor.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronor.category.R;

public final class AddressDetailActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final CheckBox cbDefault;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etReceiver;

    @NonNull
    public final TextView tvRegion;

    public AddressDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
        @NonNull CheckBox cbDefault, @NonNull EditText etAddress, @NonNull EditText etPhone,
        @NonNull EditText etReceiver, @NonNull TextView tvRegion) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.cbDefault = cbDefault;
        this.etAddress = etAddress;
        this.etPhone = etPhone;
        this.etReceiver = etReceiver;
        this.tvRegion = tvRegion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.address_detail_activity, parent, false);
        if (attachToParent) {
            // The view is added only after inflation, and this same root is then bound, so the
            // binding refers to the view that was added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressDetailActivityBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        missingId: {
            // Views are checked in this order, so when several are absent the error names btnSave
            // before cbDefault, and so on down to tvRegion.
            id = R.id.btnSave;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cbDefault;
            CheckBox cbDefault = rootView.findViewById(id);
            if (cbDefault == null) {
                break missingId;
            }

            id = R.id.etAddress;
            EditText etAddress = rootView.findViewById(id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.etReceiver;
            EditText etReceiver = rootView.findViewById(id);
            if (etReceiver == null) {
                break missingId;
            }

            id = R.id.tvRegion;
            TextView tvRegion = rootView.findViewById(id);
            if (tvRegion == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout whose top view has another type fails
            // here with ClassCastException rather than the missing-view error.
            return new AddressDetailActivityBinding((LinearLayout) rootView, btnSave, cbDefault,
                    etAddress, etPhone, etReceiver, tvRegion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
