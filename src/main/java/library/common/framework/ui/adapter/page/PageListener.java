package library.common.framework.ui.adapter.page;

/**
 * Asked to load one page.
 */
public interface PageListener {
    /**
     * Loads the page numbered page, of pageSize rows.
     */
    void onPage(int page, int pageSize);
}
