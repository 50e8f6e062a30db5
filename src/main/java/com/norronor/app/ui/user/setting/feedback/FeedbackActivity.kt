/*
 * Collects free-text feedback and submits it through AuthModel. Each text change updates the
 * delegate's counter and button state. Pressing confirm shows progress and sends the content. When
 * the feedbackLiveData result arrives, progress is hidden; on success the activity shows a toast
 * and finishes, and on failure it shows the returned message.
 */
package com.norronor.app.ui.user.setting.feedback

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.xiangshuai.am.R
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.AuthModel
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper

class FeedbackActivity : BaseActivity<FeedbackDelegate>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

    private val authModel by lazy {
        ViewModelProviders.of(this, AuthModel::class.java)
    }

    private val vehicleId: String by lazy {
        intent.getStringExtra("vehicleId") ?: ""
    }

    override fun onCreate() {
        super.onCreate()
        setSaveListener()
        observeLiveData()
        setEditListener()
    }

    override fun getDelegateClass(): Class<FeedbackDelegate> {
        return FeedbackDelegate::class.java
    }

    private fun observeLiveData() {
        observe(authModel.feedbackLiveData) {
            // Progress is hidden for both outcomes, so after a failure the form stays open and can
            // be submitted again.
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                ToastHelper.showToast(this@FeedbackActivity, getString(R.string.common_submit_success))
                finish()
            } else ToastHelper.showToast(this@FeedbackActivity, it.msg)
        }
    }

    private fun setEditListener() {
        viewDelegate.viewBinding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is treated as empty text, which disables the button and shows a
                // zero count.
                viewDelegate.setContentCount(s?.toString() ?: "")
            }

        })
    }

    private fun setSaveListener() {
        viewDelegate.setOnClickListener({
            // There is no emptiness check here. Submission depends on setContentCount keeping the
            // button disabled while the content is empty.
            viewDelegate.showProgress(null)
            authModel.feedBack(viewDelegate.contentText)
        }, com.norronor.amap.R.id.btnConfirm)
    }
}
