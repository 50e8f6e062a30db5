/*
 * Drives the user settings screen: layout rows open other screens, agreement rows fetch remote
 * text through CommonModel, and the logout button asks for confirmation before clearing the
 * session. A click on the user agreement row shows a progress indicator and asks commonModel for a
 * property by key. The result arrives through propertyLiveData, which hides the indicator and then
 * either opens a rich-text web page or shows the error message. onCreate registers the observer
 * before any listener, so no response can come back unobserved. SettingDelegate supplies the
 * layout and the view access.
 */
package com.norronor.app.ui.user.setting

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.xiangshuai.am.R
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.model.CommonModel
import com.norronor.app.base.webview.WebViewActivity
import com.norronor.app.model.AuthModel
import com.norronor.app.ui.user.info.PersonInfoActivity
import com.norronor.app.ui.user.login.SignInActivity
import com.norronor.app.ui.user.setting.aboutus.AboutUsActivity
import com.norronor.app.ui.user.setting.account.AccountSafetyActivity
import com.norronor.app.ui.user.setting.delete.AccountDeleteActivity
import com.norronor.app.ui.user.setting.feedback.FeedbackActivity
import com.norronor.category.ui.address.AddressListActivity
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper

/**
 * 应用设置Activity
 */
class SettingActivity : BaseActivity<SettingDelegate>() {

    /**
     * Created on first access, which happens when onCreate subscribes to propertyLiveData.
     */
    private val commonModel by lazy {
        ViewModelProviders.of(this, CommonModel::class.java)
    }
    /**
     * Used only by the logout confirmation.
     */
    private val authModel by lazy {
        ViewModelProviders.of(this, AuthModel::class.java)
    }

    private fun observePropertyLiveData() {
        // Runs for every property response; the click in setAgreementListener showed the
        // indicator, so it is hidden on success and failure alike.
        observe(commonModel.propertyLiveData) { result ->
            viewDelegate.hideProgress()
            if (result.isSuccess) {
                val value = result.data?.propertyValue ?: ""
                // The returned key picks the page title; for example a response keyed
                // app-privacy-agreement opens with the privacy title and its value as the body,
                // while an unknown key gives null and no page opens.
                val title = when (result.data?.propertyKey) {
                    "app-user-service-agreement" -> getString(R.string.user_setting_serve_agree)
                    "app-privacy-agreement" -> getString(R.string.user_setting_privacy_agreement)
                    "app-about-us" -> getString(R.string.user_about_us)
                    else -> null
                }
                title?.apply {
                    WebViewActivity.startRichData(this@SettingActivity, title, value)
                }
            } else {
                ToastHelper.showToast(this, result.msg)
            }
        }
    }

    private fun setAgreementListener() {
        viewDelegate.setOnClickListener({
            // The indicator shown here is dismissed in observePropertyLiveData when the response
            // arrives.
            viewDelegate.showProgress(null)
            val propertyKey = when (it.id) {
                R.id.llUserAgreement -> {
                    "app-user-service-agreement"
                }
                R.id.llPrivacyAgreement -> {
                    "app-privacy-agreement"
                }
                else -> {
                    "app-about-us"
                }
            }
            commonModel.getProperty(propertyKey)
        }, R.id.llUserAgreement)
        viewDelegate.setOnClickListener({
            // The privacy row opens a fixed URL directly instead of fetching a property, so no
            // progress indicator is involved.
            WebViewActivity.startUrl(this, getString(R.string.user_setting_privacy_agreement),
                    "http://admin.example/privacy-policy.html")
        }, R.id.llPrivacyAgreement)
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener({
            PersonInfoActivity.start(this)
        }, R.id.llPersonInfo)

        viewDelegate.setOnClickListener({
            AddressListActivity.start(this, false)
        }, R.id.llReceiveAddress)

        viewDelegate.setOnClickListener({
            FeedbackActivity.start(this)
        }, R.id.llFeedback)

        viewDelegate.setOnClickListener({
            AccountDeleteActivity.start(this)
        }, R.id.tvAccountDelete)

        viewDelegate.setOnClickListener({
            AccountSafetyActivity.start(this)
        }, R.id.llAccountSecure)

        viewDelegate.setOnClickListener({
            AboutUsActivity.start(this)
        }, R.id.llAboutUs)
    }

    private fun setLogoutListener() {
        // Logout needs confirmation; a new dialog is built and shown on each click.
        viewDelegate.setOnClickListener({
            ConfirmDialog.show(this)
                    .setTitle(getString(R.string.user_loginout_title))
                    .setCancelText(getString(R.string.common_cancel))
                    .setConfirmText(getString(R.string.common_exit))
                    .setFakeBoldCancel(true)
                    .setFakeBoldConfirm(false)
                    .setListener(object : ConfirmDialog.DialogListener {
                        override fun onCancel(dialog: DialogFragment) {
                            // dismissAllowingStateLoss does not fail if the activity state has
                            // already been saved.
                            dialog.dismissAllowingStateLoss()
                        }

                        override fun onConfirm(dialog: DialogFragment) {
                            dialog.dismissAllowingStateLoss()
                            // The session is cleared before moving to sign-in, and finishing this
                            // screen keeps Back from returning to settings while logged out.
                            authModel.logout()
                            SignInActivity.start(this@SettingActivity)
                            this@SettingActivity.finish()
                        }
                    })
        }, R.id.btnLogout)
    }

    override fun getDelegateClass(): Class<SettingDelegate> {
        return SettingDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        observePropertyLiveData()
        setAgreementListener()
        setLogoutListener()
        setListeners()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }
}
