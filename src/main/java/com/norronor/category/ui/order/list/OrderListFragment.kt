/*
 * Shows one paged list of orders, filtered by the OrderStateEnum passed in its arguments. onCreate
 * registers two observers and then runs a query. Paged responses from OrderModel reach the
 * delegate as a page success or failure. An order state change matching this tab's state triggers
 * another query, and when the tab is All, every change does.
 */
package com.norronor.category.ui.order.list

import android.os.Bundle
import com.norronor.app.base.framework.BaseFragment
import com.norronor.category.model.OrderModel
import com.norronor.category.model.enums.OrderStateEnum
import com.norronor.category.model.observable.OrderStateLiveData
import library.common.framework.logic.ViewModelProviders

class OrderListFragment : BaseFragment<OrderListDelegate>() {

    override fun getDelegateClass(): Class<OrderListDelegate> = OrderListDelegate::class.java

    private val orderModel by lazy {
        ViewModelProviders.of(this@OrderListFragment, OrderModel::class.java)
    }

    private val orderStateEnum: OrderStateEnum by lazy {
        // Reads the key written by newInstance, and requireArguments throws if the fragment was
        // created without arguments.
        requireArguments().getSerializable("orderStateEnum") as OrderStateEnum
    }

    /**
     * 订单分页包裹类
     */
    private val pageWrapper by lazy {
        // The loader lambda forwards each page's size and index to orderModel.list, together with
        // this tab's state.
        viewDelegate.createPage(viewDelegate.orderListAdapter, viewDelegate.viewBinding.smartRefreshLayout, { pageSize, pgIndex -> orderModel.list(orderStateEnum, pageSize, pgIndex) }, false)
    }

    private fun observeOrderListLiveData() = observe(orderModel.orderListLiveData) { resp ->
        if (resp.isSuccess) {
            viewDelegate.onPageSuccess(resp.data)
        } else {
            viewDelegate.onPageFail(resp.msg)
        }
    }

    private fun observeOrderStateLiveData() = observe(OrderStateLiveData) {
        // The value is read by position, with index 0 as the ongoing state and index 1 as the done
        // state. For example, a tab whose state equals it[1] queries again, while a tab matching
        // neither index does not, unless it is All.
        val onGoingOrderState = it[0]
        val doneOrderState = it[1]
        //如果为全部 或者orderState在我的订单中则刷新
        if (this.orderStateEnum == OrderStateEnum.All || this.orderStateEnum == onGoingOrderState || this.orderStateEnum == doneOrderState) {
            query()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Both observers are attached before the first query so that its response is handled.
        observeOrderListLiveData()
        observeOrderStateLiveData()
        query()
    }

    private fun query() {
        viewDelegate.showLoadView()
        pageWrapper.loadPage(true)
    }

    companion object {

        fun newInstance(orderStateEnum: OrderStateEnum) = OrderListFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable("orderStateEnum", orderStateEnum)
            arguments = bundle
        }

    }

}
