/*
 * Confirms and pays for an order built either from a single item or from the shopping cart.
 * onCreate wires the click listeners and LiveData observers, then fires the preview and
 * default-address requests; all results come back through those observers. Two fields are shared
 * between listeners and observers: addressInfo, which gates submission, and payType, which picks
 * the payment SDK. A successful submit leads to a prepay request for Mall orders or an integral
 * payment for other categories. The final outcome of a WeChat or Alipay payment arrives on the
 * global PayStatusLiveData, which routes to the success screen or the order list.
 */
package com.norronor.category.ui.order.submit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.service.AlipayService
import com.norronor.app.base.service.PayStatus
import com.norronor.app.base.service.PayStatusLiveData
import com.norronor.app.base.service.WXService
import com.norronor.category.R
import com.norronor.category.api.requests.CartsOrdersRequest
import com.norronor.category.api.requests.CreateOrderRequest
import com.norronor.category.api.requests.GoodsOrdersRequest
import com.norronor.category.api.responses.AddressInfo
import com.norronor.category.model.AddressModel
import com.norronor.category.model.OrderModel
import com.norronor.category.model.enums.CategoryTypeEnum
import com.norronor.category.model.enums.OrderCreateTypeEnum
import com.norronor.category.model.enums.OrderStateEnum
import com.norronor.category.model.enums.PayTypeEnum
import com.norronor.category.ui.address.AddressListActivity
import com.norronor.category.ui.order.OrderActivity
import library.common.framework.logic.ViewModelProviders

class OrderSubmitActivity : BaseActivity<OrderSubmitDelegate>() {


    companion object {
        /**
         * Cart entry point: only "cartsOrder" is put, so goodsOrder resolves to null. The type
         * passed should be anything other than Direct, because preview() dereferences cartsOrder
         * with !! in that case.
         */
        @JvmStatic
        fun start(
            context: Context,
            type: OrderCreateTypeEnum,
            categoryType: CategoryTypeEnum,
            cartsOrder: CartsOrdersRequest
        ) {
            val intent = Intent(context, OrderSubmitActivity::class.java)
                .putExtra("orderType", type)
                .putExtra("categoryType", categoryType)
                .putExtra("cartsOrder", cartsOrder)
            context.startActivity(intent)
        }

        /**
         * Single-item entry point: only "goodsOrder" is put, so pair it with
         * OrderCreateTypeEnum.Direct, which makes preview() read goodsOrder with !!.
         */
        @JvmStatic
        fun start(
            context: Context,
            type: OrderCreateTypeEnum,
            categoryType: CategoryTypeEnum,
            goodsOrder: GoodsOrdersRequest
        ) {
            val intent = Intent(context, OrderSubmitActivity::class.java)
                .putExtra("orderType", type)
                .putExtra("categoryType", categoryType)
                .putExtra("goodsOrder", goodsOrder)
            context.startActivity(intent)
        }
    }

    /**
     * The cast to a non-null type throws on first access if the extra is missing, so every launch
     * must go through one of the start methods.
     */
    private val orderType by lazy { intent.getSerializableExtra("orderType") as OrderCreateTypeEnum }

    private val categoryType by lazy { intent.getSerializableExtra("categoryType") as CategoryTypeEnum }

    /**
     * Nullable cast: each launch supplies exactly one of goodsOrder and cartsOrder, and the other
     * stays null.
     */
    private val goodsOrder by lazy {
        intent.getSerializableExtra("goodsOrder") as GoodsOrdersRequest?
    }

    private val cartsOrder by lazy {
        intent.getSerializableExtra("cartsOrder") as CartsOrdersRequest?
    }

    private val orderModel by lazy { ViewModelProviders.of(this, OrderModel::class.java) }

    private val addressModel by lazy { ViewModelProviders.of(this, AddressModel::class.java) }

    private val alipayService by lazy {
        ViewModelProviders.of(
            this,
            AlipayService::class.java
        )
    }
    /**
     * 地址信息
     */
    var addressInfo: AddressInfo? = null

    /**
     * Defaults to WeChat and is changed only by the pay-type listener. It is read when the prepay
     * response arrives, not when the order is submitted.
     */
    private var payType = PayTypeEnum.Wx

    override fun getDelegateClass(): Class<OrderSubmitDelegate> {
        return OrderSubmitDelegate::class.java
    }

    /**
     * Listeners and observers are registered before preview() and queryDefaultAddress() send their
     * requests.
     */
    override fun onCreate() {
        super.onCreate()

        setCloseListener()
        setSubmitListener()
        setAddressListener()
        setChoosePayTypeListener()

        observePreviewLiveData()
        observeSubmitLiveData()
        observeDefaultAddressLivaData()
        observePrePayLiveData()
        observePayStatusLiveData()

        preview()
        queryDefaultAddress()
    }

    private fun observeDefaultAddressLivaData() {
        // Overwrites addressInfo with whatever the default-address result holds. A null result
        // leaves submission blocked until the user picks an address.
        observe(addressModel.defaultLiveData) {
            addressInfo = it?.data
            viewDelegate.setAddressInfo(it.data)
        }
    }

    private fun observePayStatusLiveData() {
        // Both Success and OnWay count as paid. Canceled opens the order list filtered to WaitPay,
        // because the order already exists by then. Failure and NetworkError keep the user on this
        // screen so they can retry.
        observe(PayStatusLiveData) {
            when (it) {
                PayStatus.Success, PayStatus.OnWay -> {
                    OrderSubmitSuccessActivity.start(this)
                    finish()
                }

                PayStatus.Canceled -> {
                    OrderActivity.start(this, OrderStateEnum.WaitPay)
                    finish()
                }

                PayStatus.Failure, PayStatus.NetworkError -> {

                }
            }
        }
    }

    private fun observePrePayLiveData() {
        // Non-Mall path. The progress shown at submit is still visible here because the submit
        // observer does not hide it for this category, so it is hidden now.
        observe(orderModel.integralOrderPayLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess()) {
                OrderSubmitSuccessActivity.start(this)
                finish()
            } else
                viewDelegate.showToast(it.msg)
        }

        // Mall path. The progress was already hidden in the submit observer. payType decides which
        // SDK receives the prepay data, and the payment result comes back through
        // PayStatusLiveData, not this observer.
        observe(orderModel.orderPrePayLiveData) {
            if (it.isSuccess()) {
                when (payType) {
                    PayTypeEnum.Wx -> {
                        val prePay = it.data!!

                        WXService.pay(
                            this,
                            prePay.prepayId,
                            prePay.packageValue,
                            prePay.nonceStr,
                            prePay.timeStamp,
                            prePay.sign,
                        )
                    }

                    PayTypeEnum.Alipay -> {
                        alipayService.pay(it.data!!.body, this)
                    }
                }
            } else
                viewDelegate.showToast(it.msg)
        }
    }

    private fun observePreviewLiveData() {
        // On failure, the error view offers a retry that simply calls preview() again.
        observe(orderModel.previewLiveData) {
            viewDelegate.hideLoadView()
            if (it.isSuccess()) {
                viewDelegate.setOrderPreview(it.data!!)
            } else
                viewDelegate.showLoadError(it.msg, false) {
                    preview()
                }
        }
    }

    private fun observeSubmitLiveData() {
        // Submit success with null data does nothing further. For Mall, the progress is hidden
        // before requesting prepay with payType.type. For other categories, integral payment is
        // requested and the progress stays up until its result arrives.
        observe(orderModel.submitLiveData) {
            if (it.isSuccess()) {
                val order = it.data
                if (order != null) {
                    if (categoryType == CategoryTypeEnum.Mall) {
                        viewDelegate.hideProgress()
                        orderModel.orderPay(categoryType, order.id, payType.type)
                    } else {
                        orderModel.integralOrderPay(categoryType, order.id)
                    }
                }
            } else {
                viewDelegate.hideProgress()
                viewDelegate.showToast(it.msg)
            }
        }
    }

    /**
     * Any orderType other than Direct takes the cart branch, so the matching extra must be present
     * or the !! throws.
     */
    private fun preview() {
        viewDelegate.getLoadHelper().showNavBack()
        viewDelegate.showLoadView()

        if (orderType == OrderCreateTypeEnum.Direct) {
            orderModel.preview(categoryType, goodsOrder!!)
        } else {
            orderModel.shoppingCartPreview(categoryType, cartsOrder!!)
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which the Activity Result API requires. A non-OK result is ignored and the previous address
     * is kept.
     */
    private val selectAddress =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult

            // Expects the address list screen to return a Parcelable "addressInfo" extra. A
            // missing intent or extra throws here.
            val addressInfo = it.data!!.getParcelableExtra<Parcelable>("addressInfo") as AddressInfo
            this.addressInfo = addressInfo
            viewDelegate.setAddressInfo(addressInfo)
        }

    private fun queryDefaultAddress() {
        addressModel.default_()
    }

    private fun setAddressListener() {
        viewDelegate.setOnClickListener(
            {
                selectAddress.launch(Intent(this, AddressListActivity::class.java))
            },
            R.id.vAddress
        )
    }

    private fun setChoosePayTypeListener() {
        viewDelegate.setOnClickListener({
            // Only vPayTypeWx and vPayTypeAlipay carry this listener, so any id other than the
            // WeChat view means Alipay.
            val pte = if (it.id == R.id.vPayTypeWx) PayTypeEnum.Wx else PayTypeEnum.Alipay
            payType = pte
            viewDelegate.setPayType(pte)
        }, R.id.vPayTypeWx, R.id.vPayTypeAlipay)
    }

    private fun setCloseListener() {
        viewDelegate.setOnClickListener({
            finish()
        }, R.id.v_left)
    }

    private fun setSubmitListener() {
        viewDelegate.setOnClickListener({
            // With no address chosen, no request is sent. Only a toast asks the user to add one.
            addressInfo?.let {
                viewDelegate.showProgress(null)
                val createOrderRequest = CreateOrderRequest(
                    it.province,
                    it.city,
                    it.region,
                    it.address,
                    it.receiver,
                    it.phone,
                    null
                )

                // Cart orders carry cartIds and specs. Direct orders carry goodsCode, specCode and
                // number, where number becomes 0 if goodsOrder is null.
                if (orderType == OrderCreateTypeEnum.Cart) {
                    createOrderRequest.cartIds = cartsOrder?.cartIds
                    createOrderRequest.specs = cartsOrder?.specs
                } else {
                    createOrderRequest.goodsCode = goodsOrder?.goodsCode
                    createOrderRequest.specCode = goodsOrder?.specCode
                    createOrderRequest.number = goodsOrder?.number ?: 0
                }

                orderModel.submit(orderType, categoryType, createOrderRequest)
            } ?: kotlin.run {
                viewDelegate.showToast(getString(R.string.order_submit_add_address))
            }

        }, R.id.btnSubmit)
    }
}
