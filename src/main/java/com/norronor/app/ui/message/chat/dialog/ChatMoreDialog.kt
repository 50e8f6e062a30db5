/*
 * Shows a bottom sheet of chat actions for one user: open their profile, report them, ask to block
 * them, or cancel. The companion show() stores the user id and name on the new instance before
 * handing it to the activity's fragment manager, and the click handlers read them later. Blocking
 * goes through a confirm dialog. On confirm, a progress indicator appears and the shared
 * TravelModel sends the request. The observer registered in onCreate then hides the progress,
 * toasts the outcome and closes this sheet.
 */
package com.norronor.app.ui.message.chat.dialog

import android.view.Gravity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.xiangshuai.am.R
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseDialog
import com.norronor.app.model.TravelModel
import com.norronor.app.model.enums.ReportFromEnum
import com.norronor.app.ui.note.publish.essay.detail.report.NoteReportActivity
import com.norronor.app.ui.user.page.PersonPageActivity
import library.common.framework.logic.ViewModelProviders

/**
 * 聊天 - 更多
 */
class ChatMoreDialog : BaseDialog<ChatMoreDelegate>() {

    /**
     * Fetched against the host activity rather than this dialog, so the model and its block-result
     * data are shared beyond this sheet. Being lazy, it is first resolved in onCreate when the
     * observer is registered.
     */
    private val travelModel by lazy { ViewModelProviders.of(requireActivity(), TravelModel::class.java) }

    private var userId: String? = null
    private var userName: String? = null

    /**
     * Set just before this sheet sends a block request and cleared when a result arrives. A result
     * that comes while it is false still hides progress and toasts, but does not close the sheet.
     */
    private var applyingBlack = false

    override fun getDelegateClass() = ChatMoreDelegate::class.java

    override fun isNeedAnim() = true

    override fun onCreate() {
        super.onCreate()

        // 设置宽度比例并居底显示
        setPercent(1.0f, 0f, Gravity.BOTTOM)

        observeUploadTipOffLiveData()
        setListeners()
    }

    /**
     * 设置点击事件监听
     */
    private fun setListeners() = with(viewDelegate) {
        setOnClickListener(
            {
                // Options dismiss first (blocking waits for its result), allowing state loss so a
                // click after state is saved does not throw.
                dismissAllowingStateLoss()
                this@ChatMoreDialog.activity?.let { PersonPageActivity.start(it, userId) }
            }, R.id.tvPersonPage
        )
        setOnClickListener(
            {
                dismissAllowingStateLoss()
                // A missing user id is sent as an empty string, and the report screen is told it
                // was opened from the chat room.
                this@ChatMoreDialog.activity?.let { NoteReportActivity.start(it, userId ?: "", ReportFromEnum.ChatRoom) }
            }, R.id.tvReport
        )
        setOnClickListener({
            // The confirm dialog is shown from the activity; this dialog stays open until the
            // block result arrives or the user cancels.
            confirmApplyBlackDialog()
        }, R.id.tvApplyBlack)
        setOnClickListener({ dismissAllowingStateLoss() }, com.norronor.amap.R.id.tvCancel)
    }

    /**
     * 弹窗 - 申请黑名单
     */
    private fun confirmApplyBlackDialog() {
        // If no user name was given, the message falls back to the literal "TA".
        ConfirmDialog.show(requireActivity())
            .setMessage(getString(R.string.user_person_page_black_auth_desc, userName ?: "TA"))
            .setCancelText(getString(R.string.common_cancel))
            .setConfirmText(getString(R.string.common_confirm))
            .setListener(object : ConfirmDialog.DialogListener {
                override fun onConfirm(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                    viewDelegate.showProgress(null)
                    // Raised before the request goes out so the observer knows this sheet asked
                    // for the result and should close once it arrives.
                    applyingBlack = true
                    travelModel.uploadApplyBlack(userId ?: "")
                }

                override fun onCancel(dialog: DialogFragment) {
                    // Cancelling the confirmation also closes this sheet, so the user goes
                    // straight back to the chat.
                    dialog.dismissAllowingStateLoss()
                    this@ChatMoreDialog.dismissAllowingStateLoss()
                }
            })
    }

    /**
     * 订阅-申请拉黑结果
     */
    private fun observeUploadTipOffLiveData() = observe(travelModel.uploadApplyBlackLiveData) { result ->
        viewDelegate.hideProgress()
        if (result.isSuccess) {
            viewDelegate.showToast(getString(R.string.notes_black_success_tips))
        } else {
            viewDelegate.showToast(result.msg)
        }
        if (applyingBlack) {
            applyingBlack = false
            dismissAllowingStateLoss()
        }
    }

    // ================================ 静态方法 ================================

    companion object {
        /**
         * 显示-聊天页面-更多
         */
        fun show(activity: FragmentActivity, userId: String, userName: String?): ChatMoreDialog {
            val dialog = ChatMoreDialog()
            dialog.userId = userId
            dialog.userName = userName
            // Fields are assigned before show() so they are in place by the time onCreate and the
            // click handlers read them; "ChatMoreDialog" is the tag the fragment is added under.
            dialog.show(activity.supportFragmentManager, "ChatMoreDialog")
            return dialog
        }
    }
}
