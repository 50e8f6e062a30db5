/*
 * Supplies the maintenance screen's layout without a title bar, fits the search bar into the top
 * area and sets light mode. It also exposes a cached binding to the inflated content for the
 * activity's listeners.
 */
package com.norronor.app.ui.serve.maintenance

import android.content.Intent
import android.view.View
import com.xiangshuai.am.R
import com.selneren.app.databinding.MaintenanceActivityBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class MaintenanceDelegate : NoTitleBarDelegate() {

    override fun getContentLayoutId(): Int {
        return R.layout.maintenance_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        fitCustomTitle(viewBinding.vSearch)
        setLightMode(activity)
    }


    val viewBinding: MaintenanceActivityBinding by lazy {
        // binds the inflated content view once and caches the binding on the delegate
        var binding = viewBindingObj as MaintenanceActivityBinding?
        if (binding == null) {
            // The static bind method is found by reflection and applied to the first child of
            // content, which is taken as the layout root.
            binding = MaintenanceActivityBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, content.getChildAt(0)) as MaintenanceActivityBinding
            viewBindingObj = binding
        }
        binding
    }
}
