/*
 * Sets the success screen's title and fills its banner carousel with lists pushed in by the
 * hosting activity. The BannerFacade is created lazily on the first setBannerList call. That first
 * access adds the rectangle indicator and its bottom margin, and registers the facade as a
 * lifecycle observer of the activity.
 */
package com.norronor.category.ui.order.submit

import android.content.Intent
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.norronor.app.base.api.responses.Banner
import com.norronor.app.base.banner.BannerAdapter
import com.norronor.app.base.banner.BannerFacade
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.category.R
import com.norronor.category.databinding.OrderSubmitSuccessActivityBinding

class OrderSubmitSuccessDelegate: CommonTitleBarDelegate() {

    val viewBinding: OrderSubmitSuccessActivityBinding by binding()

    /**
     * Indicator setup runs once, on first access; the dp_8 value becomes the indicator's bottom
     * margin.
     */
    private val bannerFacade: BannerFacade by lazy {
        viewBinding.banner.setIndicator(RectangleIndicator(activity))
        val indicatorConfig = viewBinding.banner.indicatorConfig
        indicatorConfig.setMargins(IndicatorConfig.Margins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.dp_8)))
        val facade = BannerFacade(viewBinding.banner, BannerAdapter(activity))
        (activity as OrderSubmitSuccessActivity).lifecycle.addObserver(facade)
        facade
    }

    override fun getContentLayoutId(): Int {
        return R.layout.order_submit_success_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(R.string.order_submit_wait_write_off_title)
    }


    /**
     * The list, which may be null, is passed to the facade unchanged.
     */
    fun setBannerList(list: List<Banner>?) {
        bannerFacade.setBannerList(list)
    }
}
