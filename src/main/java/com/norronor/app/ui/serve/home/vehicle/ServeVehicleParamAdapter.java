/*
 * Binds vehicle parameter items into rows with a name, a value, a unit and an optional icon. The
 * placeholders are the reverse of the meter detail adapter's: a missing value shows "--" in the
 * value view and leaves the unit blank.
 */
package com.norronor.app.ui.serve.home.vehicle;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.ServeVehicleParamLayoutBinding;
import com.norronor.app.api.responses.VehicleParamInfo;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.base.util.StringUtil;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class ServeVehicleParamAdapter extends CommonAdapter<VehicleParamInfo> {

    public ServeVehicleParamAdapter(@NonNull Context context) {
        super(context, R.layout.serve_vehicle_param_layout);
    }

    @Override
    public Class<ServeVehicleParamLayoutBinding> getViewBindClass(int viewType) {
        return ServeVehicleParamLayoutBinding.class;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int position) {
        VehicleParamInfo data = getItem(position);
        ServeVehicleParamLayoutBinding binding = (ServeVehicleParamLayoutBinding) h.getViewBinding();

        binding.tvParamName.setText(data.getName());
        // Whitespace-only values take the placeholder branch, for example "  " shows "--" with no
        // unit.
        if (!StringUtil.isNullOrWhiteSpace(data.getValueShow())) {
            binding.tvParamValue.setText(StringUtil.emptyOrDefault(data.getValueShow(), ""));
            // A missing unit becomes the empty string, so a row with a value but no unit shows the
            // bare value.
            binding.tvParamUnit.setText(StringUtil.emptyOrDefault(data.getUnit(), ""));
        } else {
            binding.tvParamValue.setText("--");
            binding.tvParamUnit.setText("");
        }
        // The image view is only set when the icon address is non-empty; no default drawable is
        // applied here.
        if (!TextUtils.isEmpty(data.getIcon())) {
            ImageUtils.display(mContext, data.getIcon(), binding.ivIcon);
        }
    }
}
