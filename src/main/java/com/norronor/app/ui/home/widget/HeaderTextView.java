/*
 * Text view that fills its lower half with a fixed colour and then draws its text over that band.
 */
package com.norronor.app.ui.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.norronor.amap.R;

public final class HeaderTextView extends AppCompatTextView {

    public final Paint bgColorPaint = new Paint();

    public HeaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgColorPaint.setColor(ContextCompat.getColor(getContext(), R.color.c_261366ff));
        bgColorPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Drawn before super.onDraw so the text lands on top; for example, a view 40px tall is
        // filled from y=20 to y=40.
        canvas.drawRect(0f, getHeight() / 2f, getWidth(), getHeight(), bgColorPaint);
        super.onDraw(canvas);
    }
}
