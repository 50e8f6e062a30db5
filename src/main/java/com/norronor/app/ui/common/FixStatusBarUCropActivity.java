/*
 * Extends the uCrop crop screen and restyles the status bar after the parent has built its layout.
 * The bar becomes translucent with toolbar padding, white, and in light mode.
 */
package com.norronor.app.ui.common;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.yalantis.ucrop.UCropActivity;
import com.norronor.amap.R;

import library.common.util.StatusBarUtils;

public final class FixStatusBarUCropActivity extends UCropActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this, findViewById(R.id.toolbar));
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.c_ffffff));
        StatusBarUtils.setLightMode(this);
    }
}
