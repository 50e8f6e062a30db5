/*
 * Two price sort directions, each mapped to the integer code held in type.
 */
package com.norronor.category.model.enums;

public enum GoodsPriceSortEnum {

    ASC(1),//升序
    DESC(2);//降序

    public final int type;

    GoodsPriceSortEnum(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

}
