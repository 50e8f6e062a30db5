/*
 * Pairs the privacy dialog layout with a typed binding that PrivacyDialog uses to reach tvMessage,
 * resolved lazily from the delegate's content.
 */
package com.norronor.app.ui.user.privacy

import android.view.View
import com.xiangshuai.am.R
import com.selneren.app.databinding.PrivacyDialogBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class PrivacyDelegate : NoTitleBarDelegate() {

    // Reuse the cached binding, otherwise bind the inflated content view once and cache it
    val viewBinding: PrivacyDialogBinding by lazy {
        var binding = viewBindingObj as PrivacyDialogBinding?
        if (binding == null) {
            // A null receiver works because bind is static, and the lazy delegate keeps this
            // reflective lookup to one successful run per delegate.
            binding = PrivacyDialogBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as PrivacyDialogBinding
            viewBindingObj = binding
        }
        binding
    }

    override fun getContentLayoutId(): Int {
        return R.layout.privacy_dialog
    }
}
