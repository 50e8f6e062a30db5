/*
 * Shows a non-cancelable privacy prompt whose message holds two tappable phrases and whose cancel
 * and confirm buttons report to dialogListener. One phrase opens a fixed privacy-policy page in
 * WebViewActivity. The other requests the user-service-agreement property from CommonModel, and
 * the propertyLiveData observer then opens the returned rich text or toasts the error. The dialog
 * never dismisses itself.
 */
package com.norronor.app.ui.user.privacy

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.xiangshuai.am.R
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseDialog
import com.norronor.app.base.model.CommonModel
import com.norronor.app.base.webview.WebViewActivity
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper

class PrivacyDialog : BaseDialog<PrivacyDelegate>() {

    private val commonModel: CommonModel by lazy {
        ViewModelProviders.of(this, CommonModel::class.java)
    }

    /**
     * Both button lambdas read this field only when tapped, so a null value makes the buttons do
     * nothing.
     */
    var dialogListener: ConfirmDialog.DialogListener? = null

    override fun getDelegateClass(): Class<PrivacyDelegate> = PrivacyDelegate::class.java

    override fun onCreate() {
        super.onCreate()
        setPercent(.8f, .8f, Gravity.CENTER)
        // Back presses and outside taps are ignored, so the user has to choose one of the two
        // buttons.
        isCancelable = false
        viewDelegate.setOnClickListener({
            dialogListener?.onCancel(this)
        }, com.norronor.amap.R.id.tvCancel)
        viewDelegate.setOnClickListener({
            dialogListener?.onConfirm(this)
        }, R.id.tvConfirm)
        setupAgreement()
        observeAgreement()
    }

    private fun observeAgreement() {
        commonModel.propertyLiveData.observe(this) {
            // Runs on both success and failure, which ends the progress shown when the agreement
            // phrase is tapped.
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                // The key sets the title: "app-user-service-agreement" gives sign_in_agree_part2
                // and "app-privacy-policy" gives sign_in_agree_part4. Any other key returns
                // without opening a page, and a null value becomes an empty body.
                val content = if (it.data?.propertyKey == "app-user-service-agreement") R.string.sign_in_agree_part2 else if (it.data?.propertyKey == "app-privacy-policy") R.string.sign_in_agree_part4 else return@observe
                WebViewActivity.startRichData(
                    requireContext(), getString(content), it.data?.propertyValue ?: ""
                )
            } else {
                ToastHelper.showToast(requireContext(), it.msg)
            }
        }
    }

    private fun setupAgreement() {
        val part1 = getString(R.string.app_privacy_placeholder1)
        val part2 = getString(R.string.app_privacy_placeholder2)
        val message = getString(R.string.app_privacy_message, part1, part2)
        val style = SpannableStringBuilder(message)
        // Both placeholder texts must occur in the message, because indexOf returns -1 otherwise
        // and setSpan rejects that range. The span on part2 opens the fixed URL, and the span on
        // part1 fetches the agreement.
        val index1 = message.indexOf(part2)
        val index2 = message.indexOf(part1)
        style.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity?.let {
                    WebViewActivity.startUrl(
                        it,
                        getString(R.string.user_setting_privacy_agreement),
                        "http://admin-prod.app.example/privacy-policy.html"
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Tints the phrase with the agreement color and removes the default link
                // underline.
                ds.color = ContextCompat.getColor(requireContext(), com.norronor.amap.R.color.text_agreement_color)
                ds.isUnderlineText = false
            }

        }, index1, index1 + part2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewDelegate.showProgress(null)
                commonModel.getProperty("app-user-service-agreement")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), com.norronor.amap.R.color.text_agreement_color)
                ds.isUnderlineText = false
            }

        }, index2, index2 + part1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod. The
        // transparent highlight hides the background flash on tap.
        viewDelegate.viewBinding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        viewDelegate.viewBinding.tvMessage.highlightColor =
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        viewDelegate.viewBinding.tvMessage.text = style
    }

    companion object {
        fun show(activity: FragmentActivity): PrivacyDialog {
            val dialog = PrivacyDialog()
            // The dialog is returned so the caller can attach dialogListener after showing it.
            dialog.show(activity.supportFragmentManager, "PrivacyDialog")
            return dialog
        }
    }
}
