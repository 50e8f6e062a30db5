/*
 * BaseBanner that clips everything it draws to a rounded rectangle, with the corner radius read
 * from the round_banner_corner attribute, and that never intercepts touch events itself.
 */
package com.norronor.app.base.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.norronor.app.base.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 圆角轮播图
 */
public final class RoundBanner extends BaseBanner {
  /**
   * Corner radius in pixels, applied to both x and y radii when clipping.
   */
  public int roundCorner;

  public RoundBanner(@NotNull Context context, @NotNull AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundBanner(@NotNull Context context, @NotNull AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(attrs, "attrs");
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundBanner, defStyle, 0);
    Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…RoundBanner, defStyle, 0)");
    // Falls back to the dp_8 dimension when the attribute is absent; the typed array is recycled
    // right after reading, as it must not be reused.
    roundCorner = typedArray.getDimensionPixelSize(R.styleable.RoundBanner_round_banner_corner, getResources().getDimensionPixelSize(R.dimen.dp_8));
    typedArray.recycle();
  }

  public void dispatchDraw(@NotNull Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    Path path = new Path();
    // The path is rebuilt from the current width and height on every draw, so size changes need no
    // extra step; clipping before super.dispatchDraw applies it to all children.
    path.addRoundRect(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight(), (float) this.roundCorner, (float) this.roundCorner, Path.Direction.CW);
    canvas.clipPath(path);
    super.dispatchDraw(canvas);
  }

  public boolean onInterceptTouchEvent(@NotNull MotionEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    // Returning false leaves every touch event to the child views instead of this view taking it
    // over.
    return false;
  }
}
