/*
 * Wraps a TimePickerView configured to pick a year and month within a start and end range, shown
 * as a dialog at the bottom of the given activity. The constructor builds the picker options and
 * routes both confirm and cancel to one listener. It then reshapes the dialog container and
 * window. show() only displays the already built picker.
 */
package com.norronor.app.ui.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.norronor.amap.R;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialog {

    /**
     * onDateSelected receives the Date chosen on confirm, and onDateCancel runs when the cancel
     * button is pressed.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
        void onDateCancel();
    }

    public TimePickerView timePickerView;

    public DatePickerDialog(
            Activity context,
            Calendar startDate,
            Calendar endDate,
            Calendar selectedCalendar,
            OnDateSelectedListener listener
    ) {
        // Adapts the library callback to the listener and drops the clicked view argument.
        OnTimeSelectListener selectListener = (date, v) -> listener.onDateSelected(date);

        // 2: time picker type
        PickerOptions pickerBuilder = new PickerOptions(2);
        pickerBuilder.context = context;
        pickerBuilder.timeSelectListener = selectListener;
        pickerBuilder.cancelListener = view -> listener.onDateCancel();
        // The flags follow the picker's column order of year, month, day, hour, minute and second,
        // so only the year and month wheels are shown.
        pickerBuilder.type = new boolean[]{true, true, false, false, false, false};
        pickerBuilder.textContentCancel = "取消";
        pickerBuilder.textContentConfirm = "确定";
        pickerBuilder.textColorConfirm = ContextCompat.getColor(context, R.color.c_1366ff);
        pickerBuilder.textColorCancel = ContextCompat.getColor(context, R.color.c_999999);
        pickerBuilder.bgColorTitle = ContextCompat.getColor(context, R.color.c_ffffff);
        pickerBuilder.textColorTitle = ContextCompat.getColor(context, R.color.c_333333);
        pickerBuilder.bgColorWheel = ContextCompat.getColor(context, R.color.c_ffffff);
        pickerBuilder.textColorCenter = ContextCompat.getColor(context, R.color.c_333333);
        pickerBuilder.textSizeTitle = 16;
        pickerBuilder.textSizeSubmitCancel = 14;
        pickerBuilder.lineSpacingMultiplier = 2f;
        pickerBuilder.textColorOut = ContextCompat.getColor(context, R.color.c_999999);
        pickerBuilder.dividerColor = ContextCompat.getColor(context, R.color.c_ffffff);
        // startDate and endDate bound the wheels, and selectedCalendar sets the initially
        // highlighted date.
        pickerBuilder.startDate = startDate;
        pickerBuilder.endDate = endDate;
        pickerBuilder.date = selectedCalendar;
        pickerBuilder.isDialog = true;
        // The activity's content root is the parent the picker attaches to.
        pickerBuilder.decorView =
                (ViewGroup) context.getWindow().getDecorView().findViewById(android.R.id.content);
        timePickerView = new TimePickerView(pickerBuilder);

        // getDialog can return null, so the layout and window changes below are skipped in that
        // case.
        Dialog dialog = timePickerView.getDialog();
        //修改默认布局参数
        if (dialog != null) {
            // Full width with no side margins, anchored to the bottom so the picker looks like a
            // bottom sheet.
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
                // A dim of 0.1 only slightly darkens the screen behind the dialog.
                window.setDimAmount(0.1f);
            }
        }
    }

    public void show() {
        timePickerView.show();
    }
}
