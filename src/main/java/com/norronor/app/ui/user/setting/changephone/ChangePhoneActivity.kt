/*
 * Changes the user's phone number in two steps. In step 1 a code is sent to the current number and
 * checked, and a passing check makes the delegate switch to step 2. In step 2 a code is sent to
 * the new number, and submitting the new number with that code updates it. Each request goes
 * through AuthModel, and the answers come back on its LiveData, observed here: failures show a
 * toast, and a successful update saves the number under "key_phone" and closes the screen. While
 * step 2 is showing, the back key returns to step 1 instead of leaving.
 */
package com.norronor.app.ui.user.setting.changephone

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent

import com.xiangshuai.am.R
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.model.AuthModel

import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper

class ChangePhoneActivity : BaseActivity<ChangePhoneDelegate>() {
    /**
     * Created on first access, which happens in onCreate when the listeners and observers are
     * wired.
     */
    private val authModel: AuthModel by lazy { ViewModelProviders.of(this, AuthModel::class.java) }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangePhoneActivity::class.java))
        }
    }

    override fun getDelegateClass(): Class<ChangePhoneDelegate> {
        return ChangePhoneDelegate::class.java
    }

    private fun observeLiveData() {
        observe(authModel.originMobileSendCodeLiveData) {
            if (!it.isSuccess) {
                ToastHelper.showToast(this, it.msg)
            }
        }
        // Only success moves to step 2; a failed check leaves the screen on step 1 with no message
        // from this observer.
        observe(authModel.checkOriginMobileCodeLiveData) {
            if (it.isSuccess) {
                viewDelegate.goNextStep()
            }
        }
        // On a failed send to the new number the step 2 countdown is stopped, so the user can ask
        // for a code again.
        observe(authModel.newMobileSendCodeLiveData) {
            if (!it.isSuccess) {
                ToastHelper.showToast(this, it.msg)
                viewDelegate.viewBinding.step2.countDownView.stop()
            }
        }
        // The saved number is read from the step 2 field when the answer arrives, then the
        // activity finishes.
        observe(authModel.updateMobileLiveData) {
            if (it.isSuccess) {
                LocalStorage.putString(
                    "key_phone",
                    viewDelegate.viewBinding.step2.newPhoneEdit.text.toString()
                )
                ToastHelper.showToast(this, getString(R.string.user_setting_change_success))
                finish()
            } else {
                ToastHelper.showToast(this, it.msg)
            }
        }
    }

    /*
     * @describe 原手机验证码发送 && 新手机验证码发送
     */
    private fun setCountDownListener() {
        // The countdown starts at the same moment the code request is sent to the current number.
        viewDelegate.viewBinding.step1.countDownView.setCheckListener {
            viewDelegate.viewBinding.step1.countDownView.start()
            authModel.originalMobileSendCode()
        }
        // With an empty new number nothing happens: no countdown and no request.
        viewDelegate.viewBinding.step2.countDownView.setCheckListener {
            val mobile = viewDelegate.viewBinding.step2.newPhoneEdit.text.toString()
            if (TextUtils.isEmpty(mobile)) {
                return@setCheckListener
            }
            viewDelegate.viewBinding.step2.countDownView.start()
            authModel.newMobileSendCode(mobile)
        }
    }

    private fun setListeners() {
        // An empty code is ignored here; the delegate also keeps this button disabled until the
        // code has exactly 6 characters.
        viewDelegate.setOnClickListener({
            val code = viewDelegate.viewBinding.step1.originCodeEdit.text.toString()
            if (TextUtils.isEmpty(code)) {
                return@setOnClickListener
            }
            authModel.checkOriginalMobileCode(code)

        }, R.id.btnNextStep)
        // Both the new number and its code must be non-empty, or the click does nothing.
        viewDelegate.setOnClickListener({
            val mobile = viewDelegate.viewBinding.step2.newPhoneEdit.text.toString()
            val code = viewDelegate.viewBinding.step2.newCodeEdit.text.toString()
            if (mobile.isNotEmpty() && code.isNotEmpty()) {
                authModel.updateMobile(mobile, code)
            }
        }, com.norronor.amap.R.id.btnConfirm)
    }

    /**
     * Listeners and observers are set up together in onCreate, so answers to any request sent from
     * the listeners reach an observer.
     */
    override fun onCreate() {
        super.onCreate()
        setListeners()
        setCountDownListener()
        observeLiveData()
    }


    /**
     * Consumes back only while step 2 is visible; in step 1 the default handling closes the
     * screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && viewDelegate.step2IsVisible()) {
            viewDelegate.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
