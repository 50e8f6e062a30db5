/*
 * Alternative response envelope with an integer errcode, a message, a detail text and typed data;
 * its two constructors set either the data or the message alongside the code.
 */
package com.norronor.app.base.framework;

import app.util.StringHelper;

import java.io.Serializable;

/**
 * <p> 作用: 接口返回结果
 */
public class MapInfoResult<T> implements Serializable {

    public static final String SUCCESS_CODE = "0";

    /**
     * Integer counterpart of InfoResult's client-side error code, matching the int type of
     * errcode.
     */
    public static final int ERROR_CODE_CLIENT_INNER = -1;

    public int errcode;
    public String errmsg;
    public String errdetail;
    public T data;

    public MapInfoResult() {
    }

    public MapInfoResult(int errcode, T data) {
        this.errcode = errcode;
        this.data = data;
    }

    public MapInfoResult(int errcode, String errmsg) {
        this.errcode = errcode;
        this.errmsg = errmsg;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrdetail() {
        return errdetail;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrdetail(String errdetail) {
        this.errdetail = errdetail;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    @Override
    public String toString() {
        final StringBuilder sb = StringHelper.newBuilder("MapInfoResult{errcode=");
        // errcode is appended as a plain number; data, as in InfoResult, prints as null when
        // absent.
        sb.append(errcode);
        sb.append(", errmsg='");
        StringHelper.appendStringCharString(sb, errmsg, '\'', ", errdetail='");
        StringHelper.appendStringCharString(sb, errdetail, '\'', ", data=");
        sb.append(data).append('}');
        return sb.toString();
    }
}
