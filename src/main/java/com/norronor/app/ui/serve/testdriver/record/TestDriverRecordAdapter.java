/*
 * Binds each TestDriverResponse in the list to a row of test_driver_record_item showing the
 * appointment time, a state label and its colour, the vehicle model, and the merchant name and
 * address. The adapter base inflates the layout passed in the constructor and gives each holder a
 * binding of the class returned by getViewBindClass, which onBindViewHolder then fills from
 * getItem.
 */
package com.norronor.app.ui.serve.testdriver.record;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.TestDriverRecordItemBinding;
import com.norronor.app.api.responses.TestDriverResponse;
import com.norronor.app.base.util.StringUtil;
import com.norronor.app.model.enums.RescueStateEnum;

import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class TestDriverRecordAdapter extends CommonAdapter<TestDriverResponse> {

    public TestDriverRecordAdapter(Context context) {
        super(context, R.layout.test_driver_record_item);
    }

    @Override
    public Class<TestDriverRecordItemBinding> getViewBindClass(int vt) {
        return TestDriverRecordItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TestDriverResponse record = getItem(position);

        TestDriverRecordItemBinding viewBinding = holder.getViewBinding();
        viewBinding.tvTime.setText(record.getAppointmentTime());
        // A state code that RescueStateEnum.Companion.of does not match yields null, so the label
        // is set to empty text instead of keeping a recycled row's old text.
        viewBinding.tvState.setText(RescueStateEnum.Companion.of(record.getState()) == null ? null: RescueStateEnum.Companion.of(record.getState()).getDesc());
        // Intrinsics.areEqual compares null-safely, so a null state counts as not finished and
        // gets the highlight colour; only a state equal to Finished gets the shallow colour.
        viewBinding.tvState.setTextColor(ContextCompat.getColor(Intrinsics.areEqual(record.getState(), RescueStateEnum.Finished.getState()) ? mContext : mContext, Intrinsics.areEqual(record.getState(), RescueStateEnum.Finished.getState()) ? com.norronor.amap.R.color.text_color_shallow_two_theme : com.norronor.amap.R.color.text_color_high_light_theme));
        viewBinding.tvMaintenanceVehicleModel.setText(StringUtil.emptyOrDefault(record.getVehicleModel()));
        viewBinding.tvMerchantName.setText(record.getMerchantName());
        viewBinding.tvMerchantAddress.setText(record.getMerchantAddress());
    }
}
