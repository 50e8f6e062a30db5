/*
 * Displays an order in the layout order_detail_layout_state_wait_delivery. setOrderDetail sends
 * the goods to a newly built OrderGoodsInfoView in flOrderGoodsInfo, then copies the receiver,
 * phone, combined address, order number and order time into the bound text views.
 */
package com.norronor.category.ui.order.detail.widget

import com.norronor.category.R
import com.norronor.category.api.responses.OrderDetail
import com.norronor.category.databinding.OrderDetailLayoutStateWaitDeliveryBinding
import com.norronor.category.ui.order.common.OrderGoodsInfoView
import library.common.framework.ui.activity.view.AppDelegate
import library.common.framework.ui.activity.view.ViewController

class OrderDetailWaitDeliveryView(appDelegate: AppDelegate, viewId: Int) :
    ViewController(appDelegate, viewId) {

    // Reuses the binding already stored on the controller, otherwise binds and stores it
    private val viewBinding by lazy {
        viewBindingObj as OrderDetailLayoutStateWaitDeliveryBinding?
            ?: OrderDetailLayoutStateWaitDeliveryBinding.bind(mView).also { viewBindingObj = it }
    }

    override fun getView(): Int {
        return R.layout.order_detail_layout_state_wait_delivery
    }

    fun setOrderDetail(orderDetail: OrderDetail) {
        // A separate OrderGoodsInfoView is constructed each time this runs, bound to
        // flOrderGoodsInfo via the app delegate.
        OrderGoodsInfoView(getAppDelegate(), R.id.flOrderGoodsInfo).setOrderGoodsInfo(orderDetail)
        viewBinding.tvReceiver.text = orderDetail.receiver
        viewBinding.tvPhone.text = orderDetail.receiverPhone
        // Parts are concatenated in the order province, city, region, street with no separator, so
        // A, B, C, D yields ABCD; any null part is rendered as null.
        viewBinding.tvAddress.text =
            "${orderDetail.province}${orderDetail.city}${orderDetail.region}${orderDetail.receiverAddress}"
        viewBinding.tvOrderNo.text = orderDetail.orderNo
        viewBinding.tvOrderTime.text = orderDetail.orderTime
    }
}
