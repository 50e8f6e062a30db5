/*
 * Holds the driving-track list view. It binds driver_track_list_fragment and builds an adapter
 * lazily, which hooks itself into the RecyclerView the first time it is read.
 */
package com.norronor.app.ui.serve.track.list

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.DriverTrackListFragmentBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

/**
 * 车辆驾驶轨迹列表界面UI操作类
 */
class DriverTrackListDelegate : NoTitleBarDelegate() {

    val viewBinding by bindingView<DriverTrackListFragmentBinding>()

    override fun getContentLayoutId(): Int {
        return R.layout.driver_track_list_fragment
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)

    }

    /**
     * 驾驶轨迹列表Adapter
     */
    val driverTrackAdapter: DriverTrackListAdapter by lazy {
        // The list is wired only on the first read of this adapter, so viewBinding.rv must already
        // be inflated by then. Later reads return the same configured adapter.
        DriverTrackListAdapter(activity).apply {
            viewBinding.rv.layoutManager = LinearLayoutManager(activity)
            viewBinding.rv.adapter = this

            // Adds 12dp blank gaps between rows, with no gap after the final row.
            val builder = RecyclerViewDivider.with(activity)
            builder.size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_12))
            builder.asSpace()
            builder.hideLastDivider()
            builder.build().addTo(viewBinding.rv)
        }
    }
}
