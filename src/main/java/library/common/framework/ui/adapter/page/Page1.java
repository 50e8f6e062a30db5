package library.common.framework.ui.adapter.page;

/**
 * Paging settings and the loader PageWrapper asks for each page.
 */
public abstract class Page1 {
    /**
     * PageWrapper passes the page number counted from getStartPageIndex.
     */
    public abstract void load(int page, int pageSize);

    public abstract int getStartPageIndex();

    public abstract int getPageSize();
}
