/*
 * Wraps the order and cart endpoints for screens, pairing each request with a private
 * MutableLiveData that is exposed only as read-only LiveData. A caller invokes a method such as
 * preview, submit or list, and the block it passes to launch, together with the matching mutable
 * holder, makes the API call. Observers then watch the public counterpart. Both preview methods
 * share one holder, so observers see whichever preview was posted last. Submitting a cart order
 * also refreshes the shared cart-count LiveData.
 */
package com.norronor.category.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.api.PageResponse
import com.norronor.app.base.framework.InfoResult
import com.norronor.category.api.CartApi
import com.norronor.category.api.OrderApi
import com.norronor.category.api.requests.CancelOrderRequest
import com.norronor.category.api.requests.CartsOrdersRequest
import com.norronor.category.api.requests.CreateOrderRequest
import com.norronor.category.api.requests.GoodsOrdersRequest
import com.norronor.category.api.responses.Order
import com.norronor.category.api.responses.OrderDetail
import com.norronor.category.api.responses.OrderPreview
import com.norronor.category.api.responses.OrderStateCount
import com.norronor.category.api.responses.PrePay
import com.norronor.category.model.enums.CategoryTypeEnum
import com.norronor.category.model.enums.OrderCreateTypeEnum
import com.norronor.category.model.enums.OrderStateEnum
import com.norronor.category.model.observable.CartNumberLiveData

class OrderModel : AppModel() {

    /**
     * The API proxies are built through create on first use, not when the model is constructed.
     */
    private val orderApi: OrderApi by lazy {
        create(OrderApi::class.java)
    }

    private val cartApi: CartApi by lazy {
        create(CartApi::class.java)
    }

    // 订单预览
    private val _previewLiveData = MutableLiveData<InfoResult<OrderPreview>>()
    val previewLiveData: LiveData<InfoResult<OrderPreview>> = _previewLiveData

    /**
     * apply returns the receiver, so the block yields the untouched response. When its data is
     * non-null, the category's state is copied onto the preview and onto every item.
     */
    fun preview(type: CategoryTypeEnum, body: GoodsOrdersRequest) = launch(_previewLiveData) {
        orderApi.preview(type.state, body).apply {
            data?.apply {
                this.type = type.state
                items.forEach { it.type = type.state }
            }
        }
    }

    /**
     * This sets the same state values as preview, but from a cart request, and writes into the
     * same _previewLiveData.
     */
    fun shoppingCartPreview(type: CategoryTypeEnum, body: CartsOrdersRequest) = launch(_previewLiveData) {
        orderApi.shoppingCartPreview(type.state, body).apply {
            data?.apply {
                this.type = type.state
                items.forEach { it.type = type.state }
            }
        }
    }

    // 提交(创建)订单
    private val _submitLiveData = MutableLiveData<InfoResult<Order>>()
    val submitLiveData: LiveData<InfoResult<Order>> = _submitLiveData

    /**
     * For Cart orders, the cart-create response is the block's result because apply returns it.
     * Inside, the cart count for the category is fetched and posted to CartNumberLiveData only
     * when that call succeeds. Any other order type goes straight to create, with no cart refresh.
     */
    fun submit(orderType: OrderCreateTypeEnum, categoryType: CategoryTypeEnum, body: CreateOrderRequest) = launch(_submitLiveData) {
        if (orderType == OrderCreateTypeEnum.Cart) orderApi.shoppingCartCreate(categoryType.state, body).apply {
            cartApi.cartNum(categoryType.state).apply { if (isSuccess) CartNumberLiveData.postValue(data) }
        } else orderApi.create(categoryType.state, body)

    }

    // 订单集合
    private val _orderListLiveData = MutableLiveData<InfoResult<PageResponse<Order>>>()
    val orderListLiveData: LiveData<InfoResult<PageResponse<Order>>> = _orderListLiveData

    /**
     * The state value and paging numbers are forwarded unchanged. For example, page 1 with size 10
     * requests exactly those values.
     */
    fun list(orderStateEnum: OrderStateEnum, pageNum: Int, pageSize: Int) = launch(_orderListLiveData) {
        orderApi.list(orderStateEnum.state, pageNum, pageSize)
    }

    // 订单详情
    private val _orderDetailLiveData = MutableLiveData<InfoResult<OrderDetail>>()
    val orderDetailLiveData: LiveData<InfoResult<OrderDetail>> = _orderDetailLiveData

    fun detail(id: String) = launch(_orderDetailLiveData) {
        orderApi.detail(id)
    }

    // 订单取消
    private val _cancelLiveData = MutableLiveData<InfoResult<Boolean>>()
    val cancelLiveData: LiveData<InfoResult<Boolean>> = _cancelLiveData

    fun cancel(id: String) = launch(_cancelLiveData) {
        // Only the order id comes from the caller; the request's second argument is fixed here.
        orderApi.cancel(CancelOrderRequest(id, ""))
    }

    // 订单确认收货
    private val _receiveLiveData = MutableLiveData<InfoResult<*>>()
    /**
     * The payload type is left open, because only the InfoResult itself is exposed.
     */
    val receiveLiveData: LiveData<InfoResult<*>> = _receiveLiveData

    fun receive(id: String) = launch(_receiveLiveData) {
        orderApi.receive(id)
    }

    // 积分订单支付
    private val _integralOrderPayLiveData = MutableLiveData<InfoResult<*>>()
    val integralOrderPayLiveData: LiveData<InfoResult<*>> = _integralOrderPayLiveData

    fun integralOrderPay(type: CategoryTypeEnum, orderId: String) = launch(_integralOrderPayLiveData) {
        orderApi.integralOrderPay(type.state, orderId)
    }

    // 获得订单支付参数
    private val _orderPrePayLiveData = MutableLiveData<InfoResult<PrePay>>()
    val orderPrePayLiveData: LiveData<InfoResult<PrePay>> = _orderPrePayLiveData

    /**
     * payType is passed through as given. The PrePay result carries the parameters needed to pay
     * the order.
     */
    fun orderPay(type: CategoryTypeEnum, orderId: String, payType: String) = launch(_orderPrePayLiveData) {
        orderApi.orderPay(type.state, orderId, payType)
    }

    // 获取各个状态订单数量
    private val _orderStateCountLiveData = MutableLiveData<InfoResult<OrderStateCount>>()
    val orderStateCountLiveData: LiveData<InfoResult<OrderStateCount>> = _orderStateCountLiveData

    /**
     * This takes no arguments and loads one OrderStateCount covering the order states.
     */
    fun orderStateCount() = launch(_orderStateCountLiveData) {
        orderApi.orderStateCount()
    }
}
