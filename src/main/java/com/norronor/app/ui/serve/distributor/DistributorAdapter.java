/*
 * Lists distributors in a RecyclerView, one row per DistributorResponse. Each bind fills the cover
 * image, name, distance, address and a confirm button whose label depends on the distributor type.
 * The confirm button's clicks are registered with the holder rather than handled here, so the
 * screen that owns the adapter decides what a confirm does.
 */
package com.norronor.app.ui.serve.distributor;

import android.content.Context;
import android.widget.Button;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.DistributorItemBinding;
import com.norronor.app.api.responses.DistributorResponse;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.model.enums.DistributorTypeEnum;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class DistributorAdapter extends CommonAdapter<DistributorResponse> {


    public Function0<Unit> checkListener;

    public final Function0<Unit> getCheckListener() {
        return this.checkListener;
    }

    public final void setCheckListener(Function0<Unit> function0) {
        this.checkListener = function0;
    }

    public DistributorAdapter(Context context) {
        super(context, R.layout.distributor_item);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        final DistributorResponse item = (DistributorResponse) getItem(i);
        DistributorItemBinding binding = (DistributorItemBinding) viewHolder.getViewBinding();

        // Loads the cover into the image view, with the photo_default drawable used as the
        // placeholder or fallback image.
        ImageUtils.display(this.mContext, item.getCover(), binding.coverImage, 0, com.norronor.amap.R.drawable.photo_default);

        binding.nameText.setText(item.getDistributorName());

        // A null distance leaves the text view as it is, so a recycled row can still show the
        // distance of the item it held before.
        if (item.getDistance()!=null) {
            // The distance is divided by 1000 and printed with one decimal, so a value of 1500
            // shows as "1.5 km".
            binding.distanceText.setText(String.format("%.1f km",item.getDistance().doubleValue()/1000));
        }
        binding.addressText.setText(item.getAddress());

        Button button = binding.confirmButton;
        // Only a type that maps to DistributorTypeEnum.Maintenance gets the maintenance-subscribe
        // label; every other type, including one that maps to nothing, gets the home_module_td
        // label.
        button.setText(DistributorTypeEnum.Companion.of(item.getType()) == DistributorTypeEnum.Maintenance ? this.mContext.getString(R.string.maintenance_subscribe_maintenance) : this.mContext.getString(R.string.home_module_td));

        // Registers the btnConfirm view id with the holder, so its clicks reach the adapter's
        // click callback instead of a listener set here.
        viewHolder.addOnClickListener(com.norronor.amap.R.id.btnConfirm);

    }

    @Override
    public Class<DistributorItemBinding> getViewBindClass(int i) {
        return DistributorItemBinding.class;
    }
}
