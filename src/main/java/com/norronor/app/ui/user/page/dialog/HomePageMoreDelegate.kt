/*
 * Supplies the base delegate with the home-page-more dialog layout id and exposes a typed binding
 * over the content it inflated, built on first access.
 */
package com.norronor.app.ui.user.page.dialog

import android.view.View
import com.xiangshuai.am.R
import com.selneren.app.databinding.HomePageMoreDialogBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class HomePageMoreDelegate : NoTitleBarDelegate() {

    // Reuse the cached binding, otherwise bind the inflated content view once and cache it
    val viewBinding: HomePageMoreDialogBinding by lazy {
        var binding = viewBindingObj as HomePageMoreDialogBinding?
        if (binding == null) {
            // Calls the binding's static bind(View) by reflection on the first child of content,
            // so that child must be the root of the inflated layout.
            binding = HomePageMoreDialogBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as HomePageMoreDialogBinding
            viewBindingObj = binding
        }
        binding
    }

    override fun getContentLayoutId(): Int {
        return R.layout.home_page_more_dialog
    }
}
