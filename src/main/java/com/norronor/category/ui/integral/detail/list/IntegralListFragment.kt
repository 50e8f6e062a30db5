/*
 * Lists point income and payout records month by month, each month opened by a summary row and
 * followed by cursor-paged records. The chain runs from queryMonth to the month list observer,
 * then to querySummary for the month at monthIndex, then to the summary observer, which appends
 * the summary row and calls queryStream. The stream observer then either waits for a pull-up or
 * moves on to the next month's summary. curMonth, monthIndex, lastId and integralStateEnum are the
 * shared state these calls read. Changing the radio filter resets that state and restarts from the
 * first month, reusing the month list already loaded.
 */
package com.norronor.category.ui.integral.detail.list

import android.view.View
import com.norronor.app.base.framework.BaseFragment
import com.norronor.category.R
import com.norronor.category.api.responses.IntegralResponse
import com.norronor.category.model.IntegralAuthModel
import com.norronor.category.model.enums.IntegralStateEnum
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper

class IntegralListFragment : BaseFragment<IntegralListDelegate>() {

    private val integralAuthModel by lazy { ViewModelProviders.of(this, IntegralAuthModel::class.java) }
    /**
     * Month sent with each stream query; only querySummary sets it.
     */
    var curMonth = ""
    var limit = 10
    var lastId = ""
    /**
     * Position in integralMonth of the month being loaded; once it reaches the list size, paging
     * ends.
     */
    private var monthIndex = 0

    private var integralStateEnum: IntegralStateEnum = IntegralStateEnum.ALL
    /**
     * Months returned by the month query, which runs once in onCreate; the list is never cleared,
     * so a filter change reuses it.
     */
    val integralMonth = mutableListOf<String>()

    override fun onCreate() {
        super.onCreate()
        viewDelegate.viewBinding.smartRefreshLayout.isEnableRefresh = false
        setOnLoadMoreListener()
        setRadioListener()
        observeLiveData()
        queryMonth()
    }


    private fun observeLiveData() {

        observe(integralAuthModel.integralMonthList) {
            if (it.isSuccess) {
                // An empty or missing month list shows the empty view and turns off pull-up, so
                // querySummary never runs.
                if (it.data?.isNotEmpty() == true) {
                    integralMonth.addAll(it.data!!)
                    viewDelegate.viewBinding.llEmpty.visibility = View.GONE
                    viewDelegate.setSmartRefreshLoadMore(true)
                    querySummary()
                } else {
                    viewDelegate.hideProgress()
                    viewDelegate.viewBinding.llEmpty.visibility = View.VISIBLE
                    viewDelegate.setSmartRefreshLoadMore(false)
                }
            } else
                viewDelegate.hideProgress()
        }

        observe(integralAuthModel.integralSummary) {
            if (it.isSuccess) {
                // The summary row enters the list before the month's records, and the stream query
                // for that month starts only after the summary arrives.
                viewDelegate.chartsAdapter.appendData(IntegralResponse(it.data))
                queryStream()
            } else {
                viewDelegate.hideProgress()
                viewDelegate.viewBinding.smartRefreshLayout.finishRefresh()
                ToastHelper.showToast(
                    activity,
                    it.msg
                )
            }
        }

        observe(integralAuthModel.integralList) {
            viewDelegate.viewBinding.smartRefreshLayout.finishRefresh()
            viewDelegate.viewBinding.smartRefreshLayout.finishLoadMore()
            if (it.isSuccess) {
                if (!it.data?.records.isNullOrEmpty()) {
                    // The last record's id becomes the cursor for the next stream query; a null id
                    // would make !! throw.
                    lastId = it.data!!.records!!.last().id!!
                    viewDelegate.chartsAdapter.appendData(it.data!!.records!!)
                    viewDelegate.chartsAdapter.notifyDataSetChanged()
                    viewDelegate.viewBinding.llEmpty.visibility = View.GONE
                    viewDelegate.setSmartRefreshLoadMore(true)
                } else if (viewDelegate.chartsAdapter.itemCount == 1) {
                    viewDelegate.viewBinding.llEmpty.visibility = View.VISIBLE
                    viewDelegate.setSmartRefreshLoadMore(false)
                }

                // the current month is exhausted, move on to the next one
                if (it.data?.more?.not() == true) {
                    // With months A and B and a limit of 10, a full page of A with more true
                    // leaves monthIndex at 0 and waits for a pull-up. A later page of 4 with more
                    // false moves monthIndex to 1 and loads B's summary. When B also ends,
                    // monthIndex 2 reaches the size and querySummary finishes with no more data.
                    monthIndex++
                }

                // A short page or no more data means the month is used up, so the next month's summary is fetched
                // straight away; lastId is not reset and carries over into that month's query.
                if (it.data?.more?.not() == true || (it.data?.records?.size ?: 0) < limit)
                    querySummary()
                else
                    viewDelegate.hideProgress()
            } else {
                viewDelegate.hideProgress()
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun queryMonth() {
        // Progress stays up until an observer in the chain hides it.
        viewDelegate.showProgress(null, false)
        integralAuthModel.integralMonth()
    }

    private fun queryStream() {
        integralAuthModel.integralStream(lastId, integralStateEnum.state, curMonth, limit)
    }


    private fun querySummary() {
        // Ends the chain: hides progress and finishes load-more as a success with no more data.
        if (integralMonth.isNullOrEmpty() || monthIndex >= integralMonth.size) {
            viewDelegate.hideProgress()
            viewDelegate.viewBinding.smartRefreshLayout.finishLoadMore(0, true, true)
            return
        }

        curMonth = integralMonth[monthIndex]
        integralAuthModel.integralSummary(curMonth)
    }

    /**
     * Returns to the first month with an empty cursor and an empty list; pull-up and the no-more
     * flag are reset because the previous filter may have ended paging.
     */
    private fun resetConfig() {
        lastId = ""
        monthIndex = 0
        viewDelegate.chartsAdapter.clear()
        viewDelegate.chartsAdapter.notifyDataSetChanged()
        viewDelegate.showProgress(null, false)
        viewDelegate.setSmartRefreshLoadMore(true)
        viewDelegate.viewBinding.smartRefreshLayout.setNoMoreData(false)
    }

    private fun setOnLoadMoreListener() {
        viewDelegate.viewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // Pulling up continues the current month from lastId, using the current filter.
            queryStream()
        }
    }

    private fun setRadioListener() {
        viewDelegate.viewBinding.rgType.setOnCheckedChangeListener { radioGroup, i ->
            integralStateEnum = when (i) {
                R.id.rbGain -> IntegralStateEnum.Income
                R.id.rbPaid -> IntegralStateEnum.Payout
                else -> IntegralStateEnum.ALL
            }
            // resetConfig has to run first so that querySummary starts from monthIndex 0 with a
            // cleared cursor.
            resetConfig()
            querySummary()
        }
    }

    override fun getDelegateClass(): Class<IntegralListDelegate> = IntegralListDelegate::class.java

    companion object {
        fun newInstance() = IntegralListFragment()
    }
}
