/*
 * Title-less dialog delegate that names the comment dialog's layout and exposes its generated
 * binding, obtained lazily on first access.
 */
package com.norronor.app.ui.user.action.detail.dialog.comment

import com.xiangshuai.am.R
import com.selneren.app.databinding.ActionSendCommentDialogBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class ActionSendCommentDelegate : NoTitleBarDelegate() {

    override fun getContentLayoutId(): Int = R.layout.action_send_comment_dialog

    val viewBinding: ActionSendCommentDialogBinding by lazy {
        getViewBinding()
    }

}
