/*
 * Image view that clips its drawing to its bounds, with square top corners and bottom corners
 * rounded by the dp_20 radius.
 */
package com.norronor.app.ui.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.norronor.amap.R;

public final class BlurShadow extends AppCompatImageView {

    public final Path path = new Path();
    public final float radius = getResources().getDimensionPixelSize(R.dimen.dp_20);

    public BlurShadow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        path.reset();
        // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so only the bottom two are rounded; the path is rebuilt on each
        // draw to follow size changes.
        path.addRoundRect(0f, 0f, getWidth(), getHeight(),
                new float[]{0f, 0f, 0f, 0f, radius, radius, radius, radius},
                Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
