package library.common.framework.ui.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to roundPath, with an optional border stroked along borderPath; subclasses
 * build both paths for the current size.
 */
public abstract class AbsRoundImageView extends AppCompatImageView {

    public final Path roundPath = new Path();
    public final Path borderPath = new Path();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 0 draws no border. */
    public float borderWidth;

    public AbsRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the view's attributes; subclasses read theirs after calling this.
     */
    public void initAttrs(AttributeSet attrs) {
        // STROKE makes drawPath outline the border instead of filling the shape.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public abstract void initBorderPath();

    public abstract void initRoundPath();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both paths depend on the size, so subclasses rebuild them for every new size.
        initBorderPath();
        initRoundPath();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore confine the clip to the image, so the border drawn afterwards is not
        // cut by roundPath.
        canvas.save();
        canvas.clipPath(roundPath);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            // The width is set on every draw, so a new borderWidth shows on the next invalidate.
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawPath(borderPath, borderPaint);
        }
    }
}
