/*
 * Drives the vehicle page of the serve home screen by filling a vehicle banner, a module grid, a
 * device grid and a parameter grid with data that callers pass in. Each adapter and the banner
 * facade is created lazily. Its first access also installs its layout manager and adapter on the
 * matching RecyclerView, so a list stays unwired until its property is first read.
 * setVehicleBannerList stores the vehicle list that setVehicleBannerIndex later reads to find the
 * last page, so the list should be set before the index is shown.
 */
package com.norronor.app.ui.serve.home.vehicle

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.selneren.app.databinding.ServeVehicleFragmentBinding
import com.norronor.app.api.responses.DeviceDashboard
import com.norronor.app.api.responses.HomeModuleInfo
import com.norronor.app.api.responses.ProductDevice
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.base.util.ResUtils
import com.norronor.app.model.bean.VehicleBannerBean
import com.norronor.app.model.enums.DeviceModuleEnum
import com.norronor.app.ui.serve.ServeModuleAdapter
import com.norronor.app.ui.serve.home.vehicle.banner.VehicleBannerAdapter
import com.norronor.app.ui.serve.home.vehicle.banner.VehicleBannerFacade
import com.norronor.app.util.ScrollGridLayoutManager
import com.norronor.library_amap.service.MapService

import com.xiangshuai.am.R
import com.norronor.amap.R as AmapR

class ServeVehicleDelegate : NoTitleBarDelegate() {

    /**
     * Holds the list last given to setVehicleBannerList and is read only to decide which index is
     * the final one.
     */
    private var vehicleList: List<DeviceDashboard>? = null

    val viewBinding by lazy { getViewBinding<ServeVehicleFragmentBinding>() }

    /**
     * Builds one module entry per DeviceModuleEnum value, in declaration order, with its label
     * text resolved through getString.
     */
    val deviceModuleArrays by lazy {
        ArrayList<HomeModuleInfo>().apply {
            DeviceModuleEnum.values().forEach { device ->
                add(HomeModuleInfo(device.state, getString(device.descRes), device.icon))
            }
        }
    }

    /**
     * On first access this binds a four-column grid and connects the scroll bar to the same
     * RecyclerView.
     */
    val serveModuleAdapter by lazy {
        ServeModuleAdapter(activity).apply {
            viewBinding.rvVehicleModule.layoutManager = GridLayoutManager(activity, 4)
            viewBinding.rvVehicleModule.adapter = this
            viewBinding.sbVehicleModule.bindRecyclerView(viewBinding.rvVehicleModule)
        }
    }

    val serveVehicleToDeviceAdapter by lazy {
        ServeVehicleToDeviceAdapter(activity).apply {
            viewBinding.rvVehicleToDevices.layoutManager =
                ScrollGridLayoutManager(activity, 2).apply { setCanVerticalScroll(false) }
            viewBinding.rvVehicleToDevices.adapter = this
            // Adds 12dp of empty space between items instead of drawn divider lines.
            RecyclerViewDivider
                .with(activity)
                .apply {
                    size(ResUtils.getDimensionPixelSize(AmapR.dimen.dp_12))
                    asSpace()
                }
                .build()
                .addTo(viewBinding.rvVehicleToDevices)
        }
    }

    val vehicleParamAdapter by lazy {
        ServeVehicleParamAdapter(activity).apply {
            viewBinding.layoutVehicleList.rvParam.layoutManager =
                GridLayoutManager(activity, 3)
            viewBinding.layoutVehicleList.rvParam.adapter = this
        }
    }

    /**
     * Assumes the host fragment is a ServeVehicleFragment. Registering the facade as a lifecycle
     * observer lets it follow that fragment's lifecycle.
     */
    val vehicleBannerFacade by lazy {
        VehicleBannerFacade(
            viewBinding.layoutVehicleList.vehicleBanner,
            VehicleBannerAdapter(activity)
        ).apply {
            (fragment as ServeVehicleFragment).lifecycle.addObserver(this)
        }
    }

    override fun getContentLayoutId(): Int = R.layout.serve_vehicle_fragment

    fun setVehicleBannerVisible(visible: Boolean) {
        // Only one of the empty layout and the vehicle list layout is visible at a time.
        viewBinding.layoutVehicleEmpty.root.visibility = if(visible) View.GONE else View.VISIBLE
        viewBinding.layoutVehicleList.root.visibility = if(visible) View.VISIBLE else View.GONE
    }

    fun setMapLicenseConfig(deviceCode: String) {
        // Registers the map service for this device code, using the stored phone value or an empty
        // string when none is stored.
        MapService.register(
            deviceCode, LocalStorage.getString("key_phone") ?: ""
        )
    }

    fun setVehicleBannerIndex(index: Int) {
        // The index is zero-based but is shown one-based against the facade's count, so index 2 of
        // 5 reads "3/5".
        viewBinding.layoutVehicleList.tvBannerIndex.text =
            "${index + 1}/${vehicleBannerFacade.totalCount()}"
        viewBinding.layoutVehicleList.ivPreVehicle.setImageResource(
            if(index == 0) R.drawable.serve_vehicle_pre_arrow_first
            else R.drawable.serve_vehicle_pre_arrow
        )
        viewBinding.layoutVehicleList.ivNextVehicle.setImageResource(
            if(index == (vehicleList?.size ?: 0) - 1) R.drawable.serve_vehicle_next_arrow_last
            else R.drawable.serve_vehicle_next_arrow
        )
    }

    fun setVehicleBannerList(vehicleList: List<DeviceDashboard>?) {
        this.vehicleList = vehicleList
        // A null list passes null to the facade. Otherwise each dashboard becomes a banner bean in
        // the same order.
        vehicleBannerFacade.setVehicleBannerList(vehicleList?.run {
            ArrayList<VehicleBannerBean>(size).apply {
                vehicleList.forEach {
                    add(VehicleBannerBean(it.id, it.name, it.picture, it.deviceCode, it.dataGroupCode))
                }
            }
        })
    }

    fun setVehicleName(name: String?) {
        viewBinding.layoutVehicleList.tvVehicleBrand.run {
            requestFocus()
            text = name
        }
    }

    fun setVehicleToDeviceList(devices: List<ProductDevice>?) {
        // Every call redraws the whole grid without computing which items changed.
        serveVehicleToDeviceAdapter.setDataSource(devices)
        serveVehicleToDeviceAdapter.notifyDataSetChanged()
    }

}
