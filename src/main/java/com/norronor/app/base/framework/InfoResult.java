/*
 * Generic response envelope holding a string status code, a message, an extra payload and typed
 * data; a result counts as successful only when its code equals "0".
 */
package com.norronor.app.base.framework;

import app.util.StringHelper;

import java.io.Serializable;

/**
 * <p> 作用: 请求返回的实体结果集<br>
 */
public class InfoResult<T> implements Serializable {

    public static final String SUCCESS_CODE = "0";
    /**
     * The base presenters use this code when they wrap a client-side Throwable.
     */
    public static final String ERROR_CODE_CLIENT_INNER = "-1";

    public static final String ERROR_CODE_TOKEN_EXPIRED = "401";
    //用户未注册
    public static final String ERROR_CODE_USER_UN_REGISTERED = "30000";
    //用户已冻结
    public static final String ERROR_CODE_USER_FROZEN = "30001";

    /**
     * 请求码
     */
    public String code;
    /**
     * 错误信息
     */
    public String msg;

    public Object extra;

    public T data;

    public boolean success;

    public InfoResult() {
    }

    public InfoResult(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public InfoResult(String code, T data) {
        this.code = code;
        this.data = data;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public boolean isSuccess() {
        // Comparing from the constant's side makes a null code give false instead of throwing; the
        // success field is not consulted.
        return SUCCESS_CODE.equals(code);
    }


    @Override
    public String toString() {
        final StringBuilder sb = StringHelper.newBuilder("InfoResult{code='");
        StringHelper.appendStringCharString(sb, code, '\'', ", message='");
        StringHelper.appendStringCharString(sb, msg, '\'', ", data=");
        // Data is appended with StringBuilder.append, so a null data prints as null.
        sb.append(data).append('}');
        return sb.toString();
    }
}
