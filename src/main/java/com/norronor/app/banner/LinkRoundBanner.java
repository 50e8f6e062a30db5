/*
 * Banner variant that clips its children to a rounded rectangle. The corner radius is read from
 * the RoundBanner styleable at construction, falling back to the dp_8 dimension. Clipping is
 * applied on every dispatchDraw, and the view never intercepts touches itself.
 */
package com.norronor.app.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.norronor.app.base.R;

import kotlin.jvm.internal.Intrinsics;

public final class LinkRoundBanner extends LinkBaseBanner {
    public int roundCorner;

    public LinkRoundBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    public LinkRoundBanner(@NonNull Context context, @NonNull AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Index 0 of the RoundBanner styleable is read as the radius in pixels; recycle releases
        // the TypedArray once read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundBanner, defStyle, 0);
        Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr…RoundBanner, defStyle, 0)");
        roundCorner = a.getDimensionPixelSize(0,
                getResources().getDimensionPixelSize(com.xiangshuai.am.R.dimen.dp_8));
        a.recycle();
    }

    @Override
    public void dispatchDraw(@NonNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The path is rebuilt on each draw from the current width and height, so the clip follows
        // size changes.
        Path clipPath = new Path();
        clipPath.addRoundRect(0.0f, 0.0f, getWidth(), getHeight(), roundCorner,
                roundCorner,
                Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Always false, so touch events pass on to the child views.
        return false;
    }
}
