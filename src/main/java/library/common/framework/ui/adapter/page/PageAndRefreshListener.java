package library.common.framework.ui.adapter.page;

/**
 * A PageListener that handles pull-to-refresh itself.
 */
public interface PageAndRefreshListener extends PageListener {
    /**
     * The refresh hook this listener adds to onPage.
     */
    void onRefresh();
}
