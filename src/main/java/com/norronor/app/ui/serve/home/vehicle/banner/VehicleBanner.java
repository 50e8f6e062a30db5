/*
 * Banner view typed to vehicle banner beans and VehicleBannerAdapter, with automatic looping
 * turned off at construction. The two-argument constructor delegates with style 0, so inflation
 * from XML gets the same setup.
 */
package com.norronor.app.ui.serve.home.vehicle.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.youth.banner.Banner;
import com.norronor.app.model.bean.VehicleBannerBean;

public class VehicleBanner extends Banner<VehicleBannerBean, VehicleBannerAdapter> {

    public VehicleBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VehicleBanner(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isAutoLoop(false);
    }
}
