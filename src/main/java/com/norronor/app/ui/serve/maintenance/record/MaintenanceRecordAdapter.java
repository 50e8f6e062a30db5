/*
 * RecyclerView adapter that fills one maintenance record row per TestDriverResponse with the
 * appointment time, state text and state colour, vehicle model, and merchant name and address. The
 * CommonAdapter base is given the row layout and the binding class. onBindViewHolder then reads
 * the row's binding from the holder and writes every field on each bind.
 */
package com.norronor.app.ui.serve.maintenance.record;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.MaintenanceRecordItemBinding;
import com.norronor.app.api.responses.TestDriverResponse;
import com.norronor.app.base.util.StringUtil;
import com.norronor.app.model.enums.RescueStateEnum;

import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class MaintenanceRecordAdapter extends CommonAdapter<TestDriverResponse> {
  public MaintenanceRecordAdapter(Context context) {
    super(context, R.layout.maintenance_record_item);
  }

  @Override
  public Class<MaintenanceRecordItemBinding> getViewBindClass(int position) {
    return MaintenanceRecordItemBinding.class;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    TestDriverResponse item = getItem(position);
    MaintenanceRecordItemBinding viewBinding = (MaintenanceRecordItemBinding) holder.getViewBinding();
    viewBinding.time.setText(item.getAppointmentTime());
    TextView textView = viewBinding.state;
    // The raw state is looked up in RescueStateEnum. An unknown or null state yields no entry, and
    // the text is then set to null, which clears any text left from a recycled row.
    RescueStateEnum of = RescueStateEnum.Companion.of(item.getState());
    textView.setText(of == null ? null : of.getDesc());
    // Only the Finished state gets the shallow theme colour. Every other state, including null or
    // unknown ones, gets the highlight colour.
    viewBinding.state.setTextColor(
            ContextCompat.getColor(
                    (Intrinsics.areEqual(item.getState(), RescueStateEnum.Finished.getState()) ?
                            mContext : mContext), (Intrinsics.areEqual(item.getState(), RescueStateEnum.Finished.getState()) ?
                            com.norronor.amap.R.color.text_color_shallow_two_theme :
                            com.norronor.amap.R.color.text_color_high_light_theme)));
    // Only the vehicle model goes through StringUtil.emptyOrDefault. Merchant name and address are
    // set exactly as received.
    viewBinding.vehicleModel.setText(StringUtil.emptyOrDefault(item.getVehicleModel()));
    viewBinding.merchantName.setText(item.getMerchantName());
    viewBinding.merchantAddress.setText(item.getMerchantAddress());
  }
}
