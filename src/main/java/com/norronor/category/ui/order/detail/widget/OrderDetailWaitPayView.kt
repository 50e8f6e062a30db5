/*
 * Shows an order awaiting payment in order_detail_layout_state_wait_pay. Besides the goods summary
 * and the receiver and order text, it shows a countdown and, for Mall orders only, a row for
 * choosing the payment method. setPayType marks the chosen method by disabling its icon and
 * enabling the other one. setResidueTime can be called again later to refresh the countdown text.
 */
package com.norronor.category.ui.order.detail.widget

import android.view.View
import com.norronor.app.base.util.DateUtil
import com.norronor.category.R
import com.norronor.category.api.responses.OrderDetail
import com.norronor.category.databinding.OrderDetailLayoutStateWaitPayBinding
import com.norronor.category.model.enums.CategoryTypeEnum
import com.norronor.category.model.enums.PayTypeEnum
import com.norronor.category.ui.order.common.OrderGoodsInfoView
import library.common.framework.ui.activity.view.AppDelegate
import library.common.framework.ui.activity.view.ViewController

class OrderDetailWaitPayView(appDelegate: AppDelegate, viewId: Int) :
    ViewController(appDelegate, viewId) {

    // Reuses the binding already stored on the controller, otherwise binds and stores it
    private val viewBinding by lazy {
        viewBindingObj as OrderDetailLayoutStateWaitPayBinding?
            ?: OrderDetailLayoutStateWaitPayBinding.bind(mView).also { viewBindingObj = it }
    }

    override fun getView(): Int {
        return R.layout.order_detail_layout_state_wait_pay
    }

    fun setOrderDetail(orderDetail: OrderDetail) {
        OrderGoodsInfoView(getAppDelegate(), R.id.flOrderGoodsInfo).setOrderGoodsInfo(orderDetail)
        viewBinding.tvReceiver.text = orderDetail.receiver
        viewBinding.tvPhone.text = orderDetail.receiverPhone
        viewBinding.tvAddress.text = "${orderDetail.province}${orderDetail.city}${orderDetail.region}${orderDetail.receiverAddress}"
        viewBinding.tvOrderNo.text = orderDetail.orderNo
        viewBinding.tvOrderTime.text = orderDetail.orderTime
        // The value from DateUtil.compareDateAndCountDownTime goes through setResidueTime, so
        // anything zero or below shows as 00:00:00.
        setResidueTime(DateUtil.compareDateAndCountDownTime(orderDetail.orderTime))
        // The payment row is GONE for every category except Mall, so it takes no space.
        viewBinding.llPayType.visibility = if (CategoryTypeEnum.of(orderDetail.type) == CategoryTypeEnum.Mall) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setPayType(payType: PayTypeEnum) {
        // The chosen method's icon is disabled and the other enabled, e.g. Alipay leaves ivPayWx
        // enabled and ivPayAlipay disabled; any other value changes neither icon.
        when (payType) {
            PayTypeEnum.Wx -> {
                viewBinding.ivPayWx.isEnabled = false
                viewBinding.ivPayAlipay.isEnabled = true
            }
            PayTypeEnum.Alipay -> {
                viewBinding.ivPayWx.isEnabled = true
                viewBinding.ivPayAlipay.isEnabled = false
            }
            else -> {}
        }
    }

    /**
     * Positive values are formatted by DateUtil.formatHourMinSecond; zero or negative values show
     * 00:00:00.
     */
    fun setResidueTime(time: Long) {
        viewBinding.tvResidueTime.text =
            if (time > 0) DateUtil.formatHourMinSecond(time) else "00:00:00"
    }
}
