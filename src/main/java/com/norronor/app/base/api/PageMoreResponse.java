/*
 * A page of results that reports the page size and whether more pages follow, without totals.
 * Records are held with a covariant element type, and getRecords casts the list to List<T> for
 * callers.
 */
package com.norronor.app.base.api;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 分页查询响应
 */
public final class PageMoreResponse<T> implements Serializable {

    /**
     * 每页显示条数
     * 页尺寸(每页行数)
     */
    public int limit;

    /**
     * 是否有更多
     */
    public boolean more;
    /**
     * 数据列表
     */
    public List<? extends T> records;

    public PageMoreResponse(int limit, boolean more, List<? extends T> records) {
        this.limit = limit;
        this.more = more;
        this.records = records;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final boolean getMore() {
        return this.more;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    public final void setMore(boolean more) {
        this.more = more;
    }

    /**
     * Unchecked cast; the stored list itself is returned, not a copy.
     */
    public final List<T> getRecords() {
        return (List<T>) this.records;
    }

    public final void setRecords(List<? extends T> list) {
        this.records = list;
    }
}
