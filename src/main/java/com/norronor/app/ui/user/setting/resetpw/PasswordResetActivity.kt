/*
 * Runs the forgotten-password flow in two steps on one screen, using the phone number kept in
 * local storage. Step one sends a verification code through AuthModel and starts a countdown. The
 * next button moves to step two only once a code has been typed. Step two checks the new password
 * twice and asks AuthModel to reset it with the phone and code. Results arrive through two
 * LiveData streams, and the back key returns from step two to step one instead of leaving.
 */
package com.norronor.app.ui.user.setting.resetpw

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.xiangshuai.am.R
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.AuthModel
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper

class PasswordResetActivity : BaseActivity<PasswordResetDelegate>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PasswordResetActivity::class.java))
        }
    }

    private val authModel by lazy { ViewModelProviders.of(this, AuthModel::class.java) }

    override fun getDelegateClass(): Class<PasswordResetDelegate> {
        return PasswordResetDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        setListeners()
        setEditListener()
        observeLiveData()
    }

    private fun observeLiveData() {
        observe(authModel.resetPasswordSendCodeLiveData) {
            // Only failures are handled here: the message is shown and the countdown started in
            // setEditListener is stopped. After a successful send the countdown keeps running.
            if (!it.isSuccess) {
                ToastHelper.showToast(this, it.msg)
                viewDelegate.viewBinding.step1.countDownView.stop()
            }
        }
        observe(authModel.resetPasswordLiveData) {
            if (it.isSuccess) {
                ToastHelper.showToast(this, getString(R.string.user_setting_change_success))
                finish()
            } else {
                ToastHelper.showToast(this, it.msg)
            }
        }
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener(
            View.OnClickListener {
                val phone = viewDelegate.phone
                val code = viewDelegate.viewBinding.step1.code.text.toString()
                // The code is only checked for being non-empty here. It is not compared with
                // anything, and it is sent later together with the new password in resetPassword.
                if (phone.isNotEmpty() && code.isNotEmpty()) {
                    viewDelegate.goNextStep()
                }
            },
            R.id.btnNext
        )
        viewDelegate.setOnClickListener(
            View.OnClickListener { resetPassword() },
            R.id.btnReset
        )
    }

    private fun resetPassword() {
        val phone = viewDelegate.phone
        val code = viewDelegate.viewBinding.step1.code.text.toString()
        val newPass = viewDelegate.viewBinding.step2.newPass.text.toString()
        val confirmNewPass = viewDelegate.viewBinding.step2.confirmNewPass.text.toString()

        if (phone.isNotEmpty() && code.isNotEmpty() && newPass.isNotEmpty() && confirmNewPass.isNotEmpty()) {
            if (newPass != confirmNewPass) {
                ToastHelper.showToast(this, getString(R.string.user_setting_password_equal_two))
                return
            }

            // At this point confirmNewPass equals newPass, so the two values are interchangeable
            // here.
            authModel.resetPassword(phone, code, confirmNewPass)
        }
    }

    private fun setEditListener() {
        viewDelegate.viewBinding.step1.countDownView.setCheckListener {
            val phone = viewDelegate.phone
            if (!TextUtils.isEmpty(phone)) {
                // The countdown starts before the request is made, so a failed send has to stop it
                // again in observeLiveData. An empty stored phone starts neither the countdown nor
                // the request.
                viewDelegate.viewBinding.step1.countDownView.start()
                authModel.resetPasswordSendCode(phone)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back is consumed only on step two, where it returns to step one. On step one the
            // default key handling runs.
            if (viewDelegate.step2IsVisible()) {
                viewDelegate.goBack()
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }
}
