/*
 * Serializable result envelope pairing an int error code, a message and a detail with a typed data
 * payload. One constructor fills code and data, another fills code and message. errdetail is set
 * only through its setter or a direct write. All fields are public and mutable, so setters and
 * field access are interchangeable.
 */
package com.norronor.library_amap.model.bean;

import java.io.Serializable;

/**
 * 地图信息结果
 */
public class MapInfoResult<T> implements Serializable {

    /**
     * 错误码成功：0
     */
    public static final String SUCCESS_CODE = "0";

    /**
     * 错误码  客户端内部错误
     */
    public static final int ERROR_CODE_CLIENT_INNER = -1;

    /**
     * 错误码
     */
    public int errcode;

    /**
     * 错误信息
     */
    public String errmsg;

    /**
     * 错误详细信息
     */
    public String errdetail;

    /**
     * 响应数据
     */
    public T data;

    /**
     * Leaves errcode at 0 and every reference null, ready to be filled field by field.
     */
    public MapInfoResult() {
    }

    /**
     * Leaves errmsg and errdetail null.
     */
    public MapInfoResult(int errcode, T data) {
        this.errcode = errcode;
        this.data = data;
    }

    /**
     * Leaves data null. For example, new MapInfoResult<>(ERROR_CODE_CLIENT_INNER, msg) records a
     * client-side failure with errcode -1.
     */
    public MapInfoResult(int errcode, String errmsg) {
        this.errcode = errcode;
        this.errmsg = errmsg;
    }

    public T getData() {
        return data;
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
        // Prints data through its own toString, so a null payload shows as data=null.
        return "MapInfoResult{" +
                "errcode=" + errcode +
                ", errmsg='" + errmsg + '\'' +
                ", errdetail='" + errdetail + '\'' +
                ", data=" + data +
                '}';
    }
}
