/*
 * Supplies the view side of the firmware update screen. It names the layout to inflate and sets
 * the title after the base widgets are initialized. It also exposes a typed binding, which is
 * built once and kept in viewBindingObj so the base class and later reads share it.
 */
package com.norronor.app.ui.serve.firmware.detail

import android.content.Intent
import android.view.View
import com.xiangshuai.am.R
import com.selneren.app.databinding.FirmwareUpdateDetailActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate

class FirmwareUpdateDetailDelegate:CommonTitleBarDelegate() {

    // Reuses the cached binding, otherwise binds the first child of the content view
    val viewBinding : FirmwareUpdateDetailActivityBinding by lazy {
        var binding = viewBindingObj as FirmwareUpdateDetailActivityBinding?
        if (binding == null) {
            // bind is a static method, so it is invoked reflectively with a null receiver. The
            // layout must already be inflated into content, or getChildAt(0) has no view to bind.
            binding = FirmwareUpdateDetailActivityBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as FirmwareUpdateDetailActivityBinding
            viewBindingObj = binding
        }
        binding
    }

    override fun getContentLayoutId(): Int {
        return R.layout.firmware_update_detail_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)

        // Set after super.initWidget, so this title replaces any title the base setup applied.
        setTitle("仪表固件升级")
    }
}
