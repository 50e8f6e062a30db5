package library.common.framework.ui.adapter.page;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;

/**
 * Page counter of a paged list: loadPage(true) starts over at the start page, loadPage(false) asks
 * for the page after the last one that delivered rows; finishLoad(true) marks the asked page
 * delivered.
 */
public class PageWrapper<T> {

    public final CommonAdapter<T> adapter;
    public final Page1 page;
    /** Last page that delivered rows; one before the start page while none has. */
    public int currentPage;
    public int loadingPage;

    public PageWrapper(CommonAdapter<T> adapter, Page1 page) {
        this.adapter = adapter;
        this.page = page;
        // For example, with start page 1: currentPage 0 and loadingPage 1, so the first
        // loadPage(false) asks for page 1.
        this.currentPage = page.getStartPageIndex() - 1;
        this.loadingPage = page.getStartPageIndex();
    }

    public void loadPage(boolean first) {
        if (first) {
            currentPage = page.getStartPageIndex() - 1;
        }
        // With start 1 and pages 1 and 2 delivered, currentPage is 2, so loadPage(false) asks for
        // 3 and loadPage(true) asks for 1 again.
        loadingPage = currentPage + 1;
        page.load(loadingPage, page.getPageSize());
    }

    /**
     * Whether the page asked last is the start page.
     */
    public boolean isFirstPage() {
        return loadingPage == page.getStartPageIndex();
    }

    /**
     * A failed or empty page is not counted, so the next loadPage(false) asks for it again.
     */
    public void finishLoad(boolean hasData) {
        // Applies to the page of the latest loadPage, so call it once for each request, before the
        // next one.
        if (hasData) {
            currentPage = loadingPage;
        }
    }
}
