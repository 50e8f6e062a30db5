/*
 * Fills the account-and-security layout from a `SecurityInfo`. It sets the title, then writes
 * nickname, masked phone and WeChat name. For real-name, driver licence and WeChat it turns each
 * boolean flag into a status label, and sets the label's enabled state to match.
 */
package com.norronor.app.ui.user.setting.account

import android.content.Intent
import android.view.View
import com.xiangshuai.am.R
import com.selneren.app.databinding.AccountSafetyActivityBinding
import com.norronor.app.api.responses.SecurityInfo
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.util.StringUtil

/**
 * 描述　:账户与安全
 */
class AccountSafetyDelegate : CommonTitleBarDelegate() {

    // 优先复用已缓存的绑定对象，否则绑定内容视图并缓存
    val viewBinding: AccountSafetyActivityBinding by lazy {
        (viewBindingObj as AccountSafetyActivityBinding?)
            ?: AccountSafetyActivityBinding.bind(content.getChildAt(0)).apply {
                viewBindingObj = this
            }
    }
    
    /**
     * This layout is expected to be the first child of `content`, which is the view the binding
     * binds to.
     */
    override fun getContentLayoutId(): Int = R.layout.account_safety_activity

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.user_setting_account_and_safety))
    }

    /**
     * 展示账户数据
     */
    fun setAccountSecurityInfo(info: SecurityInfo?) {
        // A null info leaves every view unchanged.
        info?.let {
            viewBinding.nickNameText.text = info.nickName
            // The raw phone number is never shown; it goes through `StringUtil.hideMobile` first.
            viewBinding.phoneText.text = StringUtil.hideMobile(info.phone)
            viewBinding.weiXinNameText.text = info.wechatAccount

            //实名认证结果
            viewBinding.realAuthText.text = if (info.realAuth) {
                getString(R.string.user_setting_authenticationed)
            } else {
                getString(R.string.user_setting_unauthentication)
            }
            // The enabled state follows the flag, so the label's enabled and disabled appearance
            // tracks authentication status.
            viewBinding.realAuthText.isEnabled = info.realAuth
            //驾驶执照认证结果
            viewBinding.driverAuthText.text = if (info.driverLicense) {
                getString(R.string.user_setting_authenticationed)
            } else {
                getString(R.string.user_setting_unauthentication)
            }
            viewBinding.driverAuthText.isEnabled = info.driverLicense

            //微信绑定结果
            viewBinding.weiXinAuthText.isEnabled = info.bindWechat
            viewBinding.weiXinAuthText.text = if (info.bindWechat) {
                getString(R.string.user_setting_authenticationed)
            } else {
                // An unbound WeChat account uses a different resource, `noauthentication`, than
                // the unauthenticated label used for real-name and driver.
                getString(R.string.user_setting_noauthentication)
            }
            // The container is hidden when WeChat is not bound, so the label set above is only
            // visible when it reads as bound.
            viewBinding.weiXinContainer.visibility = if (info.bindWechat) View.VISIBLE else View.GONE
        }
    }
}
