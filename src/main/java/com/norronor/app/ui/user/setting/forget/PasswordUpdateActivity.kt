/*
 * Lets a user change their password by typing the current one and the new one twice. Clicks are
 * wired through PasswordUpdateDelegate. The reset button checks the three fields and asks
 * AuthModel to change the password, while the forget link opens PasswordResetActivity. The result
 * comes back through changePasswordLiveData: success closes the screen and failure shows the
 * returned message.
 */
package com.norronor.app.ui.user.setting.forget

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.xiangshuai.am.R
import com.norronor.app.api.requests.ChangePasswordRequest
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.AuthModel
import com.norronor.app.ui.user.setting.resetpw.PasswordResetActivity
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper

class PasswordUpdateActivity : BaseActivity<PasswordUpdateDelegate>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PasswordUpdateActivity::class.java))
        }
    }

    /**
     * Obtained once on first access, so the observer and resetPassword both work with the same
     * AuthModel instance.
     */
    private val authModel by lazy { ViewModelProviders.of(this, AuthModel::class.java) }

    override fun getDelegateClass(): Class<PasswordUpdateDelegate> {
        return PasswordUpdateDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        setListeners()
        observeLiveData()
    }

    private fun observeLiveData() {
        observe(authModel.changePasswordLiveData) {
            // On success a fixed message is shown and the screen closes. Otherwise the model's own
            // msg is shown and the user stays on the screen to retry.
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
            View.OnClickListener { PasswordResetActivity.start(this@PasswordUpdateActivity) },
            R.id.tvForget
        )
        viewDelegate.setOnClickListener(
            View.OnClickListener { resetPassword() },
            R.id.btnReset
        )
    }

    private fun resetPassword() {
        val originPass = viewDelegate.viewBinding.originPass.text.toString()
        val newPass = viewDelegate.viewBinding.newPass.text.toString()
        val confirmNewPass = viewDelegate.viewBinding.confirmNewPass.text.toString()

        // If any field is empty the tap does nothing and shows no message. The passwords are
        // compared only when all three have text.
        if (!TextUtils.isEmpty(originPass) && !TextUtils.isEmpty(newPass) && !TextUtils.isEmpty(confirmNewPass)) {
            if (newPass != confirmNewPass) {
                ToastHelper.showToast(
                    this,
                    getString(R.string.user_setting_password_equal_two)
                )
                return
            }

            // Only the old and new password are sent. For example, new "abc1" with confirmation
            // "abc2" stops at the mismatch check above and never reaches this call.
            authModel.changePassword(ChangePasswordRequest(originPass, newPass))
        }
    }
}
