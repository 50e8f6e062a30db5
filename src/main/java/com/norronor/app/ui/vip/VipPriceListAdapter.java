/*
 * Lists VIP prices and tracks one checked row by position, starting at 0. Each row shows the name,
 * the formatted price and the display name. setCheckedPosition moves the check and refreshes only
 * the affected rows, and getCheckPriceId reads the id of the checked item.
 */
package com.norronor.app.ui.vip;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.VipPriceItemBinding;
import com.norronor.app.api.responses.VipPrice;
import com.norronor.app.base.util.PriceUtils;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class VipPriceListAdapter extends CommonAdapter<VipPrice> {

    public int checkedPosition;

    public VipPriceListAdapter(Context context) {
        super(context, R.layout.vip_price_item);
    }

    @Override
    public Class<VipPriceItemBinding> getViewBindClass(int viewType) {
        return VipPriceItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VipPrice item = getItem(position);
        VipPriceItemBinding vb = (VipPriceItemBinding) holder.getViewBinding();
        vb.tvPriceName.setText(item.getName());
        vb.tvPrice.setText(PriceUtils.INSTANCE.format(item.getPrice()));
        vb.tvPriceShowName.setText(item.getShowName());
        // The checked row is bound with enabled false on its name and content, and every other row
        // with true.
        vb.tvPriceName.setEnabled(position != checkedPosition);
        vb.content.setEnabled(position != checkedPosition);
    }

    public final void setCheckedPosition(int position) {
        // The old row is refreshed before the field changes so that it rebinds as enabled; moving
        // from 0 to 2 refreshes rows 0 and 2 only.
        notifyItemChanged(checkedPosition);
        checkedPosition = position;
        notifyItemChanged(checkedPosition);
    }

    public final int getCheckedPosition() {
        return checkedPosition;
    }

    public final String getCheckPriceId() {
        // checkedPosition must point at an existing item when this is called, since it indexes the
        // list directly.
        return getItem(checkedPosition).getId();
    }
}
