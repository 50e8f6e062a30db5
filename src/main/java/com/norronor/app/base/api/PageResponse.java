/*
 * A page of results with the current page, size, total and page count. The constructor sets only
 * current, size and records. getTotal and getPages therefore return 0 for objects built with it,
 * unless the fields are assigned directly.
 */
package com.norronor.app.base.api;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 分页查询响应
 */

public class PageResponse<T> implements Serializable {

    /**
     * 当前页
     */
    public int current;

    /**
     * 每页显示条数
     * 页尺寸(每页行数)
     */
    public int size;

    /**
     * 总数
     */
    public int total;

    /**
     * 总页数
     */
    public int pages;

    /**
     * 数据列表
     */
    public List<T> records;

    public PageResponse(int current, int size, List<T> records) {
        this.current = current;
        this.size = size;
        this.records = records;
    }

    public int getCurrent() {
        return this.current;
    }

    public int getPages() {
        return this.pages;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public List<T> getRecords() {
        return this.records;
    }

    public int getSize() {
        return this.size;
    }

    public int getTotal() {
        return this.total;
    }
}
