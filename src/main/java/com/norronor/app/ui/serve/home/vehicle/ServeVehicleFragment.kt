/*
 * Shows the vehicle tab of the serve home screen: a banner of the user's vehicles, the selected
 * vehicle's parameters, its attached devices and a grid of feature modules. onCreate wires click
 * and banner listeners, subscribes to LiveData streams, then requests the vehicle dashboard list,
 * whose result fills vehicleDashBoardList and selects the first vehicle. The selection is kept in
 * the current* fields, which the banner page listener and the dashboard observer overwrite and the
 * click handlers read when starting activities. Global add, delete and parameter events only
 * trigger new queries, so every update flows back through the two DeviceModel observers.
 */
package com.norronor.app.ui.serve.home.vehicle

import android.text.TextUtils
import android.view.View

import com.amap.api.services.core.LatLonPoint
import com.xiangshuai.am.R
import com.norronor.app.api.responses.DeviceDashboard
import com.norronor.app.api.responses.VehicleParamInfo
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.model.DeviceModel
import com.norronor.app.model.enums.DashBoardTypeEnum
import com.norronor.app.model.enums.DeviceModuleEnum
import com.norronor.app.model.enums.DeviceTypeCodeEnum
import com.norronor.app.model.observable.DeviceAddLiveData
import com.norronor.app.model.observable.DeviceBleConnectedLiveData
import com.norronor.app.model.observable.DeviceDeleteLiveData
import com.norronor.app.model.observable.DeviceParamLiveData
import com.norronor.app.model.observable.DeviceWifiConnectedLiveData
import com.norronor.app.model.observable.VehicleAddLiveData
import com.norronor.app.model.observable.VehicleDeleteLiveData
import com.norronor.app.ui.serve.ServeHomeFragment
import com.norronor.app.ui.serve.check.VehicleCheckActivity
import com.norronor.app.ui.serve.dvr.VehicleDvrActivity
import com.norronor.app.ui.serve.elecfence.ElectronicFenceActivity
import com.norronor.app.ui.serve.fault.FaultSearchActivity
import com.norronor.app.ui.serve.firmware.FirmwareUpdateActivity
import com.norronor.app.ui.serve.home.device.detail.ServeDeviceDetailActivity
import com.norronor.app.ui.serve.home.device.detail.tbox.ServeTBoxDetailActivity
import com.norronor.app.ui.serve.home.vehicle.detail.ServeVehicleDetailActivity
import com.norronor.app.ui.serve.home.vehicle.param.ParamListDialog
import com.norronor.app.ui.serve.rescue.RescueActivity
import com.norronor.app.ui.serve.robbery.RobberyActivity
import com.norronor.app.ui.serve.tire.TireMonitorActivity
import com.norronor.app.ui.serve.track.DriverTrackActivity
import com.norronor.app.ui.tab.dialog.DevelopWaitingDialog
import com.norronor.library_amap.model.enums.MapNaviTypeEnum
import com.norronor.library_amap.service.MapService
import com.norronor.library_amap.ui.map.GeneralMapActivity

import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

/**
 * Every handler reads the current* fields instead of asking the banner, so those fields must be
 * set before any query or activity start that depends on them.
 */
class ServeVehicleFragment : BaseFragment<ServeVehicleDelegate>() {
    /** 当前车辆index */
    private var currentVehicleIndex: Int = 0

    /** 当前车辆ID(vin) */
    private var currentDeviceId: String = ""

    /** 当前车辆ID(deviceCode) */
    private var currentDeviceCode: String = ""

    /** 数据分组code */
    private var currentDataGroupCode: String? = null

    /** 连接Wifi成功的设备position */
    private var connectDevicePosition: Int = -1

    /** 当前连接Wifi的设备code */
    private var currentConnectedDeviceCode: String = ""

    /** 座驾集合 */
    private var vehicleDashBoardList: MutableList<DeviceDashboard> = ArrayList()

    /**
     * Its dashboardListLiveData and deviceParamListLiveData carry the results of dashboardList and
     * deviceParamList back to the observers registered in onCreate.
     */
    private val deviceModel: DeviceModel by lazy { ViewModelProviders.of(this, DeviceModel::class.java) }

    /** 记录当前经纬度[经度longitude,纬度latitude] */
    private var currentLatitude: Double? = null
    /**
     * Both stay null until a vehicle with a non-empty funcList is matched; the empty-list branch
     * sets them to 0.0, and the Robbery module substitutes 0.0 for null.
     */
    private var currentLongitude: Double? = null

    companion object {
        fun newInstance(): ServeVehicleFragment = ServeVehicleFragment()
    }

    override fun getDelegateClass(): Class<ServeVehicleDelegate> = ServeVehicleDelegate::class.java

    /**
     * Listeners and observers are all registered before queryDashboardList runs, so the first
     * result is handled by observeDashboardListLiveData.
     */
    override fun onCreate() {
        super.onCreate()
        /** viewDelegate初始化 */
        initData()
        /** 点击事件初始化 */
        setListeners()
        /** 设备列表点击事件处理 */
        setDeviceListListeners()
        /** 座驾模块点击事件处理 */
        setVehicleModuleListener()
        /** 座驾Banner滑动事件处理 */
        setVehicleBannerListener()
        /** 座驾集合 */
        observeDashboardListLiveData()
        /** 观察车辆参数 */
        observeVehicleParamLiveData()
        /** 座驾、座驾设备添加删除监听 */
        observeDeviceAddAndDeleteLiveData()
        /** Wifi/ble连接监听 */
        observeDeviceConnectedLiveData()

        /** 发起请求 */
        queryDashboardList()
    }

    /** 座驾集合(vin) */
    private fun queryDashboardList() {
        // The result arrives on dashboardListLiveData rather than being returned here.
        deviceModel.dashboardList(DashBoardTypeEnum.Vehicle);
    }

    /** 车辆参数(vin) */
    private fun queryDeviceParam() {
        // Reads the selection fields at call time, so it must run after they are updated; it can
        // also be called from the DeviceParamLiveData observer, with currentDeviceId still "" if
        // no vehicle has loaded.
        deviceModel.deviceParamList(currentDeviceId, currentDataGroupCode)
    }

    /** 根据vin的参数值获取设备列表 */
    private fun getVehicleDashBoardById() {
        // Returning here leaves the device list showing whatever it held before; the
        // empty-dashboard branch clears it separately.
        if (vehicleDashBoardList.isEmpty() || TextUtils.isEmpty(currentDeviceId)) return

        // If several entries share the id, only the first match is used.
        val dashBoardBeanList = vehicleDashBoardList.filter { it.id == currentDeviceId }
        if (dashBoardBeanList.isNotEmpty())
            // Only a match with a non-empty funcList updates the coordinates; otherwise they keep
            // the values of the previously matched vehicle.
            if (dashBoardBeanList[0].funcList != null && dashBoardBeanList[0].funcList!!.isNotEmpty()) {
                currentLatitude = dashBoardBeanList[0].latitude;
                currentLongitude = dashBoardBeanList[0].longitude;
                viewDelegate.setVehicleToDeviceList(dashBoardBeanList[0].funcList)
                return;
            }

        // Reached when no entry matches or its funcList is null or empty, which clears the device
        // list.
        viewDelegate.setVehicleToDeviceList(null)
    }

    /**
     * Binds the delegate's module array to the module grid once; the grid does not change with the
     * selected vehicle.
     */
    private fun initData() {
        /** 座驾模块列表 */
        viewDelegate.serveModuleAdapter.setDataSource(viewDelegate.deviceModuleArrays)
        viewDelegate.serveModuleAdapter.notifyDataSetChanged()

    }

    private fun setListeners() {
        // The parent must be a ServeHomeFragment, since the cast throws otherwise.
        viewDelegate.setOnClickListener({
            /** 添加车辆 */
            (parentFragment as ServeHomeFragment).showVehicleModelDialog()
        }, R.id.btnAdd)

        viewDelegate.setOnClickListener({
            /** 车辆详情 */
            if (currentVehicleIndex < vehicleDashBoardList.size)
                ServeVehicleDetailActivity.start(requireActivity(), vehicleDashBoardList[currentVehicleIndex])
        }, R.id.ivSetting)

        viewDelegate.setOnClickListener({
            /** 车辆参数列表 */
            ParamListDialog.show(requireActivity(), currentDeviceId, currentDeviceCode)
        }, R.id.llParamMore)

        viewDelegate.setOnClickListener({
            /** 上一辆车 */
            viewDelegate.vehicleBannerFacade.setBannerPreSelected()
        }, R.id.iv_pre_vehicle)

        viewDelegate.setOnClickListener({
            /** 下一辆车 */
            viewDelegate.vehicleBannerFacade.setBannerNextSelected()
        }, R.id.iv_next_vehicle)
    }

    /** 设备列表点击事件处理 */
    private fun setDeviceListListeners() {
        // Each tapped row is routed by the device type code; several branches pass the vehicle's
        // ids rather than the row's.
        viewDelegate.viewBinding.rvVehicleToDevices.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View, position: Int) {
                super.onItemClick(view, position)
                val productDevice = viewDelegate.serveVehicleToDeviceAdapter.getItem(position)
                when (DeviceTypeCodeEnum.Companion.of(productDevice.typeCode)) {
                    DeviceTypeCodeEnum.DrivingRecorder -> {
                        //行车仪
                        if (DeviceWifiConnectedLiveData.getValue() == productDevice.id) {
                            VehicleDvrActivity.start(requireActivity())
                        } else {
                            viewDelegate.showToast(getString(R.string.serve_connect_device_wifi_tips))
                        }
                    }
                    DeviceTypeCodeEnum.TirePressure -> {
                        //胎压
                        TireMonitorActivity.start(requireActivity(), currentDeviceCode)
                    }
                    DeviceTypeCodeEnum.TBox -> {
                        //TBOX
                        ServeTBoxDetailActivity.start(requireActivity(), currentDeviceId, DashBoardTypeEnum.Vehicle)
                    }
                    else -> {
                        // Any other type opens the generic detail screen with the vehicle id plus
                        // the row's id, name, icon, type and data group.
                        ServeDeviceDetailActivity.start(requireActivity(), currentDeviceId, productDevice.id, productDevice.name, productDevice.icon, productDevice.typeCode, productDevice.dataGroupCode, DashBoardTypeEnum.Vehicle)
                    }
                }
            }
        })
    }

    /** 座驾模块点击事件处理 */
    private fun setVehicleModuleListener() {
        viewDelegate.viewBinding.rvVehicleModule.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View, position: Int) {
                super.onItemClick(view, position)
                val homeModuleInfo = viewDelegate.serveModuleAdapter.getItem(position)
                // Most modules require a loaded vehicle and show the add-vehicle hint when
                // currentDeviceId is empty.
                when (DeviceModuleEnum.Companion.of(homeModuleInfo.code)) {
                    DeviceModuleEnum.CastNavi -> {
                        //同屏导航
                        if (TextUtils.isEmpty(currentDeviceId))
                            viewDelegate.showToast(getString(R.string.home_add_vehicle_tips))
                        else {
                            // Also requires some device to be Wifi-connected, not necessarily one
                            // of this vehicle's; return leaves onItemClick without opening the
                            // map.
                            if (DeviceWifiConnectedLiveData.getValue().isNullOrEmpty()) {
                                viewDelegate.showToast(getString(R.string.serve_connect_device_wifi_tips))
                                return
                            }
                            // The license config and navigation type are set before the map
                            // activity starts, so the map opens in the chosen mode.
                            viewDelegate.setMapLicenseConfig(currentDeviceCode)
                            MapService.setMapNaviTypeEnum(MapNaviTypeEnum.CastNavi)
                            GeneralMapActivity.start(requireActivity())
                        }
                    }
                    DeviceModuleEnum.MapNavi -> {
                        if (TextUtils.isEmpty(currentDeviceId))
                            viewDelegate.showToast(getString(R.string.home_add_vehicle_tips))
                        else {
                            viewDelegate.setMapLicenseConfig(currentDeviceCode)
                            MapService.setMapNaviTypeEnum(MapNaviTypeEnum.PreNavi)
                            GeneralMapActivity.start(requireActivity())
                        }
                    }
                    DeviceModuleEnum.Robbery -> {
                        if (TextUtils.isEmpty(currentDeviceId))
                            viewDelegate.showToast(getString(R.string.home_add_vehicle_tips))
                        else
                            RobberyActivity.start(requireActivity(), currentDeviceId, LatLonPoint(currentLatitude ?: 0.0, currentLongitude ?: 0.0))
                    }
                    DeviceModuleEnum.RouteHelp -> {
                        if (TextUtils.isEmpty(currentDeviceId))
                            viewDelegate.showToast(getString(R.string.home_add_vehicle_tips))
                        else
                            RescueActivity.start(requireActivity(), currentDeviceId)
                    }
                    // Opens without checking for a vehicle, as do FirmwareUpdate and Dvr.
                    DeviceModuleEnum.FaultSearch -> {
                        FaultSearchActivity.start(requireActivity())
                    }
                    DeviceModuleEnum.DriverData -> {
                        if (TextUtils.isEmpty(currentDeviceId))
                            viewDelegate.showToast(getString(R.string.home_add_vehicle_tips))
                        else
                            DriverTrackActivity.start(requireActivity(), currentDeviceId)
                    }
                    DeviceModuleEnum.DeviceCheck -> {
                        // This has no empty-code check, so it can start with an empty
                        // currentDeviceCode.
                        VehicleCheckActivity.start(requireActivity(), currentDeviceCode)
                    }
                    DeviceModuleEnum.TireMonitor -> {
                        if (TextUtils.isEmpty(currentDeviceId))
                            viewDelegate.showToast(getString(R.string.home_add_vehicle_tips))
                        else
                            TireMonitorActivity.start(requireActivity(), currentDeviceCode)
                    }
                    DeviceModuleEnum.FirmwareUpdate -> {
                        FirmwareUpdateActivity.start(requireActivity())
                    }
                    DeviceModuleEnum.ElectronicFence -> {
                        if (TextUtils.isEmpty(currentDeviceId))
                            viewDelegate.showToast(getString(R.string.home_add_vehicle_tips))
                        else
                            ElectronicFenceActivity.start(requireActivity(), currentDeviceId)
                    }
                    DeviceModuleEnum.Dvr -> {
                        // Opens without the Wifi match that the device-list recorder entry
                        // requires.
                        VehicleDvrActivity.start(requireActivity())
                    }
                    else -> {
                        // Any code that maps to no listed module shows the waiting dialog.
                        DevelopWaitingDialog.Companion.show(requireActivity())
                    }
                }
            }
        })
    }

    /** 座驾Banner滑动事件处理 */
    private fun setVehicleBannerListener() {
        // item!! throws if the banner reports a null item.
        viewDelegate.vehicleBannerFacade.setPageListener { position, item ->
            currentVehicleIndex = position
            // These fields are assigned before queryDeviceParam and getVehicleDashBoardById, which
            // both read them.
            currentDeviceId = item!!.id
            currentDeviceCode = item.deviceCode
            currentDataGroupCode = item.dataGroupCode
            /** 设置当前车辆名称 */
            viewDelegate.setVehicleName(item.name)
            /** 选择指示器 */
            viewDelegate.setVehicleBannerIndex(position)
            /** 车辆参数请求 */
            queryDeviceParam()
            /** 设置设备列表 */
            getVehicleDashBoardById()
        }
    }

    /** 观察座驾集合 */
    private fun observeDashboardListLiveData() {
        // Failure toasts the message and leaves the selection, list and banner as they were.
        observe(deviceModel.dashboardListLiveData) {
            if (it.isSuccess) {
                val dashBoardBeanList: List<DeviceDashboard>? = it.data
                if (!dashBoardBeanList.isNullOrEmpty()) {
                    /** 座驾集合 */
                    vehicleDashBoardList.clear()
                    vehicleDashBoardList.addAll(dashBoardBeanList)

                    /** 获取当前ID/DataGroupCode */
                    currentVehicleIndex = 0
                    currentDeviceId = dashBoardBeanList[0].id
                    currentDeviceCode = dashBoardBeanList[0].deviceCode
                    currentDataGroupCode = dashBoardBeanList[0].dataGroupCode
                    /** 设置当前车辆名称 */
                    viewDelegate.setVehicleName(dashBoardBeanList[0].name)
                    /** 重置车辆Banner Index */
                    viewDelegate.setVehicleBannerIndex(0)

                    /** 座驾集合 */
                    viewDelegate.setVehicleBannerList(dashBoardBeanList)

                    /** 设置设备列表 */
                    getVehicleDashBoardById()

                    /** 添加车辆后自动定位第一个车辆 */
                    if (VehicleAddLiveData.getValue() == true)
                        viewDelegate.vehicleBannerFacade.onBannerSelected(0) //选中第一个Banner打开BannerPage监听
                } else {
                    // Null or empty data clears the selection; currentDataGroupCode becomes ""
                    // here, whereas it starts out null.
                    currentDeviceId = ""
                    currentDeviceCode = ""
                    currentDataGroupCode = ""
                    currentLatitude = 0.0
                    currentLongitude = 0.0

                    vehicleDashBoardList.clear()
                    // dashBoardBeanList is null or empty here, so the list ends up empty either
                    // way.
                    vehicleDashBoardList.addAll(dashBoardBeanList ?: emptyList())

                    /** 设置设备列表 */
                    viewDelegate.setVehicleToDeviceList(null)
                }

                // Hides the banner for null or empty data and shows it otherwise.
                viewDelegate.setVehicleBannerVisible(dashBoardBeanList != null && dashBoardBeanList.isNotEmpty())
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    /** 观察车辆参数 */
    private fun observeVehicleParamLiveData() {
        observe(deviceModel.deviceParamListLiveData) {
            if (it.isSuccess) {
                // Despite the name, this can hold more than three items: every pinned parameter is
                // kept.
                var top3ParamList: MutableList<VehicleParamInfo> = java.util.ArrayList()

                if (!it.data.isNullOrEmpty()) {
                    //获取置顶的参数/如果没有置顶的参数/取前3个参数
                    val topParamList: List<VehicleParamInfo> = it.data!!.filter { param -> param.top }
                    if (!topParamList.isNullOrEmpty()) {
                        top3ParamList.addAll(topParamList)
                        // sortBy is stable, so parameters with equal topSort keep the order in
                        // which they arrived.
                        if (top3ParamList.size > 1) {
                            //排序
                            top3ParamList.sortBy { param -> param.topSort }
                        }
                    }

                    //如果参数没有指定置顶类型,则默认取前三项
                    if (top3ParamList.size == 0) {
                        val size = it.data!!.size
                        top3ParamList.addAll(it.data!!.subList(0, if (size > 3) 3 else size))
                    }
                }
                // On success with null or empty data an empty list is set, clearing the parameters
                // shown before.
                viewDelegate.vehicleParamAdapter.setDataSource(top3ParamList)
                viewDelegate.vehicleParamAdapter.notifyDataSetChanged()
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
        /** 观察是否调用更新车辆参数方法 */
        observe(DeviceParamLiveData) {
            queryDeviceParam()
        }
    }

    /** 观察座驾、座驾设备添加删除监听 */
    private fun observeDeviceAddAndDeleteLiveData() {
        // Each of these events re-fetches the whole list, which resets the selection to the first
        // vehicle.
        observe(DeviceAddLiveData) { queryDashboardList() }
        observe(DeviceDeleteLiveData) { queryDashboardList() }
        observe(VehicleDeleteLiveData) { queryDashboardList() }
    }

    /** 观察Wifi/ble连接 */
    private fun observeDeviceConnectedLiveData() {
        // The adapter receives the connected device ids so its rows can reflect Wifi and BLE
        // connection state.
        observe(DeviceWifiConnectedLiveData) { viewDelegate.serveVehicleToDeviceAdapter.setConnectWifiToDeviceId(it) }
        observe(DeviceBleConnectedLiveData) { viewDelegate.serveVehicleToDeviceAdapter.setConnectBleToDeviceId(it) }
    }
}
