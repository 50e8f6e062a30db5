/*
 * Runs a three-step account deletion screen: choose a reason, accept the agreement, and see the
 * success result. On create it registers observers and listeners, then requests the cancellation
 * reasons, which fill the reason list. The last list entry stands for a free-text reason. The next
 * button moves to step two only once a reason is selected, and from step two it opens the
 * verification screen with the reason if the agreement box is checked. A shared apply live data
 * switches to the success step, and back on step two returns to the reasons instead of closing.
 */
package com.norronor.app.ui.user.setting.delete

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import com.xiangshuai.am.R
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.model.CommonModel
import com.norronor.app.base.webview.WebViewActivity
import com.norronor.app.model.AuthModel
import com.norronor.app.model.observable.AccountDeleteApplyLiveData
import com.norronor.app.ui.user.setting.delete.verify.AccountDeleteVerifyActivity

import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener
import library.common.framework.ui.widget.ToastHelper

/**
 * 开始注销账号界面UI
 */
class AccountDeleteActivity : BaseActivity<AccountDeleteDelegate>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountDeleteActivity::class.java))
        }
    }

    private val authModel: AuthModel by lazy { ViewModelProviders.of(this, AuthModel::class.java) }

    override fun getDelegateClass(): Class<AccountDeleteDelegate> {
        return AccountDeleteDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        // Observers and listeners are all set up before query() starts the reason request at the
        // end of this sequence.
        observeAccountDeleteLiveData()
        setListeners()
        setListListener()
        setEditListener()
        observeLiveData()
        observePropertyLiveData()
        query()
    }

    private val commonModel: CommonModel by lazy { ViewModelProviders.of(this, CommonModel::class.java) }

    private fun observePropertyLiveData() {
        observe(commonModel.propertyLiveData) {
            // Hides the progress shown by the agreement link click, whatever the result.
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                // A missing property value falls back to an empty string, so the web activity is
                // still started, just with empty rich data.
                val value = it.data?.propertyValue ?: ""
                WebViewActivity.startRichData(
                    this,
                    getString(R.string.user_setting_account_delete_account_agree_tips2),
                    value
                )
            } else {
                ToastHelper.showToast(this, it.msg)
            }
        }
    }

    private fun observeLiveData() {
        observe(authModel.cancelReasonLiveData) {
            // Closes the progress opened in query().
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                // Replacing the adapter's data source is what fills the list; its last entry is
                // then treated as the free-text option by the click listener and getReason.
                viewDelegate.reasonAdapter.dataSource = it.data
            } else {
                ToastHelper.showToast(this, it.msg)
            }
        }
    }

    /**
     * 设置反馈内容可见字数监听器
     */
    private fun setEditListener() {
        viewDelegate.viewBinding.step1.etOtherReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Shows the current length against a fixed 50, e.g. typing "abc" shows 3/50; the
                // limit exists only in this literal.
                viewDelegate.viewBinding.step1.tvCount.text = "${editable.toString().length}/${50}"
            }

        })
    }

    /**
     * 设置列表监听
     */
    private fun setListListener() {
        viewDelegate.viewBinding.step1.reasonList.addOnItemTouchListener(object : SimpleRecyclerClickListener() {

            override fun onItemClick(itemView: View?, position: Int) {
                super.onItemClick(itemView, position)
                // The selection is recorded first so getReason and the next button see it.
                viewDelegate.reasonAdapter.setSelectIndex(position)
                // With five reasons, tapping index 4 reveals the text field and its tip, while
                // tapping any other index hides them.
                if (position == viewDelegate.reasonAdapter.getItemCount() - 1) {
                    viewDelegate.viewBinding.step1.otherReasonLayout.visibility = View.VISIBLE
                    viewDelegate.viewBinding.step1.otherReasonTip.visibility = View.VISIBLE
                } else {
                    viewDelegate.viewBinding.step1.otherReasonLayout.visibility = View.GONE
                    viewDelegate.viewBinding.step1.otherReasonTip.visibility = View.GONE
                    // Clearing the text also resets the counter to 0/50 through afterTextChanged.
                    viewDelegate.viewBinding.step1.etOtherReason.setText("")
                }
            }
        })
    }

    /**
     * 内容区域item的点击监听
     */
    private fun setListeners() {
        //去往信息验证界面
        viewDelegate.setOnClickListener({
            // One button serves both steps, so the visible step decides what a tap does.
            if (viewDelegate.step2IsVisible()) {
                if (viewDelegate.getAgreeState()) {
                    // The reason is either the typed text or the selected adapter item, as decided
                    // in getReason.
                    AccountDeleteVerifyActivity.start(this, viewDelegate.getReason())
                } else {
                    viewDelegate.showToast(getString(R.string.user_setting_delete_account_agree_tips))
                }
            } else {
                //选择原因界面
                if (viewDelegate.reasonAdapter.getSelectIndex() >= 0) {
                    // Reached only when the select index is 0 or more; a negative index means
                    // nothing is chosen and the tap does nothing.
                    viewDelegate.goNextStep()
                }
            }
        }, R.id.btnNext)
        //点击协议
        viewDelegate.setOnClickListener({
            viewDelegate.showProgress(null)
            // The result arrives in observePropertyLiveData, which hides this progress.
            commonModel.getProperty("app-account-cancellation-agreement")
        }, R.id.tvService)
        // 关闭界面
        viewDelegate.setOnClickListener({
            // Leaves the screen from the success step.
            finish()
        }, R.id.btnKnow)
    }

    private fun observeAccountDeleteLiveData(){
        // The observed object is not obtained through a view model; each value it emits becomes
        // the success message shown by goDeleteSuccess.
        observe(AccountDeleteApplyLiveData) {
            viewDelegate.goDeleteSuccess(it)
        }
    }

    private fun query() {
        viewDelegate.showProgress(null)
        authModel.getCancelReasons()
    }

    /**
     * 操作返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back on step two returns to the reason step and consumes the event; steps one and three
        // fall through to default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && viewDelegate.step2IsVisible()) {
            viewDelegate.goBackReason()
            return true
        }
        // Any other key, or back outside step two, takes the default handling.
        return super.onKeyDown(keyCode, event)
    }

}
