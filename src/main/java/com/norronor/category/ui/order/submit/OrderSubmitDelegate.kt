/*
 * Drives the order-submit screen's views. initWidget reads the category type from the launching
 * intent, sets up the title bar and preselects WeChat pay. The title bar's background, text alpha,
 * back icon and status-bar mode then follow the scroll progress. Address, goods, pay amount and
 * pay-type selection are filled by the public setters from data the owner pushes in. initWidget
 * must run before setOrderPreview, because categoryType is lateinit and is assigned only there.
 */
package com.norronor.category.ui.order.submit

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.norronor.app.base.databinding.LayoutCommonBackTitleBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.util.ColorUtils
import com.norronor.app.base.util.PriceUtils
import com.norronor.category.R
import com.norronor.category.api.responses.AddressInfo
import com.norronor.category.api.responses.OrderPreview
import com.norronor.category.databinding.OrderSubmitActivityBinding
import com.norronor.category.model.enums.CategoryTypeEnum
import com.norronor.category.model.enums.PayTypeEnum
import com.norronor.category.ui.order.common.OrderGoodsInfoView

class OrderSubmitDelegate: NoTitleBarDelegate() {

    /**
     * Assigned only in initWidget from the "categoryType" extra; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categoryType: CategoryTypeEnum

    val viewBinding: OrderSubmitActivityBinding by binding()

    private val titleViewBinding: LayoutCommonBackTitleBinding by lazy { viewBinding.includeTitle }

    /**
     * Built on first use, so the goods view binds to R.id.llGoods only when setOrderPreview first
     * runs.
     */
    private val orderGoodsView: OrderGoodsInfoView by lazy { OrderGoodsInfoView(this, R.id.llGoods) }

    private fun initTitle() {
        fitCustomTitle(titleViewBinding.root)
        setLightMode(activity)
        titleViewBinding.tvTitle.setText(R.string.order_submit_submit)
        setScrollListener()
        // Starting at 0 gives a fully transparent title bar, a gray back icon and light mode
        // before any scrolling.
        setScrollPercent(0f)
    }

    private fun setScrollListener() {
        // The title view is handed to the scroll view as its reference view, and every reported
        // percent is passed straight to setScrollPercent.
        viewBinding.scrollView.setRefView(titleViewBinding.vTitle)
        viewBinding.scrollView.setScrollListener { _, percent ->
            setScrollPercent(percent)
        }
    }

    private fun setScrollPercent(percent: Float) {
        val ivBack = titleViewBinding.vBack
        // 背景处理
        if (percent > 0.5) {
            ivBack.setBackgroundResource(R.drawable.nav_white)
            setDarkMode(activity)
        } else {
            ivBack.setBackgroundResource(R.drawable.nav_gray)
            setLightMode(activity)
        }
        // Background and title text both take percent as their alpha, so the bar is invisible at 0
        // and grows more opaque as percent rises.
        titleViewBinding.root.setBackgroundColor(ColorUtils.changeAlpha(
            ContextCompat.getColor(activity,
                R.color.c_ffffff), percent)
        )
        titleViewBinding.tvTitle.setTextColor(ColorUtils.changeAlpha(
            ContextCompat.getColor(activity,
                R.color.c_333333), percent)
        )
    }

    override fun getContentLayoutId(): Int {
        return R.layout.order_submit_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        // The cast throws if the extra is missing or is not a CategoryTypeEnum.
        categoryType = intent.getSerializableExtra("categoryType") as CategoryTypeEnum
        initTitle()
        setPayType(PayTypeEnum.Wx)
    }

    fun setAddressInfo(info: AddressInfo?) {
        // A null address shows the tip and hides the address block entirely.
        if (info == null) {
            viewBinding.tvAddressTip.visibility = View.VISIBLE
            viewBinding.clAddress.visibility = View.GONE
        } else {
            viewBinding.tvAddressTip.visibility = View.GONE
            viewBinding.clAddress.visibility = View.VISIBLE
            viewBinding.tvReceiver.text = info.receiver
            viewBinding.tvPhone.text = info.phone
            // A null city or region becomes an empty string, and the parts are joined with no
            // separator, e.g. province "P", city null, region "R", address "A" gives "PRA".
            viewBinding.tvAddress.text = info.province + (info.city ?: "") + (info.region ?: "") + info.address
        }
    }

    fun setOrderPreview(orderPreview: OrderPreview) {
        orderGoodsView.setOrderGoodsInfo(orderPreview)

        // Integral-mall orders hide the pay-type row and show the amount with the integral unit;
        // nothing here makes that row visible again.
        if (categoryType == CategoryTypeEnum.IntegralMall) {
            viewBinding.llPayType.visibility = View.GONE
            viewBinding.tvFinalPayAmount.text = getString(R.string.goods_price_unit_integral, PriceUtils.format(orderPreview.payAmount))
        } else {
            viewBinding.tvFinalPayAmount.text = getString(R.string.goods_price_unit, PriceUtils.format(orderPreview.payAmount))
        }
    }

    fun setPayType(payType: PayTypeEnum) {
        // The chosen type's icon is disabled and the other one enabled; any other PayTypeEnum
        // value leaves both icons as they were.
        if (payType == PayTypeEnum.Wx) {
            viewBinding.ivPayWx.isEnabled = false
            viewBinding.ivPayAlipay.isEnabled = true
        } else if (payType == PayTypeEnum.Alipay) {
            viewBinding.ivPayWx.isEnabled = true
            viewBinding.ivPayAlipay.isEnabled = false
        }
    }
}
