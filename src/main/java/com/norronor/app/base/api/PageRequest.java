/*
 * Paging parameters, page number and page size, carried in a serializable request.
 */
package com.norronor.app.base.api;

/**
 * Describe: 分页查询基类
 */

public class PageRequest extends BaseRequest {

    public int pageNum;

    public int pageSize;

    public PageRequest(int pageNum, int pageSize) {
        super();
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
