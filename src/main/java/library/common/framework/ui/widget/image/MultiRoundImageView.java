/*
 * Rounded-corner image view in which each of the four corners takes its own radius from XML
 * attributes, with the scale type fixed to center crop. The radii read in initAttrs feed the two
 * path builders. Each builder caps every radius at half the shorter side of the view and adds a
 * clockwise rounded rectangle to a path inherited from the base class. The border path is inset
 * from the edges, and the round path covers the full view bounds. Both builders read the current
 * width and height, so they give a useful shape only after the view has been sized.
 */
package library.common.framework.ui.widget.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import library.common.R;

public class MultiRoundImageView extends AbsRoundImageView {

  public static final ImageView.ScaleType SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;

  /**
   * Corner radii in pixels; zero, the default when an attribute is absent, gives a square corner.
   */
  public float leftTopRadius; // 圆角半径
  public float rightTopRadius; // 圆角半径
  public float rightBottomRadius; // 圆角半径
  public float leftBottomRadius; // 圆角半径

  public MultiRoundImageView(Context context) {
    this(context, null);
  }

  public MultiRoundImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MultiRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttrs(attrs);
  }

  @Override
  public void initAttrs(AttributeSet attrs) {
    super.initAttrs(attrs);
    if (attrs != null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
          R.styleable.com_MultiRoundImageView);
      leftTopRadius = typedArray.getDimension(R.styleable.com_MultiRoundImageView_com_leftTopRadius,
          0f);
      rightTopRadius = typedArray.getDimension(
          R.styleable.com_MultiRoundImageView_com_rightTopRadius, 0f);
      rightBottomRadius = typedArray.getDimension(
          R.styleable.com_MultiRoundImageView_com_rightBottomRadius, 0f);
      leftBottomRadius = typedArray.getDimension(
          R.styleable.com_MultiRoundImageView_com_leftBottomRadius, 0f);
      typedArray.recycle();
    }
    // Applied even when attrs is null, so views created in code also crop to center.
    super.setScaleType(SCALE_TYPE);
  }

  @Override
  public void initBorderPath() {
    borderPath.reset();
    // The inset is 0.35 of borderWidth; for example, a border width of 10 gives an inset of 3.5 on
    // each side.
    final float halfBorderWidth = borderWidth * 0.35f;
    final int viewWidth = getWidth();
    final int viewHeight = getHeight();
    // Cap each radius at half the shorter side; for example, a 200x100 view with a radius of 80
    // gets 50, and the capped value is stored back into the field.
    leftTopRadius = Math.min(leftTopRadius, 0.5f * Math.min(viewWidth, viewHeight));
    rightTopRadius = Math.min(rightTopRadius, 0.5f * Math.min(viewWidth, viewHeight));
    rightBottomRadius = Math.min(rightBottomRadius, 0.5f * Math.min(viewWidth, viewHeight));
    leftBottomRadius = Math.min(leftBottomRadius, 0.5f * Math.min(viewWidth, viewHeight));
    RectF borderRect = new RectF(halfBorderWidth, halfBorderWidth, viewWidth - halfBorderWidth,
        viewHeight - halfBorderWidth);
    // Radii go as x,y pairs in clockwise order, starting at the top-left corner.
    borderPath.addRoundRect(borderRect, new float[]{
        leftTopRadius, leftTopRadius,
        rightTopRadius, rightTopRadius,
        rightBottomRadius, rightBottomRadius,
        leftBottomRadius, leftBottomRadius}, Path.Direction.CW);
  }

  @Override
  public void initRoundPath() {
    roundPath.reset();
    final int viewWidth = getWidth();
    final int viewHeight = getHeight();
    leftTopRadius = Math.min(leftTopRadius, 0.5f * Math.min(viewWidth, viewHeight));
    rightTopRadius = Math.min(rightTopRadius, 0.5f * Math.min(viewWidth, viewHeight));
    rightBottomRadius = Math.min(rightBottomRadius, 0.5f * Math.min(viewWidth, viewHeight));
    leftBottomRadius = Math.min(leftBottomRadius, 0.5f * Math.min(viewWidth, viewHeight));
    RectF roundRect = new RectF(0f, 0f, viewWidth, viewHeight);
    roundPath.addRoundRect(roundRect, new float[]{
        leftTopRadius, leftTopRadius,
        rightTopRadius, rightTopRadius,
        rightBottomRadius, rightBottomRadius,
        leftBottomRadius, leftBottomRadius}, Path.Direction.CW);
  }
}
