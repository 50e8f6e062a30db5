/*
 * Binds each TrackInfo to a driver_track_item row showing the occurrence time, start and end,
 * distance, duration, and average and top speed, each filled from getItem for the bound position.
 */
package com.norronor.app.ui.serve.track.list;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.DriverTrackItemBinding;
import com.norronor.app.api.responses.TrackInfo;
import com.norronor.app.base.util.DateUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class DriverTrackListAdapter extends CommonAdapter<TrackInfo> {
    public Function0<Unit> checkListener;

    public DriverTrackListAdapter(Context context) {
        super(context, R.layout.driver_track_item);
    }

    public final Function0<Unit> getCheckListener() {
        return checkListener;
    }

    @Override
    public Class<DriverTrackItemBinding> getViewBindClass(int vt) {
        return DriverTrackItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TrackInfo trackInfo = getItem(position);

        DriverTrackItemBinding viewBinding = holder.getViewBinding();
        viewBinding.tvTime.setText(trackInfo.getOccurrenceTime());
        viewBinding.tvStart.setText(trackInfo.getStart());
        viewBinding.tvEnd.setText(trackInfo.getEnd());
        // Distance is divided by 1000.0 and formatted to one decimal, so 12345 becomes 12.3;
        // String.format without a Locale uses the device default, so the decimal separator may be
        // a comma.
        viewBinding.tvOil.setText( String.format("%.1f", (trackInfo.getDistance() / 1000.0)));//里程
        // Duration formatting is left to DateUtil.stringForTime, and the raw getDuration value is
        // passed in unchanged.
        viewBinding.tvDriverTime.setText(DateUtil.stringForTime(trackInfo.getDuration()));
        // Speeds are shown as the plain String.valueOf of the getter's value, with no unit or
        // rounding added here.
        viewBinding.tvAveSpeed.setText(String.valueOf(trackInfo.getAvgSpeed()));
        viewBinding.tvDriverFastSpeed.setText(String.valueOf(trackInfo.getMaxSpeed()));
    }

    public final void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }
}
