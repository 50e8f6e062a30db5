/*
 * Sets up the titled screen for driving tracks. It binds driver_track_activity, and when widgets
 * are initialised it runs the base setup first, then sets the title from serve_device_driver_data.
 */
package com.norronor.app.ui.serve.track

import android.content.Intent

import com.xiangshuai.am.R
import com.selneren.app.databinding.DriverTrackActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate

/**
 * 驾驶轨迹界面UI操作类
 */
class DriverTrackDelegate : CommonTitleBarDelegate() {

    val viewBinding by bindingView<DriverTrackActivityBinding>()

    override fun getContentLayoutId(): Int {
        return R.layout.driver_track_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)

        setTitle(getString(R.string.serve_device_driver_data))
    }
}
