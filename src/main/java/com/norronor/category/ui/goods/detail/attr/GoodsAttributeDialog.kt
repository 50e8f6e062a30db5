/*
 * Presents a goods spec picker as a dialog whose view logic lives in GoodsAttributeDelegate,
 * created through show with its inputs packed into fragment arguments. On creation it sets its
 * size with bottom gravity, wires the close, add-to-cart and buy-now clicks, then hands the goods
 * detail to the delegate. Both purchase clicks read the checked spec and quantity from the
 * delegate: add-to-cart passes them to the hosting GoodsDetailActivity, and buy-now opens
 * OrderSubmitActivity for a direct order. A separate optional callback can be set and fired
 * through doCall.
 */
package com.norronor.category.ui.goods.detail.attr

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.norronor.app.base.framework.BaseDialog
import com.norronor.category.R
import com.norronor.category.api.requests.GoodsOrdersRequest
import com.norronor.category.api.responses.GoodsDetail
import com.norronor.category.api.responses.Spec
import com.norronor.category.model.enums.CategoryTypeEnum
import com.norronor.category.model.enums.OrderCreateTypeEnum
import com.norronor.category.ui.goods.detail.GoodsDetailActivity
import com.norronor.category.ui.order.submit.OrderSubmitActivity

import java.io.Serializable

class GoodsAttributeDialog : BaseDialog<GoodsAttributeDelegate>() {
    companion object {
        const val TAG = "GoodsAttributeDialog"

        fun show(
            host: FragmentActivity,
            type: CategoryTypeEnum,
            goodsDetail: GoodsDetail,
            spec: Spec?,
            bottomButton: BottomButton
        ): GoodsAttributeDialog {
            // Arguments are set before show so the lazy properties can read them once the fragment
            // is created, and the instance is returned so callers can attach a callback.
            return GoodsAttributeDialog().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putSerializable("type", type)
                    bundle.putParcelable("goodsDetail", goodsDetail)
                    bundle.putParcelable("spec", spec)
                    bundle.putSerializable("bottomButton", bottomButton)
                }
            }.also {
                it.show(host.supportFragmentManager, TAG)
            }
        }
    }

    /**
     * Read on first use, and throws if the arguments or the goodsDetail entry are missing.
     */
    private val goodsDetail by lazy { requireArguments().getParcelable<GoodsDetail>("goodsDetail")!! }
    private val categoryType by lazy { requireArguments().getSerializable("type") as CategoryTypeEnum }
    private var callback: ((Spec?) -> Unit)? = null

    fun setCallback(callback: (Spec?) -> Unit) { this.callback = callback }

    /**
     * Does nothing when no callback has been set.
     */
    fun doCall(spec: Spec?) { callback?.invoke(spec) }

    private fun setCloseListener() {
        viewDelegate.setOnClickListener(View.OnClickListener {
            dismissAllowingStateLoss()
        }, R.id.fl_close)
    }

    private fun setAddCartListener() {
        // Requires the host to be a GoodsDetailActivity and a spec to be checked, because both the
        // cast and the !! throw otherwise.
        viewDelegate.setOnClickListener(View.OnClickListener {
            (activity as GoodsDetailActivity).addCart(
                viewDelegate.getCheckedSpec()!!,
                viewDelegate.getNumber()
            )
            dismissAllowingStateLoss()
        }, R.id.tv_add_cart)
    }

    private fun setBuyListener() {
        viewDelegate.setOnClickListener(View.OnClickListener {
            // With no spec checked the click is ignored and the dialog stays open; otherwise the
            // order request carries the spec's goods and spec codes plus the chosen quantity.
            viewDelegate.getCheckedSpec()?.let { spec ->
                OrderSubmitActivity.start(
                    requireActivity(),
                    OrderCreateTypeEnum.Direct,
                    categoryType,
                    GoodsOrdersRequest(
                        spec.goodsCode,
                        spec.specCode,
                        viewDelegate.getNumber()
                    )
                )
                dismissAllowingStateLoss()
            }
        }, R.id.tv_buy_now)
    }

    /**
     * Serializable so show can store the choice with putSerializable.
     */
    sealed class BottomButton : Serializable {
        object CartButton : BottomButton()
        object BuyButton : BottomButton()
        object CartAndBuyButton : BottomButton()
    }

    override fun getDelegateClass() = GoodsAttributeDelegate::class.java

    override fun onCreate() {
        super.onCreate()
        setPercent(1f, 0.7f, Gravity.BOTTOM)
        setCloseListener()
        setAddCartListener()
        setBuyListener()
        viewDelegate.setGoodsDetail(goodsDetail)
    }

}
