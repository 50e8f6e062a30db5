/*
 * Binds vehicle records to list rows. Each row loads the vehicle picture and fills the color and
 * model text. It formats the VIN, engine number and invoice date into string resources, and
 * registers the more icon as a clickable child view. Every text value passes through
 * StringUtil.emptyOrDefault before display.
 */
package com.norronor.app.ui.user.car;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.CarItemBinding;
import com.norronor.app.api.responses.VehicleInfo;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.base.util.StringUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * 车辆信息列表适配器
 */
public final class CarAdapter extends CommonAdapter<VehicleInfo> {

    public CarAdapter(Context context) {
        super(context, R.layout.car_item);
    }

    @Override
    public Class<CarItemBinding> getViewBindClass(int viewType) {
        return CarItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final VehicleInfo data = getItem(position);
        // The holder's binding is cast to CarItemBinding, which matches what getViewBindClass
        // returns for every view type.
        CarItemBinding binding = (CarItemBinding) holder.getViewBinding();
        //车辆图片
        ImageUtils.display(mContext, data.getPicture(), binding.ivVehicle);
        binding.tvVehicleColor.setText(StringUtil.emptyOrDefault(data.getVehicleColor()));
        binding.tvVehicleBrand.setText(StringUtil.emptyOrDefault(data.getVehicleModel()));
        // The VIN, engine number and invoice date are wrapped by StringUtil.emptyOrDefault first
        // and then inserted into a format string, so the label text always comes from resources.
        binding.tvVehicleVin.setText(mContext.getString(R.string.user_car_vin_no_colon, StringUtil.emptyOrDefault(data.getVinCode())));
        binding.tvVehicleEngine.setText(mContext.getString(R.string.user_car_engin_no_colon, StringUtil.emptyOrDefault(data.getEngineNumber())));
        binding.tvInvoiceDate.setText(mContext.getString(R.string.user_car_buy_date, StringUtil.emptyOrDefault(data.getInvoiceDate())));
        // Only ivMore is registered here, so taps elsewhere on the row produce no child click from
        // this adapter.
        holder.addOnClickListener(R.id.ivMore);
    }

    public Function0<Unit> checkListener;

    public Function0<Unit> getCheckListener() {
        return checkListener;
    }

    public void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }
}
