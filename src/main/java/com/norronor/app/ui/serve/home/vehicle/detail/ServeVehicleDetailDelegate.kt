/*
 * Binds the vehicle detail layout, builds the device list, and shows either the list or the empty
 * view, plus the header's connection state. The binding is reused if one exists and is otherwise
 * created by reflection; the adapter attaches itself to the RecyclerView the first time it is
 * used. The activity calls setVehicleDetail once with the dashboard. It calls
 * setHeaderDeviceConnectState again whenever the shared Wi-Fi or Bluetooth id changes, and that
 * method reads the adapter's current data.
 */
package com.norronor.app.ui.serve.home.vehicle.detail

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.ServeVehicleDetailActivityBinding
import com.norronor.app.api.responses.DeviceDashboard
import com.norronor.app.api.responses.ProductDevice
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.util.ImageUtils
import com.norronor.app.base.util.ResUtils
import com.norronor.app.base.util.gone
import com.norronor.app.base.util.visible
import com.norronor.app.model.observable.DeviceBleConnectedLiveData
import com.norronor.app.model.observable.DeviceWifiConnectedLiveData
import com.norronor.comunication.wifi.CommunicationService

class ServeVehicleDetailDelegate : NoTitleBarDelegate() {
    val viewBinding: ServeVehicleDetailActivityBinding by lazy {
        //优先复用已有的绑定对象，否则通过反射调用bind创建
        var binding = getViewBindingObj() as ServeVehicleDetailActivityBinding?
        if (binding == null) {
            // Reflection calls the static bind on the content's first child, which assumes the
            // inflated layout root sits at index 0. The result is stored in viewBindingObj so it
            // can be found again later.
            binding = ServeVehicleDetailActivityBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, getContent().getChildAt(0)) as ServeVehicleDetailActivityBinding
            viewBindingObj = binding
        }
        binding
    }
    /**
     * Because this is lazy, the layout manager, the adapter and the 12dp space divider are set on
     * the list once only, the first time anything reads the adapter.
     */
    val serveDeviceAdapter: ServeVehicleDetailAdapter by lazy {
        val adapter = ServeVehicleDetailAdapter(getActivity())

        viewBinding.rv.layoutManager = LinearLayoutManager(getActivity())
        viewBinding.rv.adapter = adapter

        val dividerBuilder = RecyclerViewDivider.with(getActivity())
        dividerBuilder.size(ResUtils.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_12))
        dividerBuilder.asSpace()
        dividerBuilder.build().addTo(viewBinding.rv)
        adapter
    }

    override fun getContentLayoutId(): Int = R.layout.serve_vehicle_detail_activity

    override fun initWidget() {
        super.initWidget()
        fitCustomTitle(viewBinding.clTitle)
        setLightMode(getActivity())
    }

    private fun setDeviceList(list: List<ProductDevice>?) {
        // A null or empty list shows the empty view and hides the list; a non-empty list does the
        // opposite.
        setLoadEmpty(!list.isNullOrEmpty())
        serveDeviceAdapter.setDataSource(list)
        serveDeviceAdapter.notifyDataSetChanged()
    }

    private fun setLoadEmpty(hasDevices: Boolean) {
        //设备让列表和空视图互斥显示
        if (hasDevices) {
            viewBinding.rv.visible()
            viewBinding.llDeviceEmpty.gone()
        } else {
            viewBinding.rv.gone()
            viewBinding.llDeviceEmpty.visible()
        }
    }

    fun setHeaderDeviceConnectState() {
        // For example, with a Wi-Fi id of "A", an empty Bluetooth id and rows "A" and "B", only
        // "A" matches, so the header shows connected. A null data source gives null here, which
        // counts as not connected.
        val connectList =
            serveDeviceAdapter.dataSource?.filter { it.id == DeviceWifiConnectedLiveData.value || it.id == DeviceBleConnectedLiveData.value }
        val hasConnectedDevice = !connectList.isNullOrEmpty()
        //刷新header设备连接状态显示
        viewBinding.tvState.apply {
            if (hasConnectedDevice) {
                text = getString(R.string.serve_device_connected)
                // The connected icon goes at the end (right) position, with no drawables on the
                // other sides.
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_serve_connected,
                    0
                )
            } else {
                text = getString(R.string.serve_device_unconnect)
                // All four zeros remove any icon left from the connected state.
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
            }
        }
    }

    fun setVehicleDetail(info: DeviceDashboard) {
        ImageUtils.display(getActivity(), info.picture, viewBinding.ivVehicle)
        viewBinding.tvVehicleName.text = info.name
        setDeviceList(info.funcList)

        // This must run after setDeviceList, because its filter reads the adapter's data source
        // that the list call has just set.
        setHeaderDeviceConnectState()
    }

    /**
     * The getter builds a new Intent on every read. It passes the launcher icon, the app name and
     * this activity's class name to the service as extras.
     */
    val communicationIntent
        get() = Intent(
            getActivity(),
            CommunicationService::class.java
        ).apply {
            putExtra("AppIcon", com.norronor.amap.R.mipmap.ic_launcher)
            putExtra("AppName", getString(com.norronor.amap.R.string.app_name))
            putExtra("ActivityName", activity?.javaClass?.name)
        }
}
