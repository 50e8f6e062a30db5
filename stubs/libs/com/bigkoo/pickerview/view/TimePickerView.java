// Stand-in for Android-PickerView 4.1.x (com.contrarywind:Android-PickerView, served by no reachable registry).
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Wheels for the fields PickerOptions.type asks for (year, month, day, hours, minutes, seconds),
 * starting at date; the chosen time is kept between startDate and endDate.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private final int[] mins = new int[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar start = pickerOptions.startDate;
        Calendar end = pickerOptions.endDate;
        Calendar date = pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance();
        // The month wheel always lists 1 to 12 and the day wheel 1 to 31, where the library
        // narrows both to the month's length and to the start and end dates; here a day past the
        // month's end is cut to its last day only on confirm.
        int[][] ranges = {
                {start != null ? start.get(Calendar.YEAR) : 1900, end != null ? end.get(Calendar.YEAR) : 2100},
                {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (!pickerOptions.type[i]) continue;
            mins[i] = ranges[i][0];
            wheels[i] = addWheel();
            wheels[i].setAdapter(new NumericWheelAdapter(ranges[i][0], ranges[i][1]));
            int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheels[i].setCurrentItem(Math.max(0, Math.min(value - ranges[i][0], ranges[i][1] - ranges[i][0])));
        }
    }

    @Override
    protected void returnData(View v) {
        Calendar base = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
        Calendar chosen = (Calendar) base.clone();
        int day = chosen.get(Calendar.DAY_OF_MONTH);
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            int value = mins[i] + wheels[i].getCurrentItem() - (i == 1 ? 1 : 0);
            if (i == 2) day = value;
            else chosen.set(FIELDS[i], value);
        }
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (mPickerOptions.startDate != null && chosen.before(mPickerOptions.startDate)) {
            chosen.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && chosen.after(mPickerOptions.endDate)) {
            chosen.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
        if (mPickerOptions.timeSelectListener != null) mPickerOptions.timeSelectListener.onTimeSelect(chosen.getTime(), v);
    }
}
