/*
 * Holds references to five views of a LinearLayout-rooted layout: a Button, a CheckBox, a nested
 * LinearLayout, a RecyclerView and a TextView. bind finds each by id and stops at the first
 * missing one with an exception naming it. Otherwise it constructs the instance from the cast root
 * and the found views, and getRoot returns the root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

public final class CarListActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnAddCar;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final LinearLayout llAgree;

    /**
     * Only the RecyclerView reference is kept; nothing here sets an adapter or a layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvService;

    public CarListActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddCar,
            @NonNull CheckBox cbAgree, @NonNull LinearLayout llAgree, @NonNull RecyclerView rv,
            @NonNull TextView tvService) {
        this.rootView = rootView;
        this.btnAddCar = btnAddCar;
        this.cbAgree = cbAgree;
        this.llAgree = llAgree;
        this.rv = rv;
        this.tvService = tvService;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Checks btnAddCar, cbAgree, llAgree, rv and tvService in that order; if both cbAgree and
     * tvService were absent, the message would name cbAgree.
     */
    @NonNull
    public static CarListActivityBinding bind(@NonNull View rootView) {
        // On leaving the block early, id holds the view that was not found.
        int id;
        missingId: {
            id = R.id.btnAddCar;
            Button btnAddCar = rootView.findViewById(id);
            if (btnAddCar == null) {
                break missingId;
            }

            id = R.id.cbAgree;
            CheckBox cbAgree = rootView.findViewById(id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.llAgree;
            LinearLayout llAgree = rootView.findViewById(id);
            if (llAgree == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tvService;
            TextView tvService = rootView.findViewById(id);
            if (tvService == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout for this cast; llAgree is a separate
            // LinearLayout found beneath it.
            return new CarListActivityBinding((LinearLayout) rootView, btnAddCar, cbAgree, llAgree,
                    rv, tvService);
        }
        // Resolves the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
