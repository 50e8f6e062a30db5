/*
 * Payment methods, each pairing a numeric code with a string type key, so callers can use either
 * form.
 */
package com.norronor.category.model.enums;

public enum PayTypeEnum {

    Wx(1,"wechat-pay"),
    Alipay(2,"ali-pay");


    public final int code;
    public final String type;

    PayTypeEnum(int code,String type) {
        this.code=code;
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    public final int getCode() {
        return code;
    }

}
