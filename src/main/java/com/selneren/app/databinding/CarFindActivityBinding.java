/*
 * Holds references to the six views of a ConstraintLayout-rooted layout, including a MapView, a
 * Button, an ImageView and two LinearLayouts. bind looks each id up under the root, breaks out at
 * the first one not found and throws with its resource name. Otherwise it casts the root and
 * passes everything to the constructor, and getRoot returns that root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.norronor.amap.R;

/**
 * Binding for the car-finding map screen. The file imports com.norronor.amap.R, so unqualified R ids
 * come from that class and the others are written with the com.xiangshuai.am prefix.
 */
public final class CarFindActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnNavi;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final MapView mapView;

    /**
     * Typed as plain View here, so any view class under this id is accepted by bind.
     */
    @NonNull
    public final View vBack;

    @NonNull
    public final LinearLayout vLeft;

    public CarFindActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNavi,
                                  @NonNull ImageView ivLocation, @NonNull LinearLayout llTitle,
                                  @NonNull MapView mapView, @NonNull View vBack,
                                  @NonNull LinearLayout vLeft) {
        this.rootView = rootView;
        this.btnNavi = btnNavi;
        this.ivLocation = ivLocation;
        this.llTitle = llTitle;
        this.mapView = mapView;
        this.vBack = vBack;
        this.vLeft = vLeft;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Ids alternate between the two R classes: btnNavi, vBack and v_left come from the imported
     * class, while ivLocation, ll_title and mapView come from the prefixed one. A renamed id has
     * to change in the resource set that its lookup names.
     */
    @NonNull
    public static CarFindActivityBinding bind(@NonNull View rootView) {
        // On leaving the block early, id holds the view that was not found.
        int id;
        missingId: {
            id = R.id.btnNavi;
            Button btnNavi = rootView.findViewById(id);
            if (btnNavi == null) {
                break missingId;
            }

            id = com.xiangshuai.am.R.id.ivLocation;
            ImageView ivLocation = rootView.findViewById(id);
            if (ivLocation == null) {
                break missingId;
            }

            id = com.xiangshuai.am.R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = com.xiangshuai.am.R.id.mapView;
            MapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.vBack;
            View vBack = rootView.findViewById(id);
            if (vBack == null) {
                break missingId;
            }

            // The id is v_left while the field is vLeft; ll_title above differs from llTitle in
            // the same way.
            id = R.id.v_left;
            LinearLayout vLeft = rootView.findViewById(id);
            if (vLeft == null) {
                break missingId;
            }

            return new CarFindActivityBinding((ConstraintLayout) rootView, btnNavi, ivLocation,
                    llTitle, mapView, vBack, vLeft);
        }
        // Names the id stored by the failed step; Resources.NotFoundException replaces this
        // exception if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
