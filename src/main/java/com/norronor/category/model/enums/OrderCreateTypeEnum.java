/*
 * Order creation modes, each mapped to the lowercase string key stored in type.
 */
package com.norronor.category.model.enums;

public enum OrderCreateTypeEnum {

    Direct("direct"), //直接购买
    Cart("cart"); //购物车结算

    public final String type;

    OrderCreateTypeEnum(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

}
