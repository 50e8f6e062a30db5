/*
 * Text view that centers its text and left compound drawable as one group. Before each draw it
 * takes the widest line's right edge, adds the drawable width and, when both text and drawable
 * exist, the drawable padding, then adds half the spare width to each side's padding.
 */
package com.norronor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableCenterTextView extends AppCompatTextView {
    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int mWidth = getWidth() - getPaddingLeft() - getPaddingRight();

        Layout layout = getLayout();
        float maxWidth = 0;
        if (layout != null) {
            int maxLine = layout.getLineCount();

            for (int i = 0; i < maxLine; i++) {
                float width = layout.getLineRight(i);
                maxWidth = Math.max(maxWidth, width);
            }
        }

        Drawable drawableLeft = getCompoundDrawables()[0];

        float textWidth = (float) ((maxWidth +
                (drawableLeft != null ? drawableLeft.getIntrinsicWidth() : 0) +
                ((maxWidth > 0 && drawableLeft != null) ? getCompoundDrawablePadding() : 0)));

        // Example: 300 px of content width, 120 px of text, a 24 px drawable and 8 px padding give
        // (300 - 152) / 2 = 74.
        int offset = (int) ((mWidth - textWidth) / 2);

        // This call also sets top and bottom padding to 0.
        if (offset != 0)
            setPadding(getPaddingLeft() + offset, 0, getPaddingRight() + offset, 0);
        super.onDraw(canvas);
    }
}
