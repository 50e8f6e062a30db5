/*
 * Binds each EquipmentItem of a vehicle check into a row that shows its name and a state label.
 * The label text, icon and text colour are chosen by comparing the item's state string with the
 * StateEnum values. "normal" and "error" each get their own icon, text and colour. Any other
 * state, including "pedding" or null, shows the checking text with the icon hidden.
 */
package com.norronor.app.ui.serve.check;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.VehicleCheckItemBinding;
import com.norronor.app.api.responses.EquipmentItem;

import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class VehicleCheckAdapter extends CommonAdapter<EquipmentItem> {

    /**
     * Holds the state strings the items carry. Only Normal and Error are compared directly;
     * Pedding reaches the fallback branch.
     */
    public enum StateEnum {
        Pedding("pedding"),
        Normal("normal"),
        Error("error");

        public final String state;

        private StateEnum(String state) {
            this.state = state;
        }

        public final String getState() {
            return this.state;
        }
    }

    @Override
    public Class<VehicleCheckItemBinding> getViewBindClass(int viewType) {
        return VehicleCheckItemBinding.class;
    }

    public VehicleCheckAdapter(Context context) {
        super(context, R.layout.vehicle_check_item);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Each branch sets these three, so one setTextColor call at the end applies the matching
        // colour.
        TextView textView;
        Context context;
        int colorRes;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        EquipmentItem item = getItem(i);
        VehicleCheckItemBinding vehicleCheckItemBinding = (VehicleCheckItemBinding) viewHolder.getViewBinding();
        vehicleCheckItemBinding.tvName.setText(item.getName());
        // areEqual accepts null, so a missing state lands in the last branch instead of throwing.
        String state = item.getState();
        if (Intrinsics.areEqual(state, StateEnum.Normal.getState())) {
            vehicleCheckItemBinding.ivState.setImageResource(R.drawable.icon_link_connected);
            // Visibility is set again every time, because a recycled row may have had the icon
            // hidden by the checking branch.
            vehicleCheckItemBinding.ivState.setVisibility(View.VISIBLE);
            vehicleCheckItemBinding.tvState.setText(mContext.getString(R.string.serve_fault_normal));
            textView = vehicleCheckItemBinding.tvState;
            context = mContext;
            colorRes = com.norronor.amap.R.color.c_3BC28E;
        } else if (Intrinsics.areEqual(state, StateEnum.Error.getState())) {
            vehicleCheckItemBinding.ivState.setImageResource(R.drawable.icon_fault_error);
            vehicleCheckItemBinding.ivState.setVisibility(View.VISIBLE);
            vehicleCheckItemBinding.tvState.setText(mContext.getString(R.string.serve_fault_erro));
            textView = vehicleCheckItemBinding.tvState;
            context = mContext;
            colorRes = com.norronor.amap.R.color.c_ED502D;
        } else {
            // The icon has to be hidden explicitly, because a recycled row may still show the icon
            // of an earlier normal or error item.
            vehicleCheckItemBinding.ivState.setVisibility(View.GONE);
            vehicleCheckItemBinding.tvState.setText(mContext.getString(R.string.serve_vehicle_checking));
            textView = vehicleCheckItemBinding.tvState;
            context = mContext;
            colorRes = com.norronor.amap.R.color.text_color_shallow_theme;
        }
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
