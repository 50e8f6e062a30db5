/*
 * Supplies the know_dialog layout to the no-title-bar dialog framework and exposes its binding,
 * created on first access.
 */
package com.norronor.app.base.dialog

import android.view.View

import com.norronor.app.base.R
import com.norronor.app.base.databinding.KnowDialogBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class KnowDelegate : NoTitleBarDelegate() {
    override fun getContentLayoutId(): Int {
        return R.layout.know_dialog
    }

    // Reuses the cached binding, otherwise binds the first child of the content view
    val viewBinding: KnowDialogBinding by lazy {
        var binding = getViewBindingObj() as KnowDialogBinding?
        if (binding == null) {
            // Reflection calls the static bind with a null receiver. Storing the result in
            // viewBindingObj lets getViewBindingObj return it next time.
            binding = KnowDialogBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, getContent().getChildAt(0)) as KnowDialogBinding
            viewBindingObj = binding
        }
        binding
    }

}
