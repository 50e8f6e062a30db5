/*
 * Binds search-result goods to list rows. Each row shows the cover image, the name, the formatted
 * minimum price, the maximum price inside a unit string and struck through, and a sales count.
 */
package com.norronor.app.ui.home.search.tab.goods;

import android.content.Context;
import android.graphics.Paint;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.HomeSearchGoodsItemBinding;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.base.util.PriceUtils;
import com.norronor.category.api.responses.Goods;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * 搜索商品
 */
public final class HomeSearchGoodsAdapter extends CommonAdapter<Goods> {

    public HomeSearchGoodsAdapter(Context context) {
        super(context, R.layout.home_search_goods_item);
    }

    @Override
    public Class<HomeSearchGoodsItemBinding> getViewBindClass(int position) {
        return HomeSearchGoodsItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeSearchGoodsItemBinding binding = (HomeSearchGoodsItemBinding) holder.getViewBinding();
        Goods data = getItem(position);
        ImageUtils.display(mContext, data.getCover(), binding.goodsCover);
        binding.goodsName.setText(data.getGoodsName());
        // The minimum price is shown formatted with no surrounding text, unlike the maximum price,
        // which goes into a string resource.
        binding.guidePrice.setText(PriceUtils.INSTANCE.format(data.getMinPrice()));
        binding.maxPrice.setText(mContext.getString(R.string.goods_price_unit, PriceUtils.INSTANCE.format(data.getMaxPrice())));
        binding.maxPrice.getPaint().setAntiAlias(true);
        // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing;
        // because every bind sets it, a recycled row always shows the maximum price struck
        // through.
        binding.maxPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        binding.salesVolume.setText(mContext.getString(R.string.goods_sale_volume_count, data.getSalesVolume()));
    }

}
