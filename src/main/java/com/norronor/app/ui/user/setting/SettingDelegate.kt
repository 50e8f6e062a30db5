/*
 * Supplies the settings screen layout under a common title bar, sets the title and shows a fixed
 * version label instead of reading the version from the installed package.
 */
package com.norronor.app.ui.user.setting

import android.content.Intent
import com.xiangshuai.am.R
import com.selneren.app.databinding.SettingActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate

class SettingDelegate : CommonTitleBarDelegate() {

    private val viewBinding by bindingView<SettingActivityBinding>()

    override fun getContentLayoutId(): Int {
        return R.layout.setting_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.common_setting))
        viewBinding.tvVersionCode.text = "v1.0.2"
    }
}
