/*
 * Shows the points exchange history as a cursor-paged list that loads more only when the user
 * pulls up, with pull-to-refresh turned off. onCreate turns off refresh, registers the load-more
 * listener and subscribes to the model's exchange list before it sends the first query. Each
 * successful page is split by month, appended to the delegate's adapter, and its last record's
 * streamId becomes the cursor for the next query. A failure ends the loading state and shows the
 * server message as a toast.
 */
package com.norronor.category.ui.integral.detail.exchange

import android.text.TextUtils
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.base.util.DateUtil
import com.norronor.category.api.responses.IntegralExchangeResponse
import com.norronor.category.model.IntegralAuthModel
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper

class IntegralExchangeFragment : BaseFragment<IntegralExchangeDelegate>() {

    private val integralAuthModel by lazy { ViewModelProviders.of(this, IntegralAuthModel::class.java) }
    /**
     * Cursor for the next page; the first query sends it empty, and it stays empty until a page
     * with records arrives.
     */
    var lastId: String = ""
    /**
     * Page size passed with every query.
     */
    var limit = 20

    override fun onCreate() {
        super.onCreate()
        viewDelegate.viewBinding.smartRefreshLayout.isEnableRefresh = false
        setOnLoadMoreListener()
        observeLiveData()
        query()
    }

    private fun observeLiveData() {
        observe(integralAuthModel.integralExchangeList) {
            if (it.isSuccess) {
                val records = it.data?.records
                if (records?.isNotEmpty() == true) {
                    val serviceResponse = ArrayList<IntegralExchangeResponse>()
                    // Month of the previous dated record on this page; it starts empty, so the
                    // first dated record on a page always gets a header.
                    var month = ""

                    // a month header item is inserted before the first record of each month
                    records.forEach { exchangeResponse ->
                        if (!TextUtils.isEmpty(exchangeResponse.payTime)) {
                            // For a page whose records fall in month M, M and then an earlier
                            // month N, the list becomes header M, record, record, header N,
                            // record; a record with no payTime gets no header and leaves the
                            // tracked month unchanged.
                            val yearStr = DateUtil.format(exchangeResponse.payTime!!, "yyyy-MM")
                            if (month != yearStr) {
                                month = yearStr
                                // A header item carries only the record's payTime, and the
                                // adapter renders it as the month label.
                                serviceResponse.add(IntegralExchangeResponse(payTime = exchangeResponse.payTime!!))
                            }
                        }
                        serviceResponse.add(exchangeResponse)
                    }

                    viewDelegate.integralExchangeAdapter.appendData(serviceResponse)
                    viewDelegate.integralExchangeAdapter.notifyDataSetChanged()
                    // Records are non-empty here; a null streamId on the last record would make !!
                    // throw.
                    lastId = records.last().streamId!!
                }
                // An empty cursor means no page has yet returned records, so an empty result shows
                // the empty view; once data exists, a later empty page only hides the loader.
                if (TextUtils.isEmpty(lastId)) {
                    if (it.data?.records?.isNotEmpty() == true) viewDelegate.hideLoadView() else viewDelegate.showLoadEmpty()
                } else
                    viewDelegate.hideLoadView()

                // more false gives true and marks that no more data exists; more true or missing
                // gives false and leaves load-more open.
                val isMore = it.data?.more?.not() ?: false
                viewDelegate.viewBinding.smartRefreshLayout.isNoMoreData = isMore
                // Ends the load-more as a success and passes the same no-more flag.
                viewDelegate.viewBinding.smartRefreshLayout.finishLoadMore(0, true, isMore)
            } else {
                viewDelegate.viewBinding.smartRefreshLayout.finishRefresh()
                viewDelegate.viewBinding.smartRefreshLayout.finishLoadMore(0, false, false)
                ToastHelper.showToast(activity, it.msg)
            }
        }
    }

    private fun query() {
        integralAuthModel.integralOrderList(lastId, limit)
    }

    private fun setOnLoadMoreListener() {
        viewDelegate.viewBinding.smartRefreshLayout.setOnLoadMoreListener {
            query()
        }
    }

    override fun getDelegateClass(): Class<IntegralExchangeDelegate> = IntegralExchangeDelegate::class.java

    companion object {
        fun newInstance() = IntegralExchangeFragment()
    }
}
