/*
 * Holds the view side of the chat "more" bottom sheet: it supplies the chat_more_dialog layout and
 * binds its views lazily.
 */
package com.norronor.app.ui.message.chat.dialog

import com.xiangshuai.am.R
import com.selneren.app.databinding.ChatMoreDialogBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class ChatMoreDelegate : NoTitleBarDelegate() {

    val viewBinding: ChatMoreDialogBinding by lazy { getViewBinding() }

    override fun getContentLayoutId(): Int {
        return R.layout.chat_more_dialog
    }
}
