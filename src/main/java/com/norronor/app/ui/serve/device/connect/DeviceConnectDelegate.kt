/*
 * Sets up the signal source screen under a shared title bar: it inflates its content layout and
 * sets the title from a string resource. The list adapter attaches itself to the recycler view
 * when first read.
 */
package com.norronor.app.ui.serve.device.connect

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.xiangshuai.am.R
import com.selneren.app.databinding.DeviceConnectActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate

class DeviceConnectDelegate : CommonTitleBarDelegate() {
    val viewBinding: DeviceConnectActivityBinding by bindingView()

    override fun getContentLayoutId(): Int = R.layout.device_connect_activity

    /**
     * The layout manager and adapter are attached to rv only on the first read of
     * signalSourceAdapter. initWidget never reads it, so the list stays unattached until that
     * first access.
     */
    val signalSourceAdapter by lazy {
        SignalSourceAdapter(activity).apply {
            viewBinding.rv.layoutManager = LinearLayoutManager(activity)
            viewBinding.rv.adapter = this
        }
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(R.string.serve_car_signal_source)

    }
}
