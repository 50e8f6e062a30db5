/*
 * Shows the account and security summary and links to the screens that change it. `onCreate` sets
 * up observers and click listeners, then asks `SecurityModel` for security info. A successful
 * response in `accountSecurityInfoLiveData` is handed to the delegate for display. Any change
 * posted to `IdCardAuthLiveData` or `DriverAuthLiveData` runs the query again. The ID card and
 * driver screens are opened with flags taken from the last loaded response.
 */
package com.norronor.app.ui.user.setting.account

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.xiangshuai.am.R
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.SecurityModel
import com.norronor.app.model.observable.DriverAuthLiveData
import com.norronor.app.model.observable.IdCardAuthLiveData
import com.norronor.app.ui.user.setting.account.ocr.DriverOcrActivity
import com.norronor.app.ui.user.setting.account.ocr.IDCardOcrActivity
import com.norronor.app.ui.user.setting.changephone.ChangePhoneActivity
import com.norronor.app.ui.user.setting.delete.AccountDeleteActivity
import com.norronor.app.ui.user.setting.forget.PasswordUpdateActivity
import library.common.framework.logic.ViewModelProviders

/**
 * 描述　: 账户与安全
 */
class AccountSafetyActivity : BaseActivity<AccountSafetyDelegate>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountSafetyActivity::class.java))
        }
    }

    private val securityModel: SecurityModel by lazy {
        ViewModelProviders.of(this, SecurityModel::class.java)
    }

    /**
     * Either authentication event reloads security info, so the labels and the flags passed to the
     * OCR screens reflect an authentication finished on another screen.
     */
    private fun observeAuthLiveData() {
        observe(IdCardAuthLiveData, Observer {
            query()
        })

        observe(DriverAuthLiveData, Observer {
            query()
        })
    }

    private fun observeLiveData() {
        // Failed responses are ignored, leaving whatever was shown before on screen.
        observe(securityModel.accountSecurityInfoLiveData, Observer {
            if (it.isSuccess) {
                viewDelegate.setAccountSecurityInfo(it.data)
            }
        })
    }

    private fun query() {
        securityModel.securityInfo()
    }

    /**
     * The ID card and driver rows read the cached response at click time; if nothing has loaded
     * yet, both pass false.
     */
    private fun setListeners() {
        //跳转绑定新手机
        viewDelegate.setOnClickListener(View.OnClickListener { ChangePhoneActivity.start(this) }, R.id.llChangePhone)
        //跳转修改账户密码
        viewDelegate.setOnClickListener(View.OnClickListener { PasswordUpdateActivity.start(this) }, R.id.llPassword)
        //跳转身份证认证
        viewDelegate.setOnClickListener(View.OnClickListener { IDCardOcrActivity.start(this, securityModel.accountSecurityInfoLiveData.value?.data?.realAuth ?: false) }, R.id.llUserAuthen)
        //跳转行驶证认证
        viewDelegate.setOnClickListener(View.OnClickListener { DriverOcrActivity.start(this, securityModel.accountSecurityInfoLiveData.value?.data?.driverLicense == true) }, R.id.llDriverAuthen)
        //跳转账号注销
        viewDelegate.setOnClickListener(View.OnClickListener { AccountDeleteActivity.start(this) }, R.id.rlAccountDelete)
    }

    override fun getDelegateClass(): Class<AccountSafetyDelegate> = AccountSafetyDelegate::class.java

    /**
     * Observers and listeners are registered before the first query is issued.
     */
    override fun onCreate() {
        super.onCreate()
        observeLiveData()
        observeAuthLiveData()
        setListeners()
        query()
    }
}
