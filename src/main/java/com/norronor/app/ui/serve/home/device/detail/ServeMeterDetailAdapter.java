/*
 * Binds meter parameter items into list rows, showing each item's name, its value with unit, and
 * an icon. The icon is loaded from the item's own icon address when there is one. Otherwise the
 * item's code is looked up in MeterParamEnum, and a fixed mileage drawable is used when the code
 * matches no entry.
 */
package com.norronor.app.ui.serve.home.device.detail;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.LayoutServeMeterDetailItemBinding;
import com.norronor.app.api.responses.VehicleParamInfo;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.base.util.StringUtil;
import com.norronor.app.model.enums.MeterParamEnum;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class ServeMeterDetailAdapter extends CommonAdapter<VehicleParamInfo> {

    public ServeMeterDetailAdapter(@NonNull Context context) {
        // onBindViewHolder casts the holder's binding to the class that getViewBindClass returns,
        // so the layout given here and that class must stay in step.
        super(context, R.layout.layout_serve_meter_detail_item);
    }

    @Override
    public Class<LayoutServeMeterDetailItemBinding> getViewBindClass(int viewType) {
        return LayoutServeMeterDetailItemBinding.class;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int position) {
        VehicleParamInfo data = getItem(position);
        LayoutServeMeterDetailItemBinding binding = (LayoutServeMeterDetailItemBinding) h.getViewBinding();
        binding.name.setText(data.getName());
        // A value that is only whitespace counts as missing. In that case the value view is
        // cleared and the unit view carries the "--" placeholder.
        if (!StringUtil.isNullOrWhiteSpace(data.getValueShow())) {
            binding.value.setText(data.getValueShow());
            binding.unit.setText(String.valueOf(StringUtil.emptyOrDefault(data.getUnit(), "")));
        } else {
            binding.value.setText("");
            binding.unit.setText("--");
        }
        if (!TextUtils.isEmpty(data.getIcon())) {
            ImageUtils.display(mContext, data.getIcon(), binding.icon);
        } else {
            // An unknown code makes the lookup return null, which leads to the mileage icon.
            MeterParamEnum param = MeterParamEnum.Companion.of(data.getCode());
            if (param != null) {
                binding.icon.setImageResource(param.getIcon());
            } else {
                binding.icon.setImageResource(R.drawable.ic_meter_mileage);
            }
        }
    }
}
