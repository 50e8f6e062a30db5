/*
 * Hosts the order detail screen: it sets the title, turns off the refresh layout's gestures, and
 * when an OrderDetail arrives it builds one state-specific view controller inside R.id.root based
 * on the order state. Only the waiting-for-payment controller is kept in a field, so later calls
 * to setPayType and setResidueTime reach it. Until such an order has been shown, those two calls
 * do nothing.
 */
package com.norronor.category.ui.order.detail

import android.content.Intent
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.category.R
import com.norronor.category.api.responses.OrderDetail
import com.norronor.category.databinding.OrderDetailActivityBinding
import com.norronor.category.model.enums.CategoryTypeEnum
import com.norronor.category.model.enums.OrderStateEnum
import com.norronor.category.model.enums.PayTypeEnum
import com.norronor.category.ui.order.detail.widget.OrderDetailCancelView
import com.norronor.category.ui.order.detail.widget.OrderDetailCloseView
import com.norronor.category.ui.order.detail.widget.OrderDetailCompleteView
import com.norronor.category.ui.order.detail.widget.OrderDetailWaitDeliveryView
import com.norronor.category.ui.order.detail.widget.OrderDetailWaitPayView
import com.norronor.category.ui.order.detail.widget.OrderDetailWaitReceiveView

class OrderDetailDelegate : CommonTitleBarDelegate() {

    // Reuses the binding already stored on the delegate, otherwise binds and stores it
    val viewBinding by lazy {
        viewBindingObj as OrderDetailActivityBinding?
            ?: OrderDetailActivityBinding.bind(content.getChildAt(0)).also { viewBindingObj = it }
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)

        setTitle(R.string.order_detail_title)

        // Neither refresh nor load-more can be started from this layout.
        viewBinding.smartRefreshLayout.setEnableRefresh(false)
        viewBinding.smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.order_detail_activity
    }

    /**
     * Copied from the latest order passed to setOrderDetail; null before the first call.
     */
    var orderTime: String? = null
    var categoryType: CategoryTypeEnum? = null

    fun setOrderDetail(orderDetail: OrderDetail) {
        orderTime = orderDetail.orderTime
        categoryType = CategoryTypeEnum.of(orderDetail.type)
        // Exactly one controller is created per call, chosen by the parsed state; a state that
        // matches none of the six listed cases shows the empty view instead.
        when (OrderStateEnum.of(orderDetail.state)) {
            // Stored so setPayType and setResidueTime can reach it; Wx is selected before the
            // detail is filled in.
            OrderStateEnum.WaitPay -> OrderDetailWaitPayView(this, R.id.root).also {
                waitPayView = it
                it.setPayType(PayTypeEnum.Wx)
                it.setOrderDetail(orderDetail)
            }
            OrderStateEnum.WaitDelivery -> OrderDetailWaitDeliveryView(this, R.id.root).also {
                it.setOrderDetail(orderDetail)
            }
            OrderStateEnum.WaitReceive -> OrderDetailWaitReceiveView(this, R.id.root).also {
                it.setOrderDetail(orderDetail)
            }
            OrderStateEnum.Complete -> OrderDetailCompleteView(this, R.id.root).also {
                it.setOrderDetail(orderDetail)
            }
            OrderStateEnum.Cancel -> OrderDetailCancelView(this, R.id.root).also {
                it.setOrderDetail(orderDetail)
            }
            OrderStateEnum.Closed -> OrderDetailCloseView(this, R.id.root).also {
                it.setOrderDetail(orderDetail)
            }
            else -> showLoadEmpty()
        }
    }

    /**
     * Assigned only in the WaitPay branch; other branches leave the earlier value in place.
     */
    private var waitPayView: OrderDetailWaitPayView? = null

    /**
     * Does nothing while waitPayView is null, that is before any WaitPay order has been shown.
     */
    fun setPayType(payType: PayTypeEnum) {
        waitPayView?.setPayType(payType)
    }

    fun setResidueTime(time: Long) {
        waitPayView?.setResidueTime(time)
    }
}
