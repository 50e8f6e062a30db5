/*
 * Shows the vehicle self-check screen with its title, a list of checked items, an animation, and a
 * status line. VehicleCheckActivity fills adapter from each progress response and calls
 * finishChecked once the check ends.
 */
package com.norronor.app.ui.serve.check

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.xiangshuai.am.R
import com.selneren.app.databinding.VehicleCheckActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate

/**
 * 车辆自检
 */
class VehicleCheckDelegate : CommonTitleBarDelegate() {

    // 优先复用已缓存的绑定对象
    val viewBinding: VehicleCheckActivityBinding by lazy {
        // Reuses the cached binding, or binds the first child of content and stores it in
        // viewBindingObj.
        viewBindingObj as VehicleCheckActivityBinding?
            ?: VehicleCheckActivityBinding.bind(content.getChildAt(0)).also { viewBindingObj = it }
    }

    /**
     * The first read, from the activity's list observer, attaches a vertical layout manager and
     * this adapter to the recycler view.
     */
    val adapter: VehicleCheckAdapter by lazy {
        VehicleCheckAdapter(activity).also {
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
            viewBinding.recyclerView.adapter = it
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.vehicle_check_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(R.string.serve_device_checking)
    }

    /**
     * 停止检测
     * @param i Int 错误个数
     */
    fun finishChecked(i: Int) {
        with(viewBinding.lottieAnimationView) {
            cancelAnimation()
        }
        // A count of 0 shows the normal message. Any other count, such as 3, is passed as the
        // format argument of the warning string.
        viewBinding.tvCheckState.text = if (i == 0) {
            getString(R.string.serve_vehicle_checked_normal)
        } else {
            getString(R.string.serve_vehicle_checked_warn_error_count, i)
        }
    }

}
