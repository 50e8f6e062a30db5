/*
 * Supplies the About Us layout under a common title bar, sets its title from a string resource and
 * shows a fixed version label instead of reading the version from the installed package.
 */
package com.norronor.app.ui.user.setting.aboutus

import android.content.Intent
import com.xiangshuai.am.R
import com.selneren.app.databinding.AboutUsActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate

class AboutUsDelegate : CommonTitleBarDelegate() {

    val viewBinding by bindingView<AboutUsActivityBinding>()

    override fun getContentLayoutId(): Int {
        return R.layout.about_us_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(R.string.user_about_us)
        viewBinding.versionCodeView.text = "V1.0.2"
    }
}
