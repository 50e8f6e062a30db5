/*
 * Shows one order's detail screen and runs its cancel, confirm-receipt and pay actions. Every load
 * goes through query, then orderModel.detail, then the orderDetailLiveData observer, which either
 * polls again, cancels an unpaid order whose time has run out, or renders the order and binds the
 * bottom buttons for its state. A successful cancel or receive sets awaitingStateChange and
 * reloads, and the observer keeps reloading every 500 ms until the state differs from
 * currentState. Payment runs from orderContinuePay through the pre-pay results to WeChat or
 * Alipay, then the shared PayStatusLiveData. uiHandler carries both the polling and the one-second
 * countdown.
 */
package com.norronor.category.ui.order.detail

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.service.AlipayService
import com.norronor.app.base.service.PayStatus
import com.norronor.app.base.service.PayStatusLiveData
import com.norronor.app.base.service.WXService
import com.norronor.app.base.util.DateUtil
import com.norronor.app.base.util.StringUtil
import com.norronor.category.R
import com.norronor.category.api.responses.OrderDetail
import com.norronor.category.api.responses.PrePay
import com.norronor.category.model.OrderModel
import com.norronor.category.model.enums.CategoryTypeEnum
import com.norronor.category.model.enums.OrderStateEnum
import com.norronor.category.model.enums.PayTypeEnum
import com.norronor.category.model.observable.OrderStateLiveData
import com.norronor.category.ui.order.submit.OrderSubmitSuccessActivity
import library.common.framework.logic.ViewModelProviders

class OrderDetailActivity : BaseActivity<OrderDetailDelegate>() {
    companion object {
        /*订单ID*/
        private const val KEY_ID = "id"

        /**
         * The id extra is required, because the lazy id property uses !! and is first read by the
         * initial query in onCreate.
         */
        @JvmStatic
        fun start(context: Context, id: String) {
            val intent = Intent(context, OrderDetailActivity::class.java)
                    .putExtra(KEY_ID, id)
            context.startActivity(intent)
        }
    }

    /**
     * State of the last rendered order, or WaitPay just before an automatic cancel; while it is
     * null, no transition is posted to OrderStateLiveData.
     */
    private var currentState: OrderStateEnum? = null
    /**
     * True from a successful cancel or receive until a reload returns a state other than
     * currentState.
     */
    private var awaitingStateChange = false
    private val orderModel by lazy {
        ViewModelProviders.of(this, OrderModel::class.java)
    }
    private val alipayService by lazy {
        ViewModelProviders.of(this, AlipayService::class.java)
    }
    /**
     * Defaults to WeChat and is changed only by the pay-type views bound in the WaitPay state.
     */
    private var payType = PayTypeEnum.Wx

    private val id by lazy { intent.getStringExtra(KEY_ID)!! }
    /**
     * Posts to the main thread, so the polling and countdown callbacks can touch the views
     * directly.
     */
    private val uiHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun getDelegateClass(): Class<OrderDetailDelegate> {
        return OrderDetailDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()

        observeOrderDetailLiveData()
        observeCancelLiveData()
        observeReceiveLiveData()
        observePrePayLiveData()
        observePayStatusLiveData()
        setOnRefreshListener()

        query(true)
    }

    override fun onDestroy() {
        // Drops the pending 500 ms polls and countdown ticks so that none of them queries or
        // cancels after the screen is gone.
        uiHandler.removeCallbacksAndMessages(null)

        super.onDestroy()
    }

    /**
     * 设置下拉刷新监听
     */
    private fun setOnRefreshListener() {
        viewDelegate.viewBinding.smartRefreshLayout.setOnRefreshListener {
            query(true)
        }
    }

    /**
     * 订单取消结果回调
     */
    private fun observeCancelLiveData() {
        observe(orderModel.cancelLiveData) {
            // Cancel counts as done only when the call succeeds and its data is true; the progress
            // view then stays up until the reload settles.
            if (it.isSuccess() && it.data == true) {
                awaitingStateChange = true
                query(true)
            } else {
                viewDelegate.hideProgress()
                viewDelegate.showToast(getString(R.string.order_cancel_error))
            }
        }
    }

    /**
     * 订单详情
     */
    private fun observeOrderDetailLiveData() {
        observe(orderModel.orderDetailLiveData) {
            viewDelegate.hideLoadView()
            // Ends the pull-to-refresh animation with the result's success flag, whether or not
            // this load was started by a pull.
            viewDelegate.viewBinding.smartRefreshLayout.finishRefresh(it.isSuccess())

            if (it.isSuccess()) {
                // After an action, the same state as before the reload means the server has not applied the last action
                // yet, so poll again after 500 ms; this holds the progress view open until the
                // state changes and leaves the screen unrendered meanwhile.
                if (awaitingStateChange && currentState == OrderStateEnum.of((it.data as? OrderDetail)?.state)) {
                    uiHandler.postDelayed({ query(true) }, 500)
                } else {
                    awaitingStateChange = false
                    // Remaining pay time for the order time; zero or less means the unpaid order
                    // has expired.
                    val residueTime = DateUtil.compareDateAndCountDownTime((it.data as? OrderDetail)?.orderTime)
                    val ose = OrderStateEnum.of((it.data as? OrderDetail)?.state)

                    // For an expired unpaid order, currentState is set to WaitPay before
                    // cancelling. When the cancel succeeds, the reload returns Cancel and
                    // currentState is not null, so [WaitPay, Cancel] is posted even if this was
                    // the first load.
                    if (ose == OrderStateEnum.WaitPay && residueTime <= 0) {
                        currentState = OrderStateEnum.WaitPay

                        orderModel.cancel(id)
                    } else {
                        viewDelegate.hideProgress()

                        /*给SKU数据添加经销商ID*/
                        (it.data as? OrderDetail)?.items?.forEach { goods ->
                            goods.distributorId = (it.data as? OrderDetail)?.distributorId
                        }
                        viewDelegate.setOrderDetail(it.data!!)

                        /*已有订单状态时，订单进入取消、关闭或完成状态则通知状态变化*/
                        if (currentState != null) {
                            // Posts a [previous, new] pair only for Cancel, Closed or Complete;
                            // for example, confirming receipt from WaitReceive posts [WaitReceive,
                            // Complete].
                            when (OrderStateEnum.of((it.data as? OrderDetail)?.state)) {
                                OrderStateEnum.Cancel -> OrderStateLiveData.postValue(arrayOf(currentState!!, OrderStateEnum.Cancel))
                                OrderStateEnum.Closed -> OrderStateLiveData.postValue(arrayOf(currentState!!, OrderStateEnum.Closed))
                                OrderStateEnum.Complete -> OrderStateLiveData.postValue(arrayOf(currentState!!, OrderStateEnum.Complete))
                                else -> {}
                            }
                        }

                        // currentState is replaced only here, after the notification, so the
                        // posted pair above still holds the previous state.
                        setBottomButtonListener(it.data!!)
                    }
                }
            } else {
                viewDelegate.hideProgress()
                // The error view's retry runs the same full query with the progress view.
                viewDelegate.showLoadError(it.msg) {
                    query(true)
                }
            }
        }
    }

    private fun observePayStatusLiveData() {
        // PayStatusLiveData is a shared object, so this observer receives results of the WeChat or
        // Alipay payment started from this screen.
        observe(PayStatusLiveData) {
            // Success and OnWay both go to the success screen and close this one; Failure only
            // shows a toast, and NetworkError and Canceled leave the screen as it is.
            if (it == PayStatus.Success || it == PayStatus.OnWay) {
                OrderSubmitSuccessActivity.start(this)
                finish()
            } else if (it == PayStatus.Failure) {
                viewDelegate.showToast(getString(R.string.order_submit_pay_error_title))
            } else if (it == PayStatus.NetworkError) {
            } else if (it == PayStatus.Canceled) {
            }
        }
    }

    /**
     * 获取预支付订单结果回调
     */
    private fun observePrePayLiveData() {
        // Integral orders are paid by the server call alone, so success goes straight to the
        // success screen.
        observe(orderModel.integralOrderPayLiveData) {
            viewDelegate.hideProgress()

            if (it.isSuccess()) {
                OrderSubmitSuccessActivity.start(this)
                finish()
            } else {
                viewDelegate.showToast(it.msg)
            }
        }

        // The pre-pay data is cast to PrePay and handed to the SDK for the payType held when the
        // result arrives: WeChat takes the signed fields, Alipay takes the body.
        observe(orderModel.orderPrePayLiveData) {
            if (it.isSuccess()) {
                when (payType) {
                    PayTypeEnum.Wx -> {
                        (it.data!! as PrePay).let {
                            WXService.pay(this, it.prepayId, it.packageValue,
                                    it.nonceStr, it.timeStamp, it.sign)
                        }
                    }
                    PayTypeEnum.Alipay -> {
                        (it.data!! as PrePay).let { alipayService.pay(it.body, this) }
                    }
                    else -> {}
                }
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    /**
     * 确认收货回调
     */
    private fun observeReceiveLiveData() {
        observe(orderModel.receiveLiveData) {
            if (it.isSuccess()) {
                awaitingStateChange = true
                query(true)
            } else {
                viewDelegate.hideProgress()
                viewDelegate.showToast(StringUtil.emptyOrDefault(it.msg, getString(R.string.order_receive_error)))
            }
        }
    }

    /**
     * 继续支付
     */
    private fun orderContinuePay(orderId: String) {
        // Mall orders send the chosen pay type's code, integral orders send no pay type, and other
        // category types do nothing.
        when (viewDelegate.categoryType) {
            CategoryTypeEnum.Mall -> {
                viewDelegate.hideProgress()
                orderModel.orderPay(CategoryTypeEnum.Mall, orderId, payType.type)
            }
            CategoryTypeEnum.IntegralMall -> orderModel.integralOrderPay(CategoryTypeEnum.IntegralMall, orderId)
            else -> {}
        }
    }

    private fun query(showProgress: Boolean) {
        if (showProgress) viewDelegate.showProgress(null, true)
        orderModel.detail(id)
    }

    private fun setBottomButtonListener(orderDetail: OrderDetail) {
        // Recording the state here is what lets the next reload detect a change after cancel or
        // receive.
        currentState = OrderStateEnum.of(orderDetail.state)
        when (currentState) {
            /*WaitPay待付款*/
            OrderStateEnum.WaitPay -> {
                // Starts the one-second countdown for the unpaid order.
                startPostResidueTime()
                viewDelegate.setOnClickListener({ showCancelDialog() }, R.id.btnCancel)
                viewDelegate.setOnClickListener({ orderContinuePay(orderDetail.id) }, R.id.btnPay)
                // One listener serves both pay-type views; any id other than the WeChat view
                // selects Alipay.
                viewDelegate.setOnClickListener({ v ->
                    payType = if (v.id == R.id.vPayTypeWx) PayTypeEnum.Wx else PayTypeEnum.Alipay
                    viewDelegate.setPayType(payType)
                }, R.id.vPayTypeWx, R.id.vPayTypeAlipay)
            }
            /*WaitDelivery 待发货*/
            OrderStateEnum.WaitDelivery -> {
                viewDelegate.setOnClickListener({ showCancelDialog() }, R.id.btnCancel)
            }
            /*WaitReceive 待收货*/
            OrderStateEnum.WaitReceive -> {
                viewDelegate.setOnClickListener({ showReceiveDialog() }, R.id.btnReceive)
            }
            /*Complete待评价*/
            OrderStateEnum.Closed, OrderStateEnum.Complete -> {
                viewDelegate.setOnClickListener({}, R.id.btnDelete)
            }
            else -> {}
        }
    }

    private fun showCancelDialog() {
        ConfirmDialog
                .show(this)
                .setTitle(getString(R.string.common_confirm_tip_title))
                .setMessage(getString(R.string.order_cancel_order_confirm_tips))
                .setCancelText(getString(R.string.common_cancel))
                .setConfirmText(getString(R.string.common_ok))
                .setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismissAllowingStateLoss()
                    }

                    override fun onConfirm(dialog: DialogFragment) {
                        dialog.dismissAllowingStateLoss()
                        // The progress view stays up until the cancel result or the following
                        // reload hides it.
                        viewDelegate.showProgress(null)
                        orderModel.cancel(id)
                    }
                })
    }

    private fun showReceiveDialog() {
        ConfirmDialog
                .show(this)
                .setTitle(getString(R.string.common_confirm_tip_title))
                .setMessage(getString(R.string.order_receive_confirm_tips))
                .setCancelText(getString(R.string.common_cancel))
                .setConfirmText(getString(R.string.common_ok))
                .setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismissAllowingStateLoss()
                    }

                    override fun onConfirm(dialog: DialogFragment) {
                        dialog.dismissAllowingStateLoss()
                        // The progress view stays up until the receive result or the following
                        // reload hides it.
                        viewDelegate.showProgress(null)
                        orderModel.receive(id)
                    }
                })
    }

    /**
     * Every second, the remaining time is recomputed from the order time held by the view
     * delegate. While time is left, the display is updated and the next tick is scheduled. At zero
     * or below, one cancel is sent and the chain stops; its result then goes through
     * observeCancelLiveData.
     */
    private fun startPostResidueTime() {
        uiHandler.postDelayed({
            /*订单结算时间*/
            val residueTime = DateUtil.compareDateAndCountDownTime(viewDelegate.orderTime)
            if (residueTime > 0) {
                viewDelegate.setResidueTime(residueTime)
                startPostResidueTime()
            } else {
                orderModel.cancel(id)
            }
        }, 1000)
    }
}
