/*
 * Renders an exchange-record list in which each IntegralExchangeResponse is either a month heading
 * or an exchanged-goods row, chosen by its isTitle flag. The MultiTypeSupport handed to the parent
 * maps each item to a view type from ItemTypeEnum and each view type to a layout. getViewBindClass
 * maps the same view type to its binding class. onBindViewHolder branches on that view type to
 * fill the matching binding, so layout, binding and bind logic must stay in step.
 */
package com.norronor.category.ui.integral.detail.exchange;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.app.base.util.DateUtil;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.category.R;
import com.norronor.category.api.responses.IntegralExchangeResponse;
import com.norronor.category.databinding.IntegralExchangeDateItemLayoutBinding;
import com.norronor.category.databinding.IntegralExchangeGoodsItemLayoutBinding;
import com.norronor.category.model.enums.OrderStateEnum;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import library.common.framework.ui.adapter.recyclerview.MultiTypeAdapter;
import library.common.framework.ui.adapter.recyclerview.MultiTypeSupport;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * 兑换记录列表
 */
public final class IntegralExchangeAdapter extends MultiTypeAdapter<IntegralExchangeResponse> {

    /**
     * The int codes serve as RecyclerView view types; the layout, binding class and bind branch
     * each test only for Date, so any other value is handled as Goods.
     */
    public enum ItemTypeEnum {
        Date(0),
        Goods(1);

        public final int type;

        ItemTypeEnum(int type) {
            this.type = type;
        }

        public final int getType() {
            return type;
        }
    }

    public Function0<Unit> checkListener;

    public final Function0<Unit> getCheckListener() {
        return checkListener;
    }

    public final void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }

    @NonNull
    @Override
    public Class<? extends ViewBinding> getViewBindClass(int viewType) {
        return ItemTypeEnum.Date.getType() == viewType ? IntegralExchangeDateItemLayoutBinding.class : IntegralExchangeGoodsItemLayoutBinding.class;
    }

    public IntegralExchangeAdapter(@NonNull Context context) {
        super(context, new MultiTypeSupport<IntegralExchangeResponse>() {
            @Override
            public int getLayoutId(int itemType) {
                return ItemTypeEnum.Date.getType() == itemType ? R.layout.integral_exchange_date_item_layout : R.layout.integral_exchange_goods_item_layout;
            }

            @Override
            public int getItemViewType(IntegralExchangeResponse item, int position) {
                return (item.isTitle() ? ItemTypeEnum.Date : ItemTypeEnum.Goods).getType();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final IntegralExchangeResponse response = getItem(position);
        int viewType = getItemViewType(position);
        // A heading shows payTime formatted by DateUtil down to year and month with the yyyy年MM月
        // pattern, while a goods row below shows the payTime string unchanged.
        if (viewType == ItemTypeEnum.Date.getType()) {
            ((IntegralExchangeDateItemLayoutBinding) holder.getViewBinding()).tvDate.setText(DateUtil.format(response.getPayTime(), "yyyy年MM月"));
        } else {
            IntegralExchangeGoodsItemLayoutBinding viewBinding = (IntegralExchangeGoodsItemLayoutBinding) holder.getViewBinding();
            ImageUtils.display(mContext, response.getSpecPic(), viewBinding.ivGoodsCover,
                    R.drawable.photo_default, R.drawable.photo_default);
            viewBinding.tvGoodsName.setText("【兑换商品】" + response.getGoodsName());
            viewBinding.tvDate.setText(response.getPayTime());
            // toString is called directly on payPrice, so a goods row needs a non-null payPrice.
            viewBinding.tvIntegralCount.setText(response.getPayPrice().toString());
            // The cancel marker shows only when the state equals OrderStateEnum.Cancel's state;
            // Intrinsics.areEqual accepts null, so a null state simply hides it.
            viewBinding.tvIntegralState.setVisibility(Intrinsics.areEqual(response.getState(), OrderStateEnum.Cancel.getState()) ? View.VISIBLE : View.GONE);
        }
    }
}
