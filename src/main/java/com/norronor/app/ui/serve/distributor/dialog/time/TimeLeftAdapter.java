/*
 * Lists selectable days, each item a date string in yyyy-MM-dd form. A row shows the month and day
 * plus the weekday in full-width parentheses. The selected position, from selectedIndex, gets a
 * different background color than the other rows. The class has no click handling of its own, so
 * callers change the selection through setSelectedIndex, which redraws every row.
 */
package com.norronor.app.ui.serve.distributor.dialog.time;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.TimeLeftItemBinding;
import com.norronor.app.base.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class TimeLeftAdapter extends CommonAdapter<String> {
    public int selectedIndex;

    /**
     * Parses dateString strictly as yyyy-MM-dd and re-formats it with the given pattern through
     * DateUtil.format. A string that cannot be parsed logs its stack trace and returns an empty
     * string instead of throwing.
     */
    public final String format(String dateString, String pattern) {
        Intrinsics.checkNotNullParameter(dateString, "dateString");
        Intrinsics.checkNotNullParameter(pattern, "pattern");

        try {
            Date date = (new SimpleDateFormat("yyyy-MM-dd")).parse(dateString);
            String result = DateUtil.format(date, pattern);
            Intrinsics.checkNotNullExpressionValue(result, "format(date, pattern)");
            return result;
        } catch (ParseException exception) {
            exception.printStackTrace();
            return "";
        }
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
        // Rebinds every row so the old and new selected rows both update their background.
        notifyDataSetChanged();
    }

    public TimeLeftAdapter(Context context) {
        super(context, R.layout.time_left_item);

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        try {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            String item = getItem(i);
            TimeLeftItemBinding binding = (TimeLeftItemBinding) viewHolder.getViewBinding();
            TextView textView = binding.textView;
            Intrinsics.checkNotNullExpressionValue(item, "item");
            // The month-day text comes from format with the pattern "MM月dd日", and the weekday
            // comes from DateUtil.customDayForWeek on the raw item. An unparsable item therefore
            // shows an empty date followed by whatever weekday text DateUtil returns.
            textView.setText(format(item, "MM月dd日") + "（" + DateUtil.customDayForWeek(item) + "）");
            // The selected row uses the c_ffffff color, and every other row uses the page
            // background color.
            binding.textView.setBackgroundColor(ContextCompat.getColor(mContext, selectedIndex == i ? com.norronor.amap.R.color.c_ffffff : com.norronor.amap.R.color.page_main_background_color));
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // Passes checked exceptions from DateUtil through without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Generic type erasure removes this cast at run time, so any Throwable is thrown as it is.
        // The call site infers T as an unchecked type and needs no throws clause.
        throw (T) throwable;
    }

    @Override
    public Class<TimeLeftItemBinding> getViewBindClass(int i) {
        return TimeLeftItemBinding.class;
    }
}
