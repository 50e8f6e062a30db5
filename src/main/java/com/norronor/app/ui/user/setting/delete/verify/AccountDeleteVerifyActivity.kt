/*
 * Runs the last step of account deletion, where the user gets a verification code and confirms the
 * request. The reason from start and the phone and code from the delegate are sent through
 * AuthModel, and the activity reacts to the model's two LiveData results. Sending a code needs
 * only a stored phone. Submitting needs both phone and code, then passes through a confirmation
 * dialog. A successful apply result closes the screen, and any failure is shown as a toast.
 */
package com.norronor.app.ui.user.setting.delete.verify

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.xiangshuai.am.R
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.AuthModel
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper

class AccountDeleteVerifyActivity : BaseActivity<AccountDeleteVerifyDelegate>() {
    companion object {
        @JvmStatic
        fun start(context: Context, reason: String) {
            val intent = Intent(context, AccountDeleteVerifyActivity::class.java)
            intent.putExtra("reason", reason)
            context.startActivity(intent)
        }
    }

    /**
     * A missing extra gives an empty string, and that empty string is still passed to cancelApply.
     */
    private val reason: String by lazy {
        intent.getStringExtra("reason") ?: ""
    }

    private val authModel by lazy {
        ViewModelProviders.of(this, AuthModel::class.java)
    }

    override fun onCreate() {
        super.onCreate()
        setListener()
        observeLiveData()
    }

    override fun getDelegateClass(): Class<AccountDeleteVerifyDelegate> {
        return AccountDeleteVerifyDelegate::class.java
    }

    private fun observeLiveData() {
        // Only failures are reported here. The countdown starts before the request is made, so a
        // failed send leaves it running.
        observe(authModel.cancelReasonSendCodeLiveData) {
            if (!it.isSuccess) {
                ToastHelper.showToast(this@AccountDeleteVerifyActivity, it.msg)
            }
        }
        observe(authModel.cancelReasonApplyLiveData) {
            if (it.isSuccess) {
                finish()
            } else {
                ToastHelper.showToast(this@AccountDeleteVerifyActivity, it.msg)
            }
        }
    }

    private fun setListener() {
        viewDelegate.apply {
            // If no phone is stored, the tap does nothing: no countdown starts and no code is
            // requested.
            viewBinding.countDown.setCheckListener {
                if (phone.isNotEmpty()) {
                    viewBinding.countDown.start()
                    authModel.cancelSendCode()
                }
            }
            setOnClickListener({
                // The delegate enables this button only when the code has six characters. This
                // check also stops the tap when the stored phone is empty.
                if (phone.isNotEmpty() && code.isNotEmpty()) {
                    setCancellation()
                }
            }, com.norronor.amap.R.id.btnConfirm)
        }
    }

    private fun setCancellation() {
        // The labels are placed in opposite slots. The cancel slot shows the confirm string, and
        // its onCancel callback submits the deletion, while onConfirm only closes the dialog.
        ConfirmDialog.show(this)
            .setTitle(getString(R.string.setting_cancellation_title))
            .setMessage(getString(R.string.setting_cancellation_message))
            .setCancelText(getString(R.string.setting_cancellation_confirm))
            .setConfirmText(getString(R.string.setting_cancellation_cancel))
            .setFakeBoldCancel(true)
            .setFakeBoldConfirm(true)
            .setListener(object : ConfirmDialog.DialogListener {
                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                    // The code is read when the button is pressed, not when the dialog was opened.
                    authModel.cancelApply(reason, viewDelegate.code)
                }

                override fun onConfirm(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                }
            })
    }
}
