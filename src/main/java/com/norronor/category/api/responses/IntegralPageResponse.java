/*
 * Holds one page of listing results: the page size, a flag for whether another page exists, and
 * the records. All three fields are public and mutable, and the getters and setters read and write
 * them directly.
 */
package com.norronor.category.api.responses;

import java.io.Serializable;
import java.util.List;

/**
 * 分页数据返回
 *
 * limit   分页大小
 * more    是否有下一页
 * records 数据记录
 */
public final class IntegralPageResponse<T> implements Serializable {
    public int limit;
    public boolean more;
    public List<? extends T> records;

    public IntegralPageResponse(int limit, boolean more, List<? extends T> records) {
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

    /**
     * Returns the same list object that was stored, typed as List<T>; no copy is made.
     */
    public final List<T> getRecords() {
        return (List<T>) this.records;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    public final void setMore(boolean more) {
        this.more = more;
    }

    public final void setRecords(List<? extends T> records) {
        this.records = records;
    }
}
