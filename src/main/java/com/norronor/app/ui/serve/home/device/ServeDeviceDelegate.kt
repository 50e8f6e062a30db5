/*
 * Renders the device list on the serve home tab. getLoadViewHelper swaps the standard empty state
 * for a dedicated layout whose add button opens DeviceListActivity. The first access to
 * serveDeviceAdapter also configures the RecyclerView with a linear layout, swipe-to-reveal touch
 * handling and 10dp dividers. After that, callers only need setDeviceList to push new data, and
 * the owning fragment reaches both viewBinding and the adapter directly.
 */
package com.norronor.app.ui.serve.home.device

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.ServeDeviceFragmentBinding
import com.norronor.app.api.responses.DeviceDashboard
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.framework.load.BaseLoadHelper
import com.norronor.app.base.util.ResUtils
import com.norronor.app.ui.serve.device.list.DeviceListActivity
import com.norronor.category.ui.address.SwipeItemLayout

class ServeDeviceDelegate : NoTitleBarDelegate() {

    // Reuses the cached binding, otherwise binds the first child of the content view
    val viewBinding: ServeDeviceFragmentBinding by lazy {
        var binding = viewBindingObj as ServeDeviceFragmentBinding?
        if (binding == null) {
            binding = ServeDeviceFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as ServeDeviceFragmentBinding
            viewBindingObj = binding
        }
        binding
    }

    override fun getContentLayoutId(): Int {
        return R.layout.serve_device_fragment
    }

    override fun getLoadViewHelper(view: View): BaseLoadHelper {
        // The helper is anchored on the binding root, so this forces viewBinding to resolve.
        // emptyView ignores every parameter it receives and returns the same add-device layout for
        // every empty state.
        return object : BaseLoadHelper(viewBinding.root, activity) {
            override fun emptyView(
                content: String?,
                emptyRes: Int,
                errorBtnTxt: String?,
                errorBtnRes: Int,
                errorBtnListener: View.OnClickListener?
            ): View {
              // The layout is inflated with a null parent, so the LayoutParams declared on its
              // root are not applied; the helper decides how the view is attached.
              val emptyView = LayoutInflater.from(this@ServeDeviceDelegate.activity).inflate(
                    R.layout.serve_device_layout_empty,
                    null
                )

                emptyView.findViewById<Button>(R.id.btnAdd).setOnClickListener {
                    DeviceListActivity.start(this@ServeDeviceDelegate.activity)
                }

                return emptyView
            }
        }
    }

    /**
     * Runs once, on whichever access comes first: the fragment's listeners or setDeviceList. It
     * touches viewBinding, so it must not be read before the content view is inflated.
     */
    val serveDeviceAdapter by lazy {
        val adapter = ServeDeviceAdapter(activity)

        with(viewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter

            addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(activity))
        }

        RecyclerViewDivider.with(activity).size(
            ResUtils.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_10)
        )
            .hideLastDivider().build().addTo(viewBinding.recyclerView)

        adapter
    }


    fun setDeviceList(list: List<DeviceDashboard>) {
        // The whole list is replaced and every row rebound. An empty list is not expected here,
        // because the fragment shows the empty view instead.
        serveDeviceAdapter.dataSource = list
        serveDeviceAdapter.notifyDataSetChanged()
    }

}
