/*
 * Gives the fence screen its layout, title and view binding on top of the shared title-bar
 * delegate.
 */
package com.norronor.app.ui.serve.elecfence

import android.content.Intent

import com.xiangshuai.am.R
import com.selneren.app.databinding.ElectronicFenceActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate

class ElectronicFenceDelegate : CommonTitleBarDelegate() {
    /**
     * The stored binding is reused if there is one. Otherwise the first child of content is bound
     * and cached.
     */
    val viewBinding: ElectronicFenceActivityBinding by lazy { (viewBindingObj as ElectronicFenceActivityBinding?) ?: ElectronicFenceActivityBinding.bind(content.getChildAt(0)).also { viewBindingObj = it } }

    override fun getContentLayoutId(): Int = R.layout.electronic_fence_activity

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        // The title is set after the base setup runs.
        setTitle(getString(R.string.serve_device_dzwl))
    }
}
