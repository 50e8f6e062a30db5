/*
 * Serializable base for request parameter objects; PageRequest extends it.
 */
package com.norronor.app.base.api;

import java.io.Serializable;

/**
 * Describe: 请求入参基类
 */

public class BaseRequest implements Serializable {

    public BaseRequest() {
        super();
    }
}
