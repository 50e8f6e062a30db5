/*
 * Binds a list of OrderGoods into one row layout. Each row shows the cover image loaded through
 * ImageUtils, the goods name, the spec, and the count formatted by a string resource. The adapter
 * uses only one view type, so every holder carries an OrderGoodsItemBinding.
 */
package com.norronor.category.ui.order.common;

import android.content.Context;

import com.norronor.app.base.util.ImageUtils;
import com.norronor.category.R;
import com.norronor.category.api.responses.OrderGoods;
import com.norronor.category.databinding.OrderGoodsItemBinding;

import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class OrderGoodsAdapter extends CommonAdapter<OrderGoods> {
    public OrderGoodsAdapter(Context context) {
        super(context, R.layout.order_goods_item);
    }

    @Override
    public Class<OrderGoodsItemBinding> getViewBindClass(int viewType) {
        // This must match the order_goods_item layout passed to the constructor, because
        // onBindViewHolder casts the binding to this class.
        return OrderGoodsItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        OrderGoods item = getItem(position);
        OrderGoodsItemBinding viewBinding = (OrderGoodsItemBinding) holder.getViewBinding();
        ImageUtils.display(mContext, item.getSpecPic(), viewBinding.ivGoodsCover);
        viewBinding.tvGoodsName.setText(item.getGoodsName());
        viewBinding.tvSpec.setText(item.getSpec());
        // The goods count is the format argument of order_submit_total_number.
        viewBinding.tvNumber.setText(mContext.getString(R.string.order_submit_total_number, item.getNumber()));
    }
}
