/*
 * Builds the activity's view layer from the choose_goods_activity layout and exposes its views
 * through viewBinding. Each time the screen is shown, it fits the search row as the custom title
 * and sets light mode.
 */
package com.norronor.app.ui.note.publish.essay.choose.goods

import android.content.Intent
import android.view.View
import com.xiangshuai.am.R
import com.selneren.app.databinding.ChooseGoodsActivityBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class ChooseGoodsDelegate : NoTitleBarDelegate() {
    val viewBinding: ChooseGoodsActivityBinding by bindingDelegate()

    override fun getContentLayoutId(): Int {
        return R.layout.choose_goods_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        init()
    }

    override fun onShow() {
        super.onShow()
        fitCustomTitle(viewBinding.llSearch)
        setLightMode(activity)
    }

    private fun init() {
        // The clear-search control starts hidden. setSearchVisible switches it between VISIBLE and
        // GONE, so while it is hidden it takes no layout space.
        setSearchVisible(false)
    }

    fun setSearchVisible(visible: Boolean) {
        viewBinding.vClearSearch.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
