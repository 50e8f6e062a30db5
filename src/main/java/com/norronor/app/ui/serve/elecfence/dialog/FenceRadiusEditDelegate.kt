/*
 * Provides the content of a dialog with a single radius input field: it inflates
 * R.layout.fence_radius_edit_dialog, binds it lazily, installs a decimal input filter, and exposes
 * whatever was typed as a string.
 */
package com.norronor.app.ui.serve.elecfence.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import com.xiangshuai.am.R
import com.selneren.app.databinding.FenceRadiusEditDialogBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.widget.DecimalDigitsKeyInputFilter

class FenceRadiusEditDelegate : NoTitleBarDelegate() {

    /**
     * The binding is created on first read through the generated static bind(View) method on
     * content.getChildAt(0), so it must not be read before the content view has been inflated.
     */
    val viewBinding: FenceRadiusEditDialogBinding by lazy {
        // Reuse the cached binding, otherwise bind the inflated content view
        var binding = viewBindingObj as FenceRadiusEditDialogBinding?
        if (binding == null) {
            binding = FenceRadiusEditDialogBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as FenceRadiusEditDialogBinding
            viewBindingObj = binding
        }
        binding
    }

    override fun getContentLayoutId() = R.layout.fence_radius_edit_dialog

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)

        // Assigning a new array replaces any filters already on the field, leaving only this
        // DecimalDigitsKeyInputFilter configured with setDigits(1).
        viewBinding.radiusEdit.filters = arrayOf<InputFilter>(
            DecimalDigitsKeyInputFilter().setDigits(1)
        )
    }

    /**
     * Returns the raw text, which may be empty, without parsing it, so the caller must convert and
     * check the number itself.
     */
    val editTextValue: String get() = viewBinding.radiusEdit.text.toString()
}
