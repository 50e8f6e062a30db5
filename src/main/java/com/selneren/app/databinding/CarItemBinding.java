/*
 * Holds references to the seven child views of a ConstraintLayout-rooted layout: two ImageViews
 * and five TextViews. bind finds each by id in declaration order and throws at the first one
 * absent; otherwise it builds the instance around the cast root. The object just keeps those
 * references, and getRoot returns the root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class CarItemBinding implements ViewBinding {
    /**
     * Must be the view bind was given, since bind casts that very view to ConstraintLayout rather
     * than searching for one below it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivVehicle;

    @NonNull
    public final TextView tvInvoiceDate;

    @NonNull
    public final TextView tvVehicleBrand;

    @NonNull
    public final TextView tvVehicleColor;

    @NonNull
    public final TextView tvVehicleEngine;

    @NonNull
    public final TextView tvVehicleVin;

    /**
     * Parameter order matches field order. Five consecutive TextView parameters mean a transposed
     * argument still compiles and leaves two fields pointing at each other's views.
     */
    public CarItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
            @NonNull ImageView ivVehicle, @NonNull TextView tvInvoiceDate,
            @NonNull TextView tvVehicleBrand, @NonNull TextView tvVehicleColor,
            @NonNull TextView tvVehicleEngine, @NonNull TextView tvVehicleVin) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.ivVehicle = ivVehicle;
        this.tvInvoiceDate = tvInvoiceDate;
        this.tvVehicleBrand = tvVehicleBrand;
        this.tvVehicleColor = tvVehicleColor;
        this.tvVehicleEngine = tvVehicleEngine;
        this.tvVehicleVin = tvVehicleVin;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * findViewById returns the first match it meets under the root, so if the root held two views
     * with the same id, the one met first in the search is the one bound.
     */
    @NonNull
    public static CarItemBinding bind(@NonNull View rootView) {
        // On leaving the block early, id holds the view that was not found.
        int id;
        missingId: {
            id = R.id.ivMore;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ivVehicle;
            ImageView ivVehicle = rootView.findViewById(id);
            if (ivVehicle == null) {
                break missingId;
            }

            id = R.id.tvInvoiceDate;
            TextView tvInvoiceDate = rootView.findViewById(id);
            if (tvInvoiceDate == null) {
                break missingId;
            }

            id = R.id.tvVehicleBrand;
            TextView tvVehicleBrand = rootView.findViewById(id);
            if (tvVehicleBrand == null) {
                break missingId;
            }

            id = R.id.tvVehicleColor;
            TextView tvVehicleColor = rootView.findViewById(id);
            if (tvVehicleColor == null) {
                break missingId;
            }

            id = R.id.tvVehicleEngine;
            TextView tvVehicleEngine = rootView.findViewById(id);
            if (tvVehicleEngine == null) {
                break missingId;
            }

            id = R.id.tvVehicleVin;
            TextView tvVehicleVin = rootView.findViewById(id);
            if (tvVehicleVin == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view; the root itself must be a
            // ConstraintLayout or the cast throws.
            return new CarItemBinding((ConstraintLayout) rootView, ivMore, ivVehicle, tvInvoiceDate,
                    tvVehicleBrand, tvVehicleColor, tvVehicleEngine, tvVehicleVin);
        }
        // Looks up the resource name of the id stored by the failed step, for use in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
