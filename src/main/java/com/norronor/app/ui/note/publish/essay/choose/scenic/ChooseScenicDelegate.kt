/*
 * Supplies the view layer for the scenic picker. It names the layout and binds it lazily. During
 * widget setup it hides the clear-search view. On show it runs fitCustomTitle on the search bar
 * and calls setLightMode.
 */
package com.norronor.app.ui.note.publish.essay.choose.scenic

import android.content.Intent
import android.view.View
import com.xiangshuai.am.R
import com.selneren.app.databinding.ChooseScenicActivityBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class ChooseScenicDelegate : NoTitleBarDelegate() {

    // Reuse the cached binding, otherwise bind the inflated content view via reflection
    val viewBinding: ChooseScenicActivityBinding by lazy {
        // The nullable cast lets a missing cached binding fall through to the generated static
        // bind method. That method is applied to the first child of content, and the result is
        // stored back so later reads share one instance.
        var binding = viewBindingObj as ChooseScenicActivityBinding?
        if (binding == null) {
            binding = ChooseScenicActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as ChooseScenicActivityBinding
            viewBindingObj = binding
        }
        binding
    }

    override fun getContentLayoutId(): Int = R.layout.choose_scenic_activity

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        init()
    }

    override fun onShow() {
        super.onShow()
        fitCustomTitle(viewBinding.llSearch)
        setLightMode(activity)
    }

    private fun init() {
        setSearchVisible(false)
    }

    /**
     * GONE rather than INVISIBLE, so a hidden clear view takes no space in the search bar.
     */
    fun setSearchVisible(visible: Boolean) {
        viewBinding.vClearSearch.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
