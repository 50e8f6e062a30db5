/*
 * Holds a single public constant, the one-character string "-".
 */
package com.norronor.category.api.responses;

/**
 * 属性分隔符
 */
public final class GoodsResponsesKt {

    public static final String ATTR_KEY_SEPARATOR = "-";
}
