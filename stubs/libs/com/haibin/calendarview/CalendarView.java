// Stand-in for CalendarView (com.haibin:calendarview, served by no reachable registry).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A month calendar: shows the current month, a tapped day is reported to the select listener.
 * Built on the platform CalendarView.
 */
public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private OnCalendarSelectListener mListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        android.widget.CalendarView view = new android.widget.CalendarView(context);
        view.setOnDateChangeListener((v, year, month, dayOfMonth) -> {
            java.util.Calendar date = java.util.Calendar.getInstance();
            date.clear();
            date.set(year, month, dayOfMonth);
            // isClick is always true and onCalendarOutOfRange is never called here; the library
            // reports out-of-range days through it.
            if (mListener != null) mListener.onCalendarSelect(Calendar.of(date, true), true);
        });
        view.setDate(java.util.Calendar.getInstance().getTimeInMillis()); // opens on today's month, not the platform clock's
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }
}
