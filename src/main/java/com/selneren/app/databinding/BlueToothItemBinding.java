/*
 * Holds four TextViews under a LinearLayout root. bind looks up tvAddress, tvConnect, tvName and
 * tvRssi in that order, and returns the holder only when all four are present; otherwise it throws
 * with the name of the first one missing.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class BlueToothItemBinding implements ViewBinding {
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvConnect;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRssi;
    @NonNull
    public final LinearLayout rootLayout;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    public BlueToothItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvAddress, @NonNull TextView tvConnect, @NonNull TextView tvName, @NonNull TextView tvRssi) {
        this.rootLayout = rootLayout;
        this.tvAddress = tvAddress;
        this.tvConnect = tvConnect;
        this.tvName = tvName;
        this.tvRssi = tvRssi;
    }

    @NonNull
    public static BlueToothItemBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. Example: with tvAddress and tvConnect
        // present but tvName missing, id equals R.id.tvName when the nested checks fall through.
        int id = R.id.tvAddress;
        TextView tvAddress = (TextView) rootView.findViewById(R.id.tvAddress);
        if (tvAddress != null) {
            id = R.id.tvConnect;
            TextView tvConnect = (TextView) rootView.findViewById(R.id.tvConnect);
            if (tvConnect != null) {
                id = R.id.tvName;
                TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
                if (tvName != null) {
                    id = R.id.tvRssi;
                    TextView tvRssi = (TextView) rootView.findViewById(R.id.tvRssi);
                    if (tvRssi != null) {
                        // rootView is cast to LinearLayout only after all four TextViews are
                        // found, so a root of another type throws ClassCastException here.
                        return new BlueToothItemBinding((LinearLayout) rootView, tvAddress, tvConnect, tvName, tvRssi);
                    }
                }
            }
        }
        // Built only after a lookup failed; the message carries the readable resource name of the
        // missing view rather than its integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
