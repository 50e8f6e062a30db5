/*
 * Supplies the dialog layout for editing a person field and binds its views lazily.
 */
package com.norronor.app.ui.user.info.dialog

import com.xiangshuai.am.R
import com.selneren.app.databinding.PersonEditDialogBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class PersonEditDelegate : NoTitleBarDelegate() {
    /**
     * Reuses the cached binding, or binds the first child of content, so content must already be
     * inflated.
     */
    val viewBinding by lazy {
        viewBindingObj as PersonEditDialogBinding? ?: PersonEditDialogBinding.bind(content.getChildAt(0))
            .apply {
                viewBindingObj = this
            }
    }
    override fun getContentLayoutId(): Int {
        return R.layout.person_edit_dialog
    }

}
