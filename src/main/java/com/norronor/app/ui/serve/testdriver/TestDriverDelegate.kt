/*
 * Supplies the test driver layout and binding; on init it fits the search bar as the custom title
 * area and applies light mode.
 */
package com.norronor.app.ui.serve.testdriver

import android.content.Intent
import com.xiangshuai.am.R
import com.selneren.app.databinding.TestDriverActivityBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class TestDriverDelegate: NoTitleBarDelegate() {

    val viewBinding: TestDriverActivityBinding by bindingView()

    override fun getContentLayoutId(): Int
        = R.layout.test_driver_activity

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        fitCustomTitle(viewBinding.vSearch)
        setLightMode(activity)
    }

}
