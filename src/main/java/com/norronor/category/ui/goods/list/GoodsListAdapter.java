/*
 * Binds each Goods item into a row of the discount-goods layout, showing its cover image, its name
 * and one price line whose string resource and price field depend on the category type derived
 * from the goods type.
 */
package com.norronor.category.ui.goods.list;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.base.util.PriceUtils;
import com.norronor.category.R;
import com.norronor.category.api.responses.Goods;
import com.norronor.category.databinding.HomeItemDiscountGoodsBinding;
import com.norronor.category.model.enums.CategoryTypeEnum;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * 分类商品列表适配器
 */
public final class GoodsListAdapter extends CommonAdapter<Goods> {

    public GoodsListAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_discount_goods);
    }

    @NonNull
    @Override
    public Class<HomeItemDiscountGoodsBinding> getViewBindClass(int viewType) {
        return HomeItemDiscountGoodsBinding.class;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeItemDiscountGoodsBinding viewBinding = (HomeItemDiscountGoodsBinding) holder.getViewBinding();
        Goods goods = getItem(position);
        ImageUtils.display(mContext, goods.getCover(), viewBinding.ivGoodsCover);
        viewBinding.tvGoodsName.setText(goods.getGoodsName());
        // The raw type is mapped through CategoryTypeEnum, and only IntegralMall takes the
        // pay-price branch; every other result of of() falls through to the minimum-price branch,
        // so an unrecognised type is priced like ordinary goods.
        CategoryTypeEnum type = CategoryTypeEnum.Companion.of(goods.getType());
        String guidePrice;
        if (type == CategoryTypeEnum.IntegralMall) {
            //积分商城商品，显示支付价
            guidePrice = mContext.getString(R.string.goods_guide_price_integral, PriceUtils.INSTANCE.format(goods.getPayPrice()));
        } else {
            //指导价，以最低价为指导价。
            guidePrice = mContext.getString(R.string.goods_guide_price, PriceUtils.INSTANCE.format(goods.getMinPrice()));
        }
        viewBinding.tvGuidePrice.setText(guidePrice);
    }
}
