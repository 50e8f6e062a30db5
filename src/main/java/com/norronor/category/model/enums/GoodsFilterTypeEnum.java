/*
 * Lists goods filter options, each pairing a type string such as g.sales_volume with a string
 * resource id for its description; callers read type and descRes directly or through the getters.
 */
package com.norronor.category.model.enums;

import com.norronor.category.R;

public enum GoodsFilterTypeEnum {

    COMPOSITE("",R.string.goods_filter_composite),
    NEWEST("g.create_time",R.string.goods_filter_newest),
    DISCOUNT("g.sales_price",R.string.goods_filter_discount),
    SALES("g.sales_volume",R.string.goods_filter_sales);

    public final int descRes;
    public final String type;

    GoodsFilterTypeEnum(String type, int descRes) {
        this.type = type;
        this.descRes = descRes;
    }

    public final int getDescRes() {
        return descRes;
    }

    public final String getType() {
        return type;
    }

}
