/*
 * Drives the goods detail screen. It binds the inflated layout and fills the title bar, two image
 * banners, the price, the HTML description and the spec label from a GoodsDetail, then reacts to
 * scrolling and clicks. initWidget must run first, because it reads categoryType from the intent,
 * and setButtonView and every later price update branch on that value. showGoodsDetail wires the
 * share and spec clicks, and the spec dialog's callback writes checkedSpec, which is handed back
 * to the dialog each time it opens. Both banner facades are built lazily on first use and
 * registered as lifecycle observers of the hosting GoodsDetailActivity.
 */
package com.norronor.category.ui.goods.detail

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.norronor.app.base.api.responses.Banner
import com.norronor.app.base.banner.BannerAdapter
import com.norronor.app.base.banner.BannerFacade
import com.norronor.app.base.dialog.CommShareDialog
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.util.ColorUtils
import com.norronor.app.base.util.PriceUtils
import com.norronor.app.base.webview.WebViewUtils
import com.norronor.category.R
import com.norronor.category.api.responses.GoodsDetail
import com.norronor.category.api.responses.Spec
import com.norronor.category.databinding.GoodsDetailActivityBinding
import com.norronor.category.model.enums.CategoryTypeEnum
import com.norronor.category.ui.goods.detail.attr.GoodsAttributeDialog
import com.norronor.category.utils.ActivityNotifyUtils
import com.norronor.app.base.model.bean.ShareWXMiniBean
import com.norronor.app.base.service.WXService
import com.norronor.app.base.util.BitmapUtil

class GoodsDetailDelegate : NoTitleBarDelegate() {

    // region Properties

    // Reuses the binding cached on the delegate, binding the inflated content view on first access
    internal val viewBinding by lazy {
        viewBindingObj as GoodsDetailActivityBinding?
            ?: GoodsDetailActivityBinding.bind(content.getChildAt(0)).also { viewBindingObj = it }
    }
    private val titleViewBinding by lazy { viewBinding.includeTitle }

    /**
     * Built only when the first non-empty ad list arrives. The rectangle indicator and its bottom
     * margin are configured once here, before the facade is made. The host activity must be a
     * GoodsDetailActivity, since the facade is added to its lifecycle.
     */
    private val adBannerFacade by lazy {

        viewBinding.bannerAd.setIndicator(RectangleIndicator(activity))
        viewBinding.bannerAd.indicatorConfig.setMargins(
            IndicatorConfig.Margins(
                0, 0, 0,
                resources.getDimensionPixelSize(R.dimen.dp_5)
            )
        )
        BannerFacade(viewBinding.bannerAd, BannerAdapter(activity))
            .also { (activity as GoodsDetailActivity).lifecycle.addObserver(it) }
    }

    private val topBannerFacade by lazy {
        BannerFacade(viewBinding.banner, BannerAdapter(activity)).apply {

            // Position is zero-based, so the first page shows 1/N; for example, position 2 of 5
            // pages shows 3/5.
            setPageListener { position, _ ->
                viewBinding.tvBannerIndicator.text =
                    "${position + 1}/${this.totalCount()}"
            }
        }.also { (activity as GoodsDetailActivity).lifecycle.addObserver(it) }
    }

    /**
     * Set from the intent in initWidget; reading it earlier throws, so setButtonView and setPrice
     * depend on that order.
     */
    lateinit var categoryType: CategoryTypeEnum

    /**
     * Last spec chosen in the attribute dialog, or null when none is chosen; it is passed into the
     * dialog on every open.
     */
    var checkedSpec: Spec? = null

    // endregion Properties

    // region Override Functions

    override fun getContentLayoutId(): Int
        = R.layout.goods_detail_activity

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        // Must come before setButtonView below, which branches on this value.
        categoryType = intent.getSerializableExtra("type") as CategoryTypeEnum
        titleViewBinding.root.let(this::fitCustomTitle)
        setLightMode(activity)

        setButtonView()
        // Applies alpha 0 to the title bar and title text before any scroll event arrives.
        setScrollPercent(0f)
        setScrollListener()
    }

    // endregion Override Functions

    // region Function

    fun setCartNum(cartNum: Int) {
        // Zero or negative counts hide the badge.
        viewBinding.tvCartNum.visibility = if (cartNum > 0) View.VISIBLE else View.GONE
        viewBinding.tvCartNum.text = "$cartNum"
    }

    fun setServiceUnreadMsgCount(count: Int) {
        // Counts above 99 are capped in the badge, e.g. 150 shows 99+; the badge is visible only
        // for counts above zero.
        viewBinding.tvServiceNum.text = if (count < 100) "$count" else "99+"
        viewBinding.tvServiceNum.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    fun showGoodsDetail(goodsDetail: GoodsDetail) {
        titleViewBinding.tvTitle.text = goodsDetail.goodsName

        titleViewBinding.vLeft.setOnClickListener { activity.finish() }
        titleViewBinding.vRight.setOnClickListener {
            // Sharing proceeds only when startActivityByLoggedIn returns true.
            if (ActivityNotifyUtils.startActivityByLoggedIn(activity)) {
                showShareDialog(goodsDetail)
            }
        }

        titleViewBinding.ivRight.setImageResource(R.drawable.goods_detail_share_icon)

        topBannerFacade.setBannerList(goodsDetail.attachList)
        // A null attach list hides the page counter; otherwise the counter starts at page one, in
        // the same format the page listener uses.
        goodsDetail.attachList?.let {
            viewBinding.tvBannerIndicator.visibility = View.VISIBLE
            viewBinding.tvBannerIndicator.text = "1/${it.size}"
        } ?: run {

            viewBinding.tvBannerIndicator.visibility = View.GONE
        }

        viewBinding.tvGoodsTitle.text = goodsDetail.goodsName
        // The initial price is the goods minimum; choosing a spec later replaces it through the
        // dialog callback.
        goodsDetail.minPrice.setPrice()

        with(viewBinding.webView) {
            WebViewUtils.init(this)
            // buildHtml wraps the description into an HTML page loaded with no base URL; a null
            // description is passed as an empty string.
            loadDataWithBaseURL(
                null,
                WebViewUtils.buildHtml(null, goodsDetail.description ?: "", 0),
                "text/html",
                "utf-8",
                null
            )
        }
        setAdBannerList(goodsDetail.banners)

        goodsDetail.setAttributeShowListener()
    }

    // endregion Function

    // region Private Functions

    private fun setAdBannerList(bannerList: List<Banner>?) {

        // A null list and an empty list both hide the ad banner, and in that case the lazy ad
        // facade is never created.
        bannerList?.takeIf { it.isNotEmpty() }?.let {
            viewBinding.bannerAd.visibility = View.VISIBLE
            adBannerFacade.setBannerList(it)
        } ?: run {

            viewBinding.bannerAd.visibility = View.GONE
        }
    }

    private fun setButtonView() {
        // Mall goods get the buy label; every other category gets the exchange label.
        when (categoryType) {
            CategoryTypeEnum.Mall -> {

                getString(R.string.goods_detail_buy_now)
            }
            else -> {

                getString(R.string.goods_detail_exchange_now)
            }
        }.let { viewBinding.tvBuyNow.text = it }
    }

    /** 打开分享弹框 */
    private fun showShareDialog(detail: GoodsDetail) {
        CommShareDialog.show(activity as FragmentActivity).setClickListener {

            // Loads the cover as a bitmap scaled with CenterInside, then draws it onto a white
            // background before sharing it as a mini program card.
            Glide.with(activity)
                .asBitmap()
                .load(detail.cover)
                .apply(RequestOptions().transform(CenterInside()))
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {

                        BitmapUtil.drawableBitmapOnWhiteBg(activity, resource).let {
                            WXService.share(
                                activity,
                                ShareWXMiniBean(0, it, detail.id, detail.goodsName)
                            )

                            // Recycles the composited bitmap once the share call returns.
                            it.recycle()
                        }
                    }
                })

        }
    }

    private fun GoodsDetail.setAttributeShowListener() {
        // One listener covers the spec row, the add-to-cart button and the buy button. The clicked
        // view decides which bottom buttons the dialog shows, and the spec row gets both. Nothing
        // opens unless startActivityByLoggedIn returns true.
        setOnClickListener({ view ->
            if (ActivityNotifyUtils.startActivityByLoggedIn(activity)) {

                when (view.id) {
                    R.id.ll_specs -> GoodsAttributeDialog.BottomButton.CartAndBuyButton
                    R.id.tv_add_cart -> GoodsAttributeDialog.BottomButton.CartButton
                    R.id.tv_buy_now -> GoodsAttributeDialog.BottomButton.BuyButton
                    else -> GoodsAttributeDialog.BottomButton.CartAndBuyButton
                }.let { button ->

                    GoodsAttributeDialog.show(activity as FragmentActivity, categoryType, this, checkedSpec, button)
                        .setCallback {
                            // Stored so that reopening the dialog receives the current choice.
                            checkedSpec = it

                            val price: Double
                            val colorId: Int
                            val titleId: Int
                            val spec: String?
                            if (it != null) {

                                price = it.payPrice

                                colorId = R.color.c_666666
                                titleId = R.string.goods_detail_specs_selected
                                spec = it.displaySpec
                            } else {

                                // Clearing the spec falls back to the goods minimum price, the
                                // c_212121 label color and the select string, with no spec text.
                                price = this@setAttributeShowListener.minPrice

                                colorId = R.color.c_212121
                                titleId = R.string.goods_detail_specs_select
                                spec = null
                            }

                            price.setPrice()

                            viewBinding.tvSpecsLabel.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    colorId
                                )
                            )
                            viewBinding.tvSpecsLabel.setText(titleId)
                            viewBinding.tvSpecs.text = spec
                        }
                }
            }
        }, R.id.ll_specs, R.id.tv_add_cart, R.id.tv_buy_now)
    }

    /**
     * Formats the value with PriceUtils and writes it into the price views in the layout that
     * categoryType calls for.
     */
    private fun Double.setPrice() {

        val price = PriceUtils.format(this)
        if (categoryType == CategoryTypeEnum.Mall) {
            viewBinding.tvIntegralUnit.visibility = View.GONE

            // Mall prices that contain a decimal point are split. For a formatted 12.50, the main
            // view shows 12 and the decimal view shows .50. The early return keeps the shared
            // lines below from overwriting that split.
            if (price.indexOf(".") != -1) {

                viewBinding.tvGudiePrice.text = price.substring(0, price.indexOf("."))
                viewBinding.tvGuidePriceDecimal.text = ".${price.substring(price.indexOf(".") + 1, price.length)}"
                return
            }
        } else {
            // Non-Mall categories hide the currency sign and show the whole formatted value.
            viewBinding.tvRMB.visibility = View.GONE
        }

        // Reached by Mall prices without a point and by every other category; clearing the decimal
        // view removes any earlier split.
        viewBinding.tvGudiePrice.text = price
        viewBinding.tvGuidePriceDecimal.text = null
    }

    private fun setScrollListener() {
        // The title view is given to the scroll view as its reference, and the vertical percentage
        // the listener reports is used as the title alpha.
        viewBinding.scrollView.setRefView(titleViewBinding.vTitle)
        viewBinding.scrollView.setScrollListener { _, yPercentage ->
            setScrollPercent(yPercentage)
        }
    }

    /**
     * Applies the same alpha to the white title background and the title text color, so both
     * change together as the page scrolls.
     */
    private fun setScrollPercent(alpha: Float) {
        titleViewBinding.root
            .setBackgroundColor(
                ColorUtils.changeAlpha(
                    ContextCompat.getColor(activity, R.color.c_ffffff),
                    alpha
                )
            )

        titleViewBinding.tvTitle
            .setTextColor(
                ColorUtils.changeAlpha(
                    ContextCompat.getColor(activity, R.color.c_333333),
                    alpha
                )
            )
    }

    // endregion Private Functions
}
