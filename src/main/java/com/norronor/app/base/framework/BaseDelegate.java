/*
 * Base view delegate that owns a loading-state helper and wires up a paged list. createPage links
 * an adapter, a SmartRefreshLayout and a caller's PageListener through a PageWrapper; the caller
 * then reports each page's outcome with onPageSuccess or onPageFail. Those two methods read the
 * pageWrapper, adapter and smartRefreshLayout fields set in createPage, so createPage must run
 * first. Pull-to-refresh and load-more share one listener object, and each outcome closes the
 * matching animation, updates the no-more-data flag and tells the PageWrapper whether the load
 * succeeded.
 */
package com.norronor.app.base.framework;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norronor.app.base.api.PageResponse;
import com.norronor.app.base.framework.load.BaseLoadHelper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import library.common.framework.ui.activity.view.AppDelegate;
import library.common.framework.ui.adapter.page.Page1;
import library.common.framework.ui.adapter.page.PageAndRefreshListener;
import library.common.framework.ui.adapter.page.PageListener;
import library.common.framework.ui.adapter.page.PageWrapper;
import library.common.framework.ui.adapter.recyclerview.CommonAdapter;

/**
 * <p> 作用:Delegate基类
 */

public abstract class BaseDelegate extends AppDelegate {

    public BaseLoadHelper loadHelper;

    public PageWrapper pageWrapper;
    public CommonAdapter adapter;
    public SmartRefreshLayout smartRefreshLayout;

    @Override
    public BaseLoadHelper getLoadViewHelper(View view) {
        // A new helper is built on every call and kept in loadHelper, so getLoadHelper returns
        // null until this method has run.
        loadHelper = new BaseLoadHelper(view, getActivity());
        loadHelper.fitStatusBarHeight(fitStatusBarHeight());
        return loadHelper;
    }

    public BaseLoadHelper getLoadHelper() {
        return loadHelper;
    }

    /**
     * Empty hook that BaseActivity, BaseFragment and BaseDialog call with each activity result;
     * subclasses override it to react.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {}

    public <T> PageWrapper<T> createPage(CommonAdapter<T> adapter,
            SmartRefreshLayout smartRefreshLayout,
            final PageListener
                    pageListener, boolean autoLoadFirstPage) {
        this.adapter = adapter;
        this.smartRefreshLayout = smartRefreshLayout;

        // Pages are numbered from 1 with 20 items each; that 20 must match the last-page test in
        // onPageSuccess.
        pageWrapper = new PageWrapper<T>(adapter, new Page1() {
            @Override
            public void load(int page, int pageSize) {
                pageListener.onPage(page, pageSize);
            }

            @Override
            public int getStartPageIndex() {
                return 1;
            }

            @Override
            public int getPageSize() {
                return 20;
            }
        });

        RefreshListenerImpl listener = new RefreshListenerImpl() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A PageAndRefreshListener handles pull-to-refresh itself; any other listener gets
                // loadPage(true), the same call used for the first load.
                if (pageListener instanceof PageAndRefreshListener) {
                    ((PageAndRefreshListener) pageListener).onRefresh();
                } else {
                    pageWrapper.loadPage(true);
                }
            }
        };
        // 同一个监听同时处理刷新和加载更多
        smartRefreshLayout.setOnRefreshListener(listener);
        smartRefreshLayout.setOnLoadMoreListener(listener);

        // The loading view is shown before the first request; both onPageSuccess and onPageFail
        // hide it again.
        if (autoLoadFirstPage) {
            showLoadView();
            pageWrapper.loadPage(true);
        }

        return pageWrapper;
    }

    private class RefreshListenerImpl implements OnRefreshListener, OnLoadMoreListener {

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {

        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            // Load-more asks the PageWrapper for the following page, passing false where the
            // refresh paths pass true.
            pageWrapper.loadPage(false);
        }
    }

    /**
     * 处理 pageFail 方法
     * <p>
     * case 1: 第一页展示全屏加载错误视图
     * case 2: 非第一页刷新加载失败
     *
     * @param errorMsg       处理视图异常
     * @param onClickListner 处理视图点击事件
     */

    public void onPageFail(String errorMsg, boolean isNeedPlaceHolder,
            View.OnClickListener onClickListner) {

        hideLoadView();

        // On the first page, the full-screen error appears only when the list is empty and a
        // placeholder is wanted, so data already shown stays visible after a failed refresh.
        if (pageWrapper.isFirstPage()) {

            smartRefreshLayout.finishRefresh(false);

            if (adapter.getItemCount() == 0 && isNeedPlaceHolder) {

                // 显示全屏的加载失败提示
                showLoadError(errorMsg, new LoadClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (onClickListner != null) {
                            onClickListner.onClick(view);
                        } else {
                            // With no caller listener, tapping the error view shows the loading
                            // view and reloads through loadPage(true).
                            showLoadView();
                            pageWrapper.loadPage(true);
                        }
                    }
                });
            }

        } else {

            showToast(errorMsg);

            // Arguments are no delay, failed, and no-more-data left false, so the user can pull to
            // load more again.
            smartRefreshLayout.finishLoadMore(0, false, false);

        }

        pageWrapper.finishLoad(false);

    }

    /**
     * 处理 pageSuccess 方法
     * <p>
     * case 1: 第一页并且 empty 展示全屏空视图
     * case 2: 第一页不是 empty 展示刷新后数据
     * case 3: 非第一页加载第一页后的数据
     */


    public void onPageSuccess(PageResponse data, boolean showEmpty, String emptyTitle, String busyTitle,
            View.OnClickListener onClickListner) {

        hideLoadView();

        List records = data != null ? data.getRecords() : null;

        boolean currentPageHasData = records != null && records.size() > 0;
        // A page shorter than the page size of 20 ends the list. For example, 20 records keep
        // load-more on, while 7 records or a null list turn it off.
        boolean isLastPage =
                records == null || records.size() < 20;

        if (pageWrapper.isFirstPage()) {

            if (!currentPageHasData && showEmpty) {

                // show empty view
                showLoadEmpty(emptyTitle, busyTitle, new LoadClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickListner != null) {
                            onClickListner.onClick(view);
                        } else {
                            showLoadView();
                            pageWrapper.loadPage(true);
                        }
                    }
                });
            }

            // The first page replaces the adapter contents even when records is null or empty,
            // clearing whatever an earlier refresh showed.
            adapter.setDataSource(records);
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.setNoMoreData(isLastPage);
        } else {

            // Later pages are appended only when they carry records; an empty page just closes the
            // load-more animation.
            if (currentPageHasData) {
                adapter.appendData(records);
                adapter.notifyDataSetChanged();
            }

            smartRefreshLayout.finishLoadMore(0, true, isLastPage);
        }

        // For an empty page the wrapper receives false, the same value onPageFail passes.
        pageWrapper.finishLoad(currentPageHasData);
    }

    public void onPageSuccess(PageResponse data) {
        // The shorter overloads set showEmpty to true and leave the titles and click listener
        // null, so the empty view's tap reloads the first page.
        onPageSuccess(data, true, null, null, null);
    }

    public void onPageSuccess(PageResponse data, String emptyTitle) {
        onPageSuccess(data, true, emptyTitle, null, null);
    }

    public void onPageSuccess(PageResponse data, String emptyTitle, View.OnClickListener onClickListner) {
        onPageSuccess(data, true, emptyTitle, null, onClickListner);
    }

    public void onPageSuccess(PageResponse data, boolean showEmpty, View.OnClickListener onClickListner) {
        onPageSuccess(data, showEmpty, null, null, onClickListner);
    }

    public void onPageFail(String errorMsg) {
        // These overloads set isNeedPlaceHolder to true and the click listener to null.
        onPageFail(errorMsg, true, null);
    }

    public void onPageFail(String errorMsg, boolean isNeedPlaceHolder) {
        onPageFail(errorMsg, isNeedPlaceHolder, null);
    }

    public void onPageFail(String errorMsg, View.OnClickListener onClickListner) {
        onPageFail(errorMsg, true, onClickListner);
    }
}
