/*
 * Cell renderer for the haibin CalendarView month grid. onPreviewHook derives the circle radius
 * from the cell size, a selected day gets a circle filled with a radial gradient, and onDrawText
 * draws the day number with lunar text below it, choosing paints by selection and current month.
 * Scheme and loop-start hooks draw nothing.
 */
package com.norronor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.norronor.amap.R;

public class SimpleMonthView extends MonthView {

    public int mRadius;

    public SimpleMonthView(Context context) {
        super(context);
    }

    @Override
    public void onPreviewHook() {
        // Integer math: a 100 x 80 cell gives 80 / 5 * 2 = 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 *2;
        mSchemePaint.setStyle(Paint.Style.STROKE);

    }

    @Override
    public void onLoopStart(int x, int y) {
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The gradient is centred on the cell's top-left corner (x, y), spans four times the
        // circle radius and is mirrored beyond it.
        mSelectedPaint.setShader(new RadialGradient(x, y, mRadius * 4,
                ContextCompat.getColor(getContext(), R.color.c_36DBFF), ContextCompat.getColor(getContext(), R.color.c_0056EF), Shader.TileMode.MIRROR));
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        int cx = x + mItemWidth / 2;
        // The day number sits an eighth of the cell height above the base position and the lunar
        // text a tenth below it; for an 80 px cell that is 10 px up and 8 px down.
        int cy =y - mItemHeight / 8;
        if (isSelected){
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, mSelectedLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }
}
