/*
 * Binds search-result goods to vehicle rows, showing only the cover image, the name and the
 * minimum price placed inside a guide-price string resource; unlike the goods adapter, it shows no
 * maximum price or sales count.
 */
package com.norronor.app.ui.home.search.tab.goods;

import android.content.Context;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.HomeSearchVehicleItemBinding;
import com.norronor.app.base.util.ImageUtils;
import com.norronor.app.base.util.PriceUtils;
import com.norronor.category.api.responses.Goods;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * 搜索车辆
 */
public final class HomeSearchVehicleAdapter extends CommonAdapter<Goods> {

    public HomeSearchVehicleAdapter(Context context) {
        super(context, R.layout.home_search_vehicle_item);
    }

    @Override
    public Class<HomeSearchVehicleItemBinding> getViewBindClass(int position) {
        return HomeSearchVehicleItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeSearchVehicleItemBinding binding = (HomeSearchVehicleItemBinding) holder.getViewBinding();
        Goods data = getItem(position);
        ImageUtils.display(mContext, data.getCover(), binding.goodsCover);
        binding.goodsName.setText(data.getGoodsName());
        // The minimum price is formatted first and then passed as the argument to the guide-price
        // string, so each row shows a single price.
        binding.guidePrice.setText(mContext.getString(R.string.goods_guide_price, PriceUtils.INSTANCE.format(data.getMinPrice())));
    }

}
