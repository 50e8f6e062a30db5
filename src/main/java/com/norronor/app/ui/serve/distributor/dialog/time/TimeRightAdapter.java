/*
 * Lists time slots for one day, where each IdNameBean name is a clock time. The selected position
 * gets highlighted text and a check icon. Each slot is also tested against the current time with
 * DateUtil.compareSecond, and a slot that fails the test is dimmed and disabled. Changing
 * selectDayValue or selectedIndex redraws every row, so a new day rechecks which slots are
 * available.
 */
package com.norronor.app.ui.serve.distributor.dialog.time;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.TimeRightItemBinding;
import com.norronor.app.base.api.responses.IdNameBean;
import com.norronor.app.base.util.DateUtil;

import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class TimeRightAdapter extends CommonAdapter<IdNameBean> {

    public int selectedIndex;
    /**
     * Holds the day the slots belong to, in yyyy-MM-dd form, and is joined to each slot name to
     * build a full timestamp.
     */
    public String selectDayValue;


    public final String getSelectDayValue() {
        return this.selectDayValue;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectDayValue(String string) {
        this.selectDayValue = string;
        this.notifyDataSetChanged();
    }

    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    public TimeRightAdapter(Context context) {
        super(context, R.layout.time_right_item);
        // Defaults to the current date, so before a day is chosen the slots are checked against
        // today.
        selectDayValue = DateUtil.getNowDate("yyyy-MM-dd");

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        IdNameBean name = (IdNameBean) getItem(i);
        TimeRightItemBinding binding = (TimeRightItemBinding) viewHolder.getViewBinding();
        binding.nameText.setText(name.getName());
        TextView textView = binding.nameText;

        textView.setTextColor(mContext.getResources().getColor(i == selectedIndex ? com.norronor.amap.R.color.text_color_high_light_theme : com.norronor.amap.R.color.text_color_theme));

        binding.chooseImage.setVisibility(i == selectedIndex ? View.VISIBLE : View.GONE);
        // Builds the slot timestamp, so a name "09:30" becomes the day, a space and "09:30:00".
        // The names therefore need to be in hour:minute form.
        String time = selectDayValue + ' ' + name.getName() + ":00";
        Boolean compareSecond = DateUtil.compareSecond(DateUtil.getNowDate(), time);
        // When compareSecond returns true, the row is fully opaque and enabled. Otherwise it is
        // drawn at half opacity and disabled.
        binding.container.setAlpha(compareSecond ? 1.0f : 0.5f);
        binding.container.setEnabled(compareSecond);
        // Row clicks go through the holder's llRoot id registration, and this adapter never
        // changes selectedIndex itself.
        viewHolder.addOnClickListener(R.id.llRoot);
    }

    @Override
    public Class<TimeRightItemBinding> getViewBindClass(int i) {
        return TimeRightItemBinding.class;
    }
}
