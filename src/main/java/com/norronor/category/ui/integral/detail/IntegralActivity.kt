/*
 * Hosts the points-balance detail screen, which takes the current points count as a string extra
 * and delegates its layout to IntegralDelegate. The title bar's right button opens the points rule
 * page. Results from commonModel.propertyLiveData either open a rich-text rule page or show an
 * error toast.
 */
package com.norronor.category.ui.integral.detail

import android.content.Context
import android.content.Intent
import android.view.View
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.model.CommonModel
import com.norronor.app.base.webview.WebViewActivity
import com.norronor.category.R
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper

/**
 * 积分余额详情
 */
class IntegralActivity : BaseActivity<IntegralDelegate>() {

    private val commonModel: CommonModel by lazy {
        ViewModelProviders.of(this, CommonModel::class.java)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, integralCount: String) {
            val intent = Intent(context, IntegralActivity::class.java)
            // The key "integralCount" must match the one IntegralDelegate reads in initWidget.
            intent.putExtra("integralCount", integralCount)
            context.startActivity(intent)
        }
    }

    override fun getDelegateClass(): Class<IntegralDelegate> {
        return IntegralDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        observePropertyLiveData()
        setListeners()
    }

    /**
     * 积分商城规则
     */
    private fun observePropertyLiveData() {
        // Same handling as the category fragment: hide progress, then open rich text on success,
        // falling back to an empty string, or show a toast with the message.
        observe(commonModel.propertyLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                WebViewActivity.startRichData(
                    this,
                    getString(R.string.user_integral_rule),
                    it.data?.propertyValue.orEmpty()
                )
            } else {
                ToastHelper.showToast(this, it.msg)
            }
        }
    }

    private fun setListeners() {
        // The right-hand title-bar action, labelled with the rule string by the delegate, opens
        // the rule page as a URL.
        viewDelegate.setRightListener(View.OnClickListener {
            WebViewActivity.startUrl(
                this,
                getString(R.string.user_integral_rule),
                "http://admin.example/jfgz.html"
            )
        })
    }

}
