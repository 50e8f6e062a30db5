/*
 * Serializable response envelope with a String code, a msg, a primitive success flag, a nullable
 * enable switch, a raw payload string and typed data. Only code and msg can be set through a
 * constructor. Every other field arrives through setters or direct field writes. No method here
 * derives success from code, so the two are set independently.
 */
package com.norronor.library_amap.model.bean;

import java.io.Serializable;

/**
 * SDK信息结果
 */
public class SdkInfoResult<T> implements Serializable {

    /**
     * 错误码成功：0
     */
    public static final String SUCCESS_CODE = "0";

    /**
     * 错误码  客户端内部错误
     */
    public static final String ERROR_CODE_CLIENT_INNER = "-1";

    /**
     * 错误码
     */
    public String code;

    /**
     * 错误信息
     */
    public String msg;

    /**
     * 是否成功
     */
    public boolean success;

    /**
     * 使用开关
     */
    public Boolean enable;

    /**
     * Kept as a plain String beside the typed data; nothing in this class parses it or links it to
     * data.
     */
    public String payload;

    /**
     * 响应数据
     */
    public T data;

    /**
     * Default state: success is false, enable is null and every other reference is null.
     */
    public SdkInfoResult() {
    }

    /**
     * For example, new SdkInfoResult<>(ERROR_CODE_CLIENT_INNER, msg) yields code "-1" while
     * success stays false.
     */
    public SdkInfoResult(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    /**
     * Returns the boxed value, so null means the switch was never set. Unboxing that null into a
     * boolean throws NullPointerException.
     */
    public Boolean getEnable() {
        return enable;
    }

    public String getMsg() {
        return msg;
    }

    public String getPayload() {
        return payload;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "SdkInfoResult{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", success=" + success +
                ", enable=" + enable +
                ", payload='" + payload + '\'' +
                ", data=" + data +
                '}';
    }
}
