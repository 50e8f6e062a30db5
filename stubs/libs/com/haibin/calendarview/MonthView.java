// Stand-in for CalendarView (com.haibin:calendarview, served by no reachable registry).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One month as 6 rows of 7 days (weeks start on Sunday). Subclasses draw each day: onDrawSelected
 * for the selected one, onDrawScheme where it has a scheme, then onDrawText. A tap selects a day.
 */
public abstract class MonthView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected Paint mCurMonthTextPaint = paint(0xFF111111);
    protected Paint mOtherMonthTextPaint = paint(0xFFE1E1E1);
    protected Paint mCurMonthLunarTextPaint = paint(0xFF999999);
    protected Paint mOtherMonthLunarTextPaint = paint(0xFFE1E1E1);
    protected Paint mSchemePaint = paint(0xFFEFEFEF);
    protected Paint mSelectedPaint = paint(0x80CFCFCF);
    protected Paint mSelectTextPaint = paint(Color.WHITE);
    protected Paint mSelectedLunarTextPaint = paint(Color.WHITE);
    protected int mYear;
    protected int mMonth;
    protected Calendar mSelectedCalendar;

    public MonthView(Context context) {
        super(context);
        java.util.Calendar today = java.util.Calendar.getInstance();
        setup(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1);
    }

    private Paint paint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    void setup(int year, int month) {
        mYear = year;
        mMonth = month;
        invalidate();
    }

    /** The 42 days shown, from the Sunday on or before the 1st. */
    private Calendar[] days() {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(mYear, mMonth - 1, 1);
        // Weeks always start on Sunday here, while CalendarView can also start them on Monday or
        // Saturday. For example, if the 1st is a Wednesday (DAY_OF_WEEK 4), the date moves back 3
        // days to the Sunday before.
        date.add(java.util.Calendar.DAY_OF_MONTH, 1 - date.get(java.util.Calendar.DAY_OF_WEEK));
        Calendar[] days = new Calendar[42];
        for (int i = 0; i < 42; i++) {
            days[i] = Calendar.of(date, date.get(java.util.Calendar.MONTH) + 1 == mMonth);
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    protected void onPreviewHook() {
    }

    protected void onLoopStart(int x, int y) {
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    private boolean isSelected(Calendar calendar) {
        return mSelectedCalendar != null && mSelectedCalendar.getYear() == calendar.getYear()
                && mSelectedCalendar.getMonth() == calendar.getMonth() && mSelectedCalendar.getDay() == calendar.getDay();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / 6;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
        Calendar[] days = days();
        for (int i = 0; i < days.length; i++) {
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean selected = isSelected(days[i]);
            boolean hasScheme = days[i].hasScheme();
            // This stub ignores what onDrawSelected returns and never calls onDrawScheme for a
            // selected day. In CalendarView, a true result from onDrawSelected lets onDrawScheme
            // also draw a selected day that has a scheme.
            if (selected) onDrawSelected(canvas, days[i], x, y, hasScheme);
            else if (hasScheme) onDrawScheme(canvas, days[i], x, y);
            onDrawText(canvas, days[i], x, y, hasScheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int index = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
            if (index >= 0 && index < 42) {
                mSelectedCalendar = days()[index];
                invalidate();
            }
        }
        return true;
    }
}
