/*
 * Image view clipped to its full rectangle, or to a centred circle once setDrawCircle is called;
 * both the clip path and the border path come from addShape.
 */
package library.common.framework.ui.widget;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

import library.common.framework.ui.widget.image.AbsRoundImageView;

/**
 * Image view drawn as is, or as a circle (fitting the shorter side) after setDrawCircle.
 */
public class RoundImageView extends AbsRoundImageView {

    public boolean drawCircle;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initAttrs(attrs);
    }

    public void setDrawCircle() {
        drawCircle = true;
        initBorderPath();
        initRoundPath();
        invalidate();
    }

    @Override
    public void initBorderPath() {
        // Inset by half the border width because a stroke is centred on its path: a 100×80 view
        // with a 4 px border gets a circle of radius 40 − 2 = 38.
        addShape(borderPath, borderWidth / 2);
    }

    @Override
    public void initRoundPath() {
        addShape(roundPath, 0);
    }

    public void addShape(Path path, float inset) {
        path.reset();
        int w = getWidth();
        int h = getHeight();
        if (drawCircle) {
            path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f - inset, Path.Direction.CW);
        } else {
            path.addRect(inset, inset, w - inset, h - inset, Path.Direction.CW);
        }
    }
}
