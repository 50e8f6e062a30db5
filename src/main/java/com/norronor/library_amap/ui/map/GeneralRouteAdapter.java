/*
 * Binds each AMapNaviPath in a list of route choices to a row showing its labels, total travel
 * time and total length. Time and length go through two private formatters that build strings with
 * Chinese unit suffixes. The row whose position equals selectIndex is marked selected and gets the
 * highlight colour, while every other row gets the plain colour. Changing the selection through
 * setSelectIndex rebinds the whole list.
 */
package com.norronor.library_amap.ui.map;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.amap.api.navi.model.AMapNaviPath;
import com.norronor.library_amap.R;
import com.norronor.library_amap.databinding.GeneralRouteItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * <pre>
 *
 *  常规路线适配器
 *
 * <pre>;
 */
public final class GeneralRouteAdapter extends CommonAdapter<AMapNaviPath> {

    public Function0<Unit> checkListener;
    /**
     * Position of the highlighted route. As an int field it starts at 0, so the first row is
     * highlighted until another index is set.
     */
    public int selectIndex;

    public GeneralRouteAdapter(Context context) {
        super(context, R.layout.general_route_item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AMapNaviPath model = getItem(position);
        GeneralRouteItemBinding viewBinding = (GeneralRouteItemBinding) holder.getViewBinding();
        viewBinding.tvTitle.setText(model.getLabels());
        viewBinding.tvTitle.getPaint().setFakeBoldText(true);
        viewBinding.tvTime.setText(formatHourMinSecond(model.getAllTime()));
        viewBinding.tvDistance.setText(toKmString(model.getAllLength()));

        // Both branches set the selected state and all three text colours. A recycled row needs
        // this so it does not keep the look of the position it showed before.
        if (selectIndex == position) {
            viewBinding.root.setSelected(true);
            viewBinding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.c_4699FF));
            viewBinding.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.c_4699FF));
            viewBinding.tvDistance.setTextColor(ContextCompat.getColor(mContext, R.color.c_4699FF));
        } else {
            viewBinding.root.setSelected(false);
            viewBinding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.c_BBC7D7));
            viewBinding.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.c_BBC7D7));
            viewBinding.tvDistance.setTextColor(ContextCompat.getColor(mContext, R.color.c_BBC7D7));
        }
    }

    @Override
    public Class<GeneralRouteItemBinding> getViewBindClass(int viewType) {
        return GeneralRouteItemBinding.class;
    }

    /**
     * Turns a count of seconds into hours, minutes and seconds text, leaving out any part that is
     * zero; for example, 120 gives only 2分钟.
     */
    private String formatHourMinSecond(int remainTime) {
        String result = "";
        if (remainTime == 0) {
            result = "0小时0分钟0秒";
        } else if (remainTime <= 60) {
            result = String.format("%d秒", remainTime);
        } else {
            int seconds;
            int minutes;
            int hours;
            hours = minutes = seconds = 0;

            //换算出分钟
            if (remainTime > 60) {
                minutes = remainTime / 60;
                seconds = remainTime % 60;
            }

            //换算出小时
            if (minutes > 60) {
                // Example: 3725 seconds gives 62 minutes and 5 seconds above, then 1 hour and 2
                // minutes here, so the text reads 1小时2分钟5秒.
                hours = minutes / 60;
                minutes = minutes % 60;
            }

            StringBuilder sb = new StringBuilder();
            if (hours > 0) {
                sb.append(hours + "小时");
            }
            if (minutes > 0) {
                sb.append(minutes + "分钟");
            }
            if (seconds > 0) {
                sb.append(seconds + "秒");
            }

            result = sb.toString();
        }
        return result;
    }


    /**
     * Distances below 1000 print as a whole number of metres, so 999 gives 999 米. From 1000 on,
     * the value is shown in kilometres with one decimal, so 1234 gives 1.2 公里.
     */
    private String toKmString(int distance) {
        String result;
        if (distance < 1000) {
            result = distance + " 米";
        } else {
            result = String.format("%.1f 公里", distance / 1000.0);
        }
        return result;
    }

    public Function0<Unit> getCheckListener() {
        return checkListener;
    }

    public void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // Rebinds every row, so both the previously selected row and the newly selected row are
        // recoloured.
        notifyDataSetChanged();
    }
}
