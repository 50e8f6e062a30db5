/*
 * Dialog for signing up to the action identified by actionId, built on ActionApplicationDelegate's
 * form. show creates the dialog, stores the id and shows it under a tag, and onCreate then sizes
 * it and wires up its observers and listeners. The code button starts a countdown and asks
 * ActionModel to send a code to the entered phone; the countdown stops if that request fails.
 * Confirm shows progress and submits the delegate's captured fields, then dismisses on success or
 * shows the returned message as a toast.
 */
package com.norronor.app.ui.user.action.detail.dialog.apply

import android.text.TextUtils
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.xiangshuai.am.R
import com.norronor.app.base.framework.BaseDialog
import com.norronor.app.model.ActionModel
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper

/**
 * 活动报名
 *
 */
class ActionApplicationDialog : BaseDialog<ActionApplicationDelegate>() {
    companion object {
        fun show(activity: FragmentActivity, actionId: String): ActionApplicationDialog {
            return ActionApplicationDialog().apply {
                // actionId is assigned before show so that it is already set when the listeners
                // send requests.
                this.actionId = actionId
                this.show(activity.supportFragmentManager, "ActionApplicationDialog")
            }
        }
    }

    var actionId: String = ""
        private set
    /**
     * The model is created on first access and is scoped to this dialog through
     * ViewModelProviders.of(this, ...).
     */
    private val actionModel: ActionModel by lazy { ViewModelProviders.of(this, ActionModel::class.java) }

    override fun getDelegateClass(): Class<ActionApplicationDelegate> = ActionApplicationDelegate::class.java

    override fun onCreate() {
        super.onCreate()
        setPercent(0.8f, 0.0f, Gravity.CENTER)
        observerCodeLiveData()
        observeLiveData()
        setCodeListener()
        setListener()
    }

    private fun setListener() {
        // dismissAllowingStateLoss avoids the exception that dismiss throws after the host's state
        // has been saved.
        viewDelegate.setOnClickListener({ dismissAllowingStateLoss() }, R.id.ivClose)
        viewDelegate.setOnClickListener({ actionSignUp() }, com.norronor.amap.R.id.btnConfirm)
    }

    private fun setCodeListener() {
        viewDelegate.viewBinding.countDown.setCheckListener {
            val phone = viewDelegate.viewBinding.etPhone.text
            if ( TextUtils.isEmpty(phone)) {
                ToastHelper.showToast(context, getString(R.string.action_input_phone))
            } else {
                // The countdown starts at once, before the send result arrives.
                // observerCodeLiveData stops it if the request fails.
                viewDelegate.viewBinding.countDown.start()
                actionModel.actionSendCode(actionId, phone.toString())
            }
        }
    }

    private fun observerCodeLiveData() {
        observe(actionModel.actionSendCodeLiveData) {
            if (!it.isSuccess) {
                viewDelegate.viewBinding.countDown.stop()
            }
        }
    }

    private fun observeLiveData() {
        observe(actionModel.actionSignUpLiveData) {
            // Progress is hidden for every result, which balances the showProgress call in
            // actionSignUp.
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                dismissAllowingStateLoss()
            } else {
                ToastHelper.showToast(activity, it.msg)
            }
        }
    }

    private fun actionSignUp() {
        viewDelegate.showProgress(null)
        // This sends the values that checkInput captured rather than rereading the EditTexts. They
        // match the EditTexts because the watchers update the values on every change.
        actionModel.actionSignUp(actionId, viewDelegate.name, viewDelegate.phone, viewDelegate.code)
    }
}
