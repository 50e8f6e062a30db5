// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, served by no reachable registry).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pulling down where the content cannot scroll further up starts a refresh (the refresh listener
 * is called and the header shows); pushing up at the end starts a load-more. The finish calls end
 * them. The header and footer come from the default creators.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    protected static DefaultRefreshHeaderCreator sHeaderCreator;
    protected static DefaultRefreshFooterCreator sFooterCreator;

    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mManualLoadMore = false;
    protected boolean mFooterNoMoreData = false;
    protected boolean mRefreshing, mLoading;
    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected final RefreshKernel mKernel = new RefreshKernelImpl();
    private final int mTouchSlop;
    private float mTouchY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        mRefreshFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
        attach(mRefreshHeader, Gravity.TOP);
        attach(mRefreshFooter, Gravity.BOTTOM);
    }

    private void attach(RefreshInternal internal, int gravity) {
        internal.onInitialized(mKernel, 0, 0);
        View view = internal.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    public RefreshFooter getRefreshFooter() {
        return mRefreshFooter;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
    }

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        mRefreshFooter.setNoMoreData(noMoreData);
        mRefreshFooter.getView().setVisibility(noMoreData || mLoading ? VISIBLE : GONE);
    }

    public boolean isNoMoreData() {
        return mFooterNoMoreData;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoading() {
        return mLoading;
    }

    /** Starts a refresh as a pull would: header shows, refresh listener is called. */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) return false;
        mRefreshing = true;
        mRefreshHeader.getView().setVisibility(VISIBLE);
        mRefreshHeader.onStartAnimator(this, 0, 0);
        // The listener runs synchronously inside this call and the header just becomes visible.
        // SmartRefreshLayout animates the header open before refreshing begins.
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more as a push at the end would: footer shows, load-more listener is called. */
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mFooterNoMoreData || mRefreshing || mLoading) return false;
        mLoading = true;
        mRefreshFooter.getView().setVisibility(VISIBLE);
        mRefreshFooter.onStartAnimator(this, 0, 0);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        mRefreshHeader.onFinish(this, success);
        mRefreshing = false;
        // The header is hidden at once, with no closing animation as in SmartRefreshLayout. Until
        // the next refresh, isRefreshing is false and autoRefresh may start another refresh.
        mRefreshHeader.getView().setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshFooter.onFinish(SmartRefreshLayout.this, success);
                mLoading = false;
                setNoMoreData(noMoreData);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mRefreshHeader.getView() && child != mRefreshFooter.getView()
                    && child.canScrollVertically(direction)) return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mTouchY = ev.getY();
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE) return false;
        float dy = ev.getY() - mTouchY;
        return (dy > mTouchSlop && mEnableRefresh && !contentCanScroll(-1))
                || (dy < -mTouchSlop && mEnableLoadMore && !contentCanScroll(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mTouchY;
                // Any release past the touch slop starts a refresh or load-more here, and the
                // content never follows the finger. SmartRefreshLayout drags the header or footer
                // with the finger and only triggers past a set distance.
                if (dy > mTouchSlop) autoRefresh();
                else if (dy < -mTouchSlop) autoLoadMore();
                return true;
            default:
                return true;
        }
    }

    public class RefreshKernelImpl implements RefreshKernel {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel requestRemeasureHeightFor(RefreshInternal internal) {
            internal.getView().requestLayout();
            return this;
        }
    }
}
