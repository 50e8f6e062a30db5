/*
 * Binds a phone number to the account using a texted verification code. onCreate registers the
 * click handlers and then the LiveData observers, and each observer closes the loop its click
 * opened. The code button starts a countdown and requests a code, and a failed request stops the
 * countdown. The confirm button needs the agreement box to be ticked, then sends the phone number
 * and code. A successful bind returns RESULT_OK to the caller and closes the screen, while the
 * service-agreement link fetches its text remotely and shows it in a web page.
 */
package com.norronor.app.ui.user.login.bindphone

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.xiangshuai.am.R
import com.norronor.app.base.model.CommonModel
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.webview.WebViewActivity
import com.norronor.app.model.AuthModel
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper

/**
 * 绑定手机号
 */
class BindPhoneActivity : BaseActivity<BindPhoneDelegate>() {

    companion object {

        /**
         * The caller gets the outcome in onActivityResult under requestCode; RESULT_OK is set only
         * after a successful bind, so backing out yields the default result.
         */
        @JvmStatic
        fun start(context: Activity, requestCode: Int) {
            context.startActivityForResult(
                Intent(
                    context,
                    BindPhoneActivity::class.java
                ), requestCode
            )
        }
    }

    /**
     * Both models are created on first access, which happens in onCreate when the observers
     * subscribe.
     */
    private val authModel by lazy { ViewModelProviders.of(this, AuthModel::class.java) }
    private val commonModel by lazy { ViewModelProviders.of(this, CommonModel::class.java) }

    override fun getDelegateClass(): Class<BindPhoneDelegate> {
        return BindPhoneDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        setListeners()
        setCountDownListener()
        setAgreementListener()
        observeLiveData()
        observePropertyLiveData()
    }

    private fun observeLiveData() {
        // Only failures are handled here; on success the countdown started by the code button
        // keeps running.
        observe(authModel.sendCodeLiveData) { result ->
            if (!result.isSuccess()) {
                viewDelegate.showToast(result.getMsg())
                // 倒计时停
                viewDelegate.viewBinding.countDownView.stop()
            }
        }

        // hideProgress pairs with the showProgress call in the confirm click and runs for both
        // success and failure.
        observe(authModel.wechatBindPhoneLiveData) { result ->
            viewDelegate.hideProgress()
            if (result.isSuccess()) {
                viewDelegate.showToast(getString(R.string.sign_in_bind_phone_success))
                // The result is set before finish so the caller sees RESULT_OK.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                ToastHelper.showToast(this, result.getMsg())
            }
        }
    }

    private fun observePropertyLiveData() {
        // hideProgress pairs with the showProgress in the tvService click.
        observe(commonModel.propertyLiveData) { result ->
            viewDelegate.hideProgress()
            if (result.isSuccess()) {
                WebViewActivity.startRichData(
                    this,
                    when (result.getData()?.propertyKey) {
                        "app-user-service-agreement" -> {
                            getString(R.string.sign_in_agree_part2)
                        }
                        "app-privacy-policy" -> {
                            getString(R.string.sign_in_agree_part4)
                        }
                        else -> {
                            return@observe
                        }
                    },
                    result.getData()?.propertyValue ?: ""
                )
            } else {
                viewDelegate.showToast(result.getMsg())
            }
        }
    }

    private fun setCountDownListener() {
        // getPhoneNumber is trimmed, so a blank or whitespace-only field neither starts the
        // countdown nor sends a request.
        viewDelegate.viewBinding.countDownView.setCheckListener {
            if (!TextUtils.isEmpty(viewDelegate.getPhoneNumber())) {
                // The countdown starts before the request so the button is locked at once; the
                // failure branch in observeLiveData stops it again.
                viewDelegate.viewBinding.countDownView.start() // 开始倒计时
                authModel.sendCode(viewDelegate.getPhoneNumber())
            }
        }
    }

    /**
     * 协议
     */
    private fun setAgreementListener() {
        // Only the service agreement is loaded through commonModel, while the privacy link opens a
        // fixed address directly.
        viewDelegate.setOnClickListener({
            viewDelegate.showProgress(null)
            commonModel.getProperty("app-user-service-agreement")
        }, R.id.tvService)

        viewDelegate.setOnClickListener({
            WebViewActivity.startUrl(
                this,
                getString(R.string.user_setting_privacy_agreement),
                "http://admin-prod.example/privacy-policy.html"
            )
        }, R.id.tvPrivacy)
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener({
            val phoneNumber = viewDelegate.getPhoneNumber()
            val code = viewDelegate.getCode()

            // The agreement check comes first, so nothing is sent and no progress is shown until
            // the box is ticked.
            if (viewDelegate.hasApproveAgreement().not()) {
                viewDelegate.showToast(getString(R.string.sign_in_agree_tip))
                return@setOnClickListener
            }

            // The phone number and code are sent as read; the only length rule is the delegate's,
            // which controls whether this button is enabled.
            viewDelegate.showProgress(null)
            authModel.wechatBindPhone(phoneNumber, code)
        }, com.norronor.amap.R.id.btnConfirm)
    }
}
