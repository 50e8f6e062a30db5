/*
 * Runs the service tab. It shows the user's vehicles in a banner, a map and a grid of service
 * modules, and it connects the selected vehicle's device over Wi-Fi or BLE through a bound
 * CommunicationService. currentVehicleId and currentVehicleCode are set whenever the vehicle list
 * loads or the banner page changes, and every query, module launch and connect call reads them.
 * Connection state is shared through the DeviceWifiConnectedLiveData and
 * DeviceBleConnectedLiveData singletons, which hold the connected vehicle id or "" for none.
 * onCreate only registers listeners and observers. The first onShow after login sends the queries,
 * binds both services and registers the Wi-Fi and Bluetooth state receivers, and onDestroy undoes
 * those steps only if onShow ran them.
 */
package com.norronor.app.ui.serve

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.DialogFragment

import com.amap.api.maps.MapView
import com.amap.api.services.core.LatLonPoint
import com.clj.fastble.data.BleDevice
import com.xiangshuai.am.R
import com.norronor.app.api.responses.VehicleParamInfo
import com.norronor.app.base.api.responses.BannerLocationEnum
import com.norronor.app.base.common.AppConstants
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.dialog.KnowDialog
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.base.model.CommonModel
import com.norronor.app.base.util.PermissionSettingUtil
import com.norronor.app.common.Constants
import com.norronor.app.model.CarModel
import com.norronor.app.model.VehicleModel
import com.norronor.app.model.bean.DeviceBleConfig
import com.norronor.app.model.bean.DeviceWifiConfig
import com.norronor.app.model.enums.DeviceModuleEnum
import com.norronor.app.model.enums.EquipmentTypeEnum
import com.norronor.app.model.enums.ScanTypeEnum
import com.norronor.app.model.observable.DeviceBleConnectedLiveData
import com.norronor.app.model.observable.DeviceParamLiveData
import com.norronor.app.model.observable.DeviceWifiConnectedLiveData
import com.norronor.app.model.observable.LocationLiveData
import com.norronor.app.model.observable.VehicleAddLiveData
import com.norronor.app.model.observable.VehicleDeleteLiveData
import com.norronor.app.ui.message.MessageCenterActivity
import com.norronor.app.ui.serve.ble.BluetoothDialog
import com.norronor.app.ui.serve.check.VehicleCheckActivity
import com.norronor.app.ui.serve.device.add.CarAddActivity
import com.norronor.app.ui.serve.dvr.VehicleDvrActivity
import com.norronor.app.ui.serve.elecfence.ElectronicFenceActivity
import com.norronor.app.ui.serve.fault.FaultSearchActivity
import com.norronor.app.ui.serve.firmware.FirmwareUpdateActivity
import com.norronor.app.ui.serve.home.device.detail.tbox.find.CarFindActivity
import com.norronor.app.ui.serve.home.vehicle.param.ParamListDialog
import com.norronor.app.ui.serve.rescue.RescueActivity
import com.norronor.app.ui.serve.robbery.RobberyActivity
import com.norronor.app.ui.serve.scan.QrCodeActivity
import com.norronor.app.ui.serve.tire.TireMonitorActivity
import com.norronor.app.ui.serve.track.DriverTrackActivity
import com.norronor.app.ui.tab.dialog.DevelopWaitingDialog
import com.norronor.app.util.DeviceSharedPreferenceManager
import com.norronor.common.DeviceConfig
import com.norronor.comunication.ble.notify.BLENotifyService
import com.norronor.comunication.callback.BleConnectListener
import com.norronor.comunication.callback.NetworkConnectListener
import com.norronor.comunication.wifi.CommunicationService
import com.norronor.library_amap.model.enums.MapNaviTypeEnum
import com.norronor.library_amap.service.MapService
import com.norronor.library_amap.service.NotifyBarService
import com.norronor.library_amap.ui.map.GeneralMapActivity

import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback

import java.util.Timer
import java.util.TimerTask

import kotlin.math.abs

import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

/**
 * Views and view helpers live in ServeDelegate, reached as viewDelegate. The fragment itself keeps
 * the selected vehicle, the map tap state, timers and service handles.
 */
class ServeFragment : BaseFragment<ServeDelegate>() {

    companion object {
        /**
         * Request codes that onActivityResult matches to decide how to continue. Each one must
         * stay distinct from the others, or a result would be routed to the wrong flow.
         */
        const val NOTIFY_REQUEST_CODE: Int = 0x111
        const val SCAN_WIFI_REQUEST_CODE: Int = 0x112
        const val SCAN_BLE_REQUEST_CODE: Int = 0x113
        const val REQUEST_ENABLE_BT: Int = 0x114
        fun newInstance(): ServeFragment = ServeFragment()
    }

    /**
     * Set on the first onShow made while logged in. It keeps that one-time setup from running
     * again, and it tells onDestroy whether services were bound and receivers registered, so
     * unbind and unregister are only called when they have something to undo.
     */
    private var isFirstVisible: Boolean = false

    private var mBluetoothAdapter: BluetoothAdapter? = null

    /**
     * Becomes true the first time checkBluetoothPermission shows the notification-listener prompt,
     * so that prompt appears at most once per fragment instance. After that the method moves on to
     * the BLE permission request even if the listener is still disabled.
     */
    private var notifyPermissionAuthed: Boolean = false
    /**
     * True while a Wi-Fi connect waits for the user to switch Wi-Fi on. wifiStateReceive resumes
     * the connect only when this is set, and releasePublicResources clears it once the service
     * reports the network link as down.
     */
    private var wifiConnectDeviceHandler: Boolean = false
    /**
     * The Bluetooth counterpart of wifiConnectDeviceHandler. It is set before Bluetooth is enabled
     * and read by bleStateReceive when the adapter turns on.
     */
    private var bleConnectDeviceHandler: Boolean = false
    /**
     * Device picker opened by showBluetoothDialog. discoveryDevice adds scan results to it only
     * while it is visible.
     */
    private var bluetoothDialog: BluetoothDialog? = null
    /**
     * Set when the scan in activateBluetoothSetting finds a device with a valid name.
     * onScanFinished uses it to tell a match from a scan that found nothing, then resets it for
     * the next scan.
     */
    private var isExitDevice: Boolean = false
    /**
     * "" means no vehicle is selected. The module grid rejects vehicle-bound modules while it is
     * empty.
     */
    private var currentVehicleId = ""
    /**
     * The equipment code of the selected vehicle. It is null or empty when the vehicle has no
     * bound device, which blocks map navigation, tire monitoring and the map tap.
     */
    private var currentVehicleCode: String? = ""

    private var mapView: MapView? = null
    /**
     * Address and coordinates from the last successful dashboard result. A null or non-positive
     * coordinate is treated as "no known position" by the map tap, and Robbery receives 0.0 in
     * place of null.
     */
    private var currentAddress: String? = null
    private var currentLatitude: Double? = null
    private var currentLongitude: Double? = null

    /**
     * Each model is created on first access and scoped to this fragment through
     * ViewModelProviders.of.
     */
    private val vehicleModel: VehicleModel by lazy { ViewModelProviders.of(this, VehicleModel::class.java) }
    private val carModel: CarModel by lazy { ViewModelProviders.of(this, CarModel::class.java) }
    private val commonModel: CommonModel by lazy { ViewModelProviders.of(this, CommonModel::class.java) }

    /**
     * Position of the last ACTION_DOWN on the map. The ACTION_UP handler compares against it to
     * tell a tap from a drag.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * The largest movement on each axis, in MotionEvent x/y units, that still counts as a tap.
     */
    private val MAX_DISTANCE = 16

    /**
     * Created together with the fragment. Once releaseNotifyTimer sets it to null it is never
     * recreated, so any later schedule call through ?. does nothing.
     */
    private var notifyTimer: Timer? = Timer()
    private var notifyTimeTask: TimerTask? = null

    /**
     * Non-null only while the vehicle-parameter poll started by checkVehicleParamHeartBeat is
     * running.
     */
    private var homeVehicleParamTimer: Timer? = null

    private var communicationService: CommunicationService? = null
    /**
     * Receives the CommunicationService binder. If the service reports that it is not running, it
     * is also started with startService, so it is both bound and started.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, serviceCompImpl: IBinder) {
            // The cast expects a CommunicationService.LocalBinder. Any other binder type would
            // throw ClassCastException.
            communicationService = (serviceCompImpl as CommunicationService.LocalBinder).service
            communicationService?.run {
                if (!serviceRunStatus) {
                    requireActivity().startService(viewDelegate.getCommunicationIntent())
                }
            }

        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            communicationService = null
        }

    }
    private var bleNotifyService: BLENotifyService? = null
    /**
     * When BLENotifyService connects, the callback allows it to open Bluetooth and starts the
     * notify timer. The timer runs first after 200 ms and then every 5000 ms, calling
     * rebindNotificationListenerService on the UI thread until that method releases the timer.
     */
    private val bleServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, serviceCompImpl: IBinder) {
            bleNotifyService = (serviceCompImpl as BLENotifyService.LocalBinder).service
            bleNotifyService?.canOpenBluetooth = true
            // A new task replaces the old reference on each connection. releaseNotifyTimer cancels
            // only the task held here.
            notifyTimeTask = object : TimerTask() {
                override fun run() {
                    //此处进行操作的重复调用
                    // A run already posted when onDestroy releases the timer is skipped.
                    requireActivity().runOnUiThread { if (notifyTimer != null) rebindNotificationListenerService() }
                }
            }
            notifyTimer?.schedule(notifyTimeTask, 200, 5000)
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            bleNotifyService = null
        }

    }

    override fun getDelegateClass(): Class<ServeDelegate> {
        return ServeDelegate::class.java
    }

    /**
     * Only wiring happens here: click listeners, the banner and grid listeners, and all LiveData
     * observers. No request is sent until onShow.
     */
    override fun onCreate() {
        super.onCreate()
        setListeners()
        setVehicleBannerListener()
        setDeviceModuleListener()
        observeLocationLiveData()
        observeVehicleListLiveData()
        observeVehicleParamLiveData()
        observeVehicleAddLiveData()
        observeVehicleDeleteLiveData()
        observeVehicleDashBoardLiveData()
        observeDeviceConnectedLiveData()
        observeBannerListLiveData()
    }

    /**
     * The map needs the created view, and MapView.onCreate must receive the saved state before the
     * map is used.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMap(savedInstanceState)
    }

    /**
     * Does nothing until the user is logged in. A later onShow after login performs the setup
     * once.
     */
    override fun onShow() {
        super.onShow()
        if (!isFirstVisible && AppConstants.isLoggedIn) {
            isFirstVisible = true
            initData()
            queryVehicleList()
            queryBanner()
            bindCommunicationService()// 绑定网络蓝牙服务
            bindBLENotifyService()
            registerWifiStateReceive()
            registerBleStateReceive()
        }
    }

    override fun onDestroy() {
        // The notify timer is stopped first so its task posts no more
        // rebindNotificationListenerService calls to an activity that is being torn down.
        releaseNotifyTimer()
        // Live links are dropped and both services stopped before they are unbound. The binds and
        // receivers exist only if onShow ran, which is what isFirstVisible records.
        releaseWifiService()
        releaseBleService()
        bleNotifyService?.stopSelf()
        communicationService?.stopSelf()
        destroyVehicleParamTimer()
        if (isFirstVisible) {
            requireActivity().unbindService(serviceConnection)
            requireActivity().unbindService(bleServiceConnection)
            requireActivity().unregisterReceiver(wifiStateReceive)
            requireActivity().unregisterReceiver(bleStateReceive)
        }
        super.onDestroy()
    }

    public fun setUnReadMessageCount(count: Int) {
        viewDelegate.setUnReadMessageCount(count)
    }

    private fun setVehicleBannerListener() {
        // Runs on every banner page change. It copies the page's id and finds the equipment code
        // in viewDelegate.vehicleList by id. It then refreshes the Wi-Fi and BLE indicators by
        // comparing the connected ids with the new vehicle, and re-queries parameters and the
        // dashboard. A null item throws at the !!.
        viewDelegate.vehicleBannerFacade.setPageListener { index, item ->
            currentVehicleId = item!!.id
            // If no list entry has this id, the code becomes null, and modules that need a device
            // show the "device not found" toast.
            currentVehicleCode = viewDelegate.vehicleList?.firstOrNull { it.id == item.id }?.equipmentCode
            viewDelegate.setVehicleBannerIndex(index)
            viewDelegate.setVehicleName(item.name)//WIFI是否连接设备
            viewDelegate.setWifiConnectState(DeviceWifiConnectedLiveData.value == currentVehicleId)
            viewDelegate.setBleConnectState(DeviceBleConnectedLiveData.value == currentVehicleId)
            queryVehicleParam()
            queryVehicleDashboard()
        }
    }

    private fun setDeviceModuleListener() {
        // Each tap passes the module through three when blocks on the same enum. The first
        // requires a selected vehicle for eight modules. The second also requires a device code
        // for CastNavi, MapNavi and TireMonitor. The third launches the module. A return in either
        // check ends onItemClick before anything is launched.
        viewDelegate.viewBinding.vehicleModuleList.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View, position: Int) {
                super.onItemClick(view, position)
                val item = viewDelegate.serveModuleAdapter.getItem(position)
                when (DeviceModuleEnum.Companion.of(item.code)) {
                    DeviceModuleEnum.CastNavi,
                    DeviceModuleEnum.MapNavi,
                    DeviceModuleEnum.DriverData,
                    DeviceModuleEnum.VehicleData,
                    DeviceModuleEnum.Robbery,
                    DeviceModuleEnum.RouteHelp,
                    DeviceModuleEnum.ElectronicFence,
                    DeviceModuleEnum.TireMonitor-> {
                        if (TextUtils.isEmpty(currentVehicleId)) {
                            viewDelegate.showToast(getString(R.string.home_add_vehicle_tips))
                            return
                        }
                    }
                    else -> {}
                }
                when (DeviceModuleEnum.Companion.of(item.code)) {
                    DeviceModuleEnum.CastNavi,
                    DeviceModuleEnum.MapNavi,
                    DeviceModuleEnum.TireMonitor -> {
                        if (TextUtils.isEmpty(currentVehicleCode)) {
                            viewDelegate.showToast(getString(R.string.home_vehicle_not_find_device_tips))
                            return
                        }
                    }
                    else -> {}
                }
                when (DeviceModuleEnum.Companion.of(item.code)) {
                    DeviceModuleEnum.CastNavi -> {
                        // The !! cannot fail here, because the second check already returned on an
                        // empty or null code.
                        viewDelegate.setMapLicenseConfig(currentVehicleCode!!)
                        MapService.setMapNaviTypeEnum(MapNaviTypeEnum.CastNavi)
                        GeneralMapActivity.start(requireActivity(), vehicleId = currentVehicleId)
                    }
                    DeviceModuleEnum.MapNavi -> {
                        viewDelegate.setMapLicenseConfig(currentVehicleCode!!)
                        MapService.setMapNaviTypeEnum(MapNaviTypeEnum.PreNavi)
                        GeneralMapActivity.start(requireActivity(), vehicleId = currentVehicleId)
                    }
                    DeviceModuleEnum.Robbery -> {
                        RobberyActivity.start(
                            requireActivity(),
                            vehicleId = currentVehicleId,
                            vehicleLatLng = LatLonPoint(currentLatitude ?: 0.0, currentLongitude ?: 0.0)
                        )
                    }
                    DeviceModuleEnum.RouteHelp -> {
                        RescueActivity.start(requireActivity(), vehicleId = currentVehicleId)
                    }
                    DeviceModuleEnum.FaultSearch -> {
                        FaultSearchActivity.start(requireActivity())
                    }
                    DeviceModuleEnum.DriverData -> {
                        DriverTrackActivity.start(requireActivity(), vehicleId = currentVehicleId)
                    }
                    DeviceModuleEnum.VehicleData -> {
                        ParamListDialog.show(requireActivity(), vehicleId = currentVehicleId)
                    }
                    DeviceModuleEnum.DeviceCheck -> {
                        // DeviceCheck has no code check before it, so a null code is passed as "".
                        VehicleCheckActivity.start(requireActivity(), deviceCode = currentVehicleCode ?: "")
                    }
                    DeviceModuleEnum.TireMonitor -> {
                        TireMonitorActivity.start(requireActivity(), deviceCode = currentVehicleCode)
                    }
                    DeviceModuleEnum.FirmwareUpdate -> {
                        FirmwareUpdateActivity.start(requireActivity())
                    }
                    DeviceModuleEnum.ElectronicFence -> {
                        ElectronicFenceActivity.start(requireActivity(), vehicleId = currentVehicleId)
                    }
                    DeviceModuleEnum.Dvr -> {
                        VehicleDvrActivity.start(requireActivity())
                    }
                    else -> {
                        // Any module the enum lookup does not match to a branch above shows the
                        // waiting dialog.
                        DevelopWaitingDialog.Companion.show(requireActivity())
                    }
                }
            }
        })
    }

    private fun initData() {
        // Fills the module grid once from the delegate's fixed module array. It is called only
        // from the first onShow.
        viewDelegate.serveModuleAdapter.setDataSource(viewDelegate.deviceModuleArrays)
        viewDelegate.serveModuleAdapter.notifyDataSetChanged()
    }

    private fun initMap(savedInstanceState: Bundle?) {
        mapView = viewDelegate.viewBinding.mapView
        mapView!!.onCreate(savedInstanceState)
        // A touch counts as a tap when the up position is within MAX_DISTANCE of the down position
        // on both axes. Down at (100, 100) and up at (110, 95) gives 10 and 5, so it is a tap. Up
        // at (130, 100) gives 30, so it is a drag and is ignored.
        mapView!!.map.setOnMapTouchListener { event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                }

                MotionEvent.ACTION_UP -> {// 当手指松开时，检查是否为点击事件
                    val upX = event.x
                    val upY = event.y
                    val distanceX = abs(upX - downX).toDouble()
                    val distanceY = abs(upY - downY).toDouble()// 判断如果up时的坐标与down时的坐标很近，视为点击事件
                    if (distanceX <= MAX_DISTANCE && distanceY <= MAX_DISTANCE) {
                        // The checks run in order. With no device code, the user is told to add a
                        // vehicle. With a null, zero or negative coordinate, a snackbar says the
                        // position is unknown. Only otherwise does CarFindActivity open.
                        if (TextUtils.isEmpty(currentVehicleCode)) {
                            viewDelegate.showToast(getString(R.string.serve_add_vehicle_use_map_tips))
                        } else if ((currentLatitude ?: 0.0) <= 0 || (currentLongitude ?: 0.0) <= 0) {
                            viewDelegate.showSnackbar(getString(R.string.serve_vehicle_point_not_find_tips))
                        } else {
                            CarFindActivity.start(requireActivity(), currentVehicleId, currentVehicleCode!!)
                        }
                    }
                }
            }
        }
    }

    private fun setListeners() {
        // Both the add icon and the add button open CarAddActivity.
        viewDelegate.setOnClickListener({ this.onAddDeviceClick(it) }, R.id.ivAddDevice, R.id.btnAdd)
        viewDelegate.setOnClickListener({ MessageCenterActivity.start(requireActivity()) }, R.id.ivMessage)
        viewDelegate.setOnClickListener({ ParamListDialog.show(requireActivity(), vehicleId = currentVehicleId) }, R.id.llParamMore)
        viewDelegate.setOnClickListener({ viewDelegate.vehicleBannerFacade.setBannerPreSelected() }, R.id.iv_pre_vehicle)
        viewDelegate.setOnClickListener({ viewDelegate.vehicleBannerFacade.setBannerNextSelected() }, R.id.iv_next_vehicle)
        // The Wi-Fi and Bluetooth icons start with isNeedScan false, so a saved config for the
        // current vehicle is tried before any scan.
        viewDelegate.setOnClickListener({ checkWifiOpenStateAndConnectState(false) }, R.id.ivWifiState)
        viewDelegate.setOnClickListener({ checkBleOpenStateAndConnectState(false) }, R.id.ivBluetoothState)
    }

    private fun onAddDeviceClick(view: View) {
        CarAddActivity.start(requireActivity())
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // On return from the notification-listener settings, the BLE flow continues with a
            // scan-and-connect only if the listener is now enabled.
            NOTIFY_REQUEST_CODE -> {
                if (!PermissionSettingUtil.isNLServiceEnabled(requireActivity())) {
                    viewDelegate.showToast(getString(R.string.serve_notify_message_unopen))
                } else {
                    checkBluetoothPermission(true)
                }
            }
            SCAN_WIFI_REQUEST_CODE -> {
                // -1 is Activity.RESULT_OK. Only a completed QR scan continues, and it does so
                // with isNeedScan true so the saved-config lookup is skipped.
                if (resultCode == -1) {
                    checkWifiOpenStateAndConnectState(true)
                }
            }
            SCAN_BLE_REQUEST_CODE -> {
                if (resultCode == -1) {
                    checkBleOpenStateAndConnectState(true)
                }
            }
            REQUEST_ENABLE_BT -> {
                mBluetoothAdapter?.let {
                    if (it.isEnabled) {
                        checkBluetoothPermission(true)
                    }
                }
            }
        }
    }

    /*
     * 重新绑定“通知监听服务”
     */
    public fun rebindNotificationListenerService() {
        // Works only while the notification-listener permission is granted. If BLENotifyService
        // reports its notify service as not running, NotifyBarService is disabled and then
        // re-enabled, without killing the app, so the system binds it again. When the service
        // reports it is running, or bleNotifyService is null (null == false is false), the timer
        // is released instead.
        if (PermissionSettingUtil.isNLServiceEnabled(requireActivity())) {
            if (bleNotifyService?.notifyServiceIsRunning == false) {
                val packageManager: PackageManager = requireActivity().packageManager
                //COMPONENT_ENABLED_STATE_DISABLED 干掉服务
                packageManager.setComponentEnabledSetting(
                    ComponentName(requireActivity(), NotifyBarService::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP
                )
                //重启服务
                packageManager.setComponentEnabledSetting(
                    ComponentName(requireActivity(), NotifyBarService::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
                )
            } else {
                releaseNotifyTimer()
            }
        }
    }

    private fun bindCommunicationService() {
        // The binding completes asynchronously. Until onServiceConnected runs,
        // communicationService is null and every ?. call on it in the connect and release paths
        // does nothing.
        requireActivity().bindService(viewDelegate.getCommunicationIntent(), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private fun registerWifiStateReceive() {
        requireActivity().registerReceiver(wifiStateReceive, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
    }

    private fun registerBleStateReceive() {
        requireActivity().registerReceiver(bleStateReceive, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    private var wifiStateReceive: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra reads as 0. Only WIFI_STATE_ENABLED resumes a connect, and only
            // while wifiConnectDeviceHandler marks one as pending.
            val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)// 判断当前wifi状态,如果是打开，继续连接功能
            if (wifiState == WifiManager.WIFI_STATE_ENABLED && wifiConnectDeviceHandler) {
                checkWifiOpenStateAndConnectState(false)
            }
        }
    }

    private fun releasePublicResources() {
        // The flags are cleared only when the service explicitly reports its link as down. With no
        // bound service, null == false is false and the flags keep their value.
        if (communicationService?.netConnectionState == false) {
            wifiConnectDeviceHandler = false
        }
        if (communicationService?.bluetoothConnectionState == false) {
            bleConnectDeviceHandler = false
        }
    }

    //申请网络，断开旧服务
    private fun checkWifiOpenStateAndConnectState(isNeedScan: Boolean) {
        //正在连接由其他设备，直接提示关闭设备
        if (!TextUtils.isEmpty(DeviceWifiConnectedLiveData.value) && DeviceWifiConnectedLiveData.value != currentVehicleId) {
            // Only one device may hold the Wi-Fi link. If another vehicle's id is connected, the
            // user is told to close it and nothing else happens. The checks that follow run in
            // order: disconnect if connected, ask to enable Wi-Fi if it is off, then connect using
            // a scanned or saved config.
            KnowDialog.Companion.show(requireActivity()).setMessage(getString(R.string.serve_close_other_device_tips))
            return
        }

        //如果正在连接设备，点击断开，清除缓存的连接信息
        if (communicationService?.netConnectionState == true) {
            // Tapping while connected acts as a disconnect, so the icon toggles the link.
            releaseWifiService()
            return
        }

        //如果未打开wifi设置
        if (!PermissionSettingUtil.verifyWifiOpen(requireActivity())) {
            ConfirmDialog.show(requireActivity())
                .setMessage(getString(R.string.serve_connect_wifi_auth_tips))
                .setCancelText(getString(R.string.common_cancel))
                .setConfirmText(getString(R.string.common_confirm))
                .setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismissAllowingStateLoss()
                    }

                    override fun onConfirm(dialog: DialogFragment) {
                        // The pending flag is set before the settings screen opens, so
                        // wifiStateReceive can resume with isNeedScan false when Wi-Fi turns on.
                        wifiConnectDeviceHandler = true
                        PermissionSettingUtil.openWifiSettings()
                        dialog.dismissAllowingStateLoss()
                    }
                })
        } else {//启用了wifi功能
            if (isNeedScan) {// /是否需要扫码获取wifi信息
                checkWifiPermissionToConnect()
            } else {// 并且没有扫码获取wifi信息,则重新扫码获取wifi信息
                // 通过WiFi SSID添加设备信息
                val deviceWifiConfig = DeviceSharedPreferenceManager.getInstance().getDeviceWifiConfigByDeviceId(currentVehicleId)
                // No saved config for this vehicle leads to a QR scan. Its result comes back
                // through onActivityResult with SCAN_WIFI_REQUEST_CODE.
                if (deviceWifiConfig == null) {
                    QrCodeActivity.start(requireActivity(), SCAN_WIFI_REQUEST_CODE, ScanTypeEnum.ScanWifiConfig)
                } else {
                    // Rebuilds the Wi-Fi config from the entry saved after the last successful
                    // connect, with a null device code becoming "".
                    DeviceConfig.WifiConfigBuilder()
                        .setDeviceCode(deviceWifiConfig.deviceCode ?: "")
                        .setSsid(deviceWifiConfig.ssid)
                        .setPass(deviceWifiConfig.pass)
                        .setBssid(deviceWifiConfig.bssid)
                        .build()
                    checkWifiPermissionToConnect()
                }
            }
        }
    }

    private fun checkWifiPermissionToConnect() {
        // The location permission array is copied, so EasyPermission works on its own array. The
        // connect starts only from onPermissionsAccess; a dismissal ends the flow.
        val permission = EasyPermission.build()
        permission.mPerms = viewDelegate.getLocationPermission().copyOf()
        val callback = object : EasyPermissionResult() {
            override fun onPermissionsAccess(reject: Int) {
                super.onPermissionsAccess(reject)
                startConnectWifi()
            }

            override fun onPermissionsDismiss(reject: Int, permissions: List<String>) {
                super.onPermissionsDismiss(reject, permissions)
            }
        }
        permission.mResult = callback
        callback.setEasyPermission(permission)
        permission.requestPermission()
    }

    private fun startConnectWifi() {
        // onStartConnect shows progress directly, while the other callbacks switch to the UI
        // thread first. On success the vehicle id is published as connected and the active
        // DeviceConfig Wi-Fi config is saved under the vehicle id for the next tap. A failure
        // drops everything through releaseWifiService.
        communicationService?.connectToWifi(currentVehicleId, object : NetworkConnectListener() {
            override fun onConnectSuccess(deviceId: String) {
                requireActivity().runOnUiThread {
                    viewDelegate.hideProgress()
                    DeviceWifiConnectedLiveData.postValue(currentVehicleId)
                    communicationService?.createNotificationChannel()
                    val wifiConfig = DeviceConfig.getInstance().wifiConfig
                    viewDelegate.saveDeviceWifiConfig(DeviceWifiConfig(currentVehicleId, wifiConfig.deviceCode, wifiConfig.ssid, wifiConfig.pass, wifiConfig.bssid))
                }
            }

            override fun onConnectFail(deviceId: String) {
                requireActivity().runOnUiThread {
                    viewDelegate.hideProgress()
                    releaseWifiService()
                }
            }

            override fun onStartConnect(deviceId: String) {
                viewDelegate.showProgress(getString(R.string.serve_connect_device_loading))
            }

            override fun onDisConnected(deviceId: String) {
                requireActivity().runOnUiThread {
                    // A disconnect reported by the service only turns the indicator off. The
                    // published id and the saved config stay as they are.
                    viewDelegate.setWifiConnectState(false)
                }
            }
        })
    }

    private fun releaseNotifyTimer() {
        // Cancels the task, purges and cancels the timer, then drops both references. Repeat calls
        // find nulls and do nothing, so the timer task, onDestroy and
        // rebindNotificationListenerService can all call it.
        notifyTimeTask?.cancel()
        notifyTimeTask = null
        notifyTimer?.purge()
        notifyTimer?.cancel()
        notifyTimer = null
    }

    // 释放Wifi服务
    private fun releaseWifiService() {
        // Clears the published id to "", which observers read as "none connected". It also drops
        // the active Wi-Fi config, so the next connect must come from a saved entry or a new scan.
        communicationService?.releaseWifi()
        DeviceWifiConnectedLiveData.postValue("")
        viewDelegate.setWifiConnectState(false)
        DeviceConfig.getInstance().wifiConfig = null
        releasePublicResources()
    }

    private fun bindBLENotifyService() {
        // Binds BLENotifyService. bleServiceConnection starts the notify timer once the binding
        // completes.
        requireActivity().bindService(Intent(requireActivity(), BLENotifyService::class.java), bleServiceConnection, Context.BIND_AUTO_CREATE)
    }

    fun disconnectNotifyBle() {
        // Called before each BLE connect, so the notify service's BLE link is dropped before
        // CommunicationService connects.
        bleNotifyService?.disconnectBle()
    }

    //申请蓝牙，断开旧服务
    private fun checkBleOpenStateAndConnectState(isNeedScan: Boolean) {
        //正在连接由其他设备，直接提示关闭设备
        if (!TextUtils.isEmpty(DeviceBleConnectedLiveData.value) && DeviceBleConnectedLiveData.value != currentVehicleId) {
            // Same rule as for Wi-Fi: another vehicle's BLE connection blocks this one.
            KnowDialog.Companion.show(requireActivity()).setMessage(getString(R.string.serve_close_other_device_tips))
            return
        }

        //如果正在连接设备，点击断开，清除缓存的连接信息
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (communicationService?.bluetoothConnectionState == true) {
            // Tapping while connected over BLE disconnects and stops.
            releaseBleService()
            return
        }
        if (!bluetoothAdapter.isEnabled) {//蓝牙是否打开
            // On API 31 and later the BLE runtime permissions are requested first, and enable()
            // runs only if viewDelegate.checkBluetoothPermission() passes. Older versions enable
            // the adapter directly. Both paths set bleConnectDeviceHandler, so bleStateReceive
            // continues once the adapter reports STATE_ON.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val permission = EasyPermission.build()
                permission.mPerms = viewDelegate.getBlePermission().copyOf()
                permission.mAlertInfo = PermissionAlertInfo(getString(R.string.permission_title_bluetooth), getString(R.string.permission_title_bluetooth_desc))
                val callback = object : EasyPermissionResult() {
                    override fun onPermissionsAccess(reject: Int) {
                        super.onPermissionsAccess(reject)
                        bleConnectDeviceHandler = true
                        if (viewDelegate.checkBluetoothPermission()) {
                            bluetoothAdapter.enable()
                        }
                    }

                    override fun onPermissionsDismiss(reject: Int, permissions: List<String>) {
                        super.onPermissionsDismiss(reject, permissions)
                    }
                }
                permission.mResult = callback
                callback.setEasyPermission(permission)
                permission.requestPermission()
            } else {//启用了迪系统小于31
                bleConnectDeviceHandler = true
                bluetoothAdapter.enable()
            }

        } else {
            // isNeedScan true comes from SCAN_BLE_REQUEST_CODE and goes straight to
            // scan-and-connect.
            if (isNeedScan) {// ///启用了蓝牙功能,是否需要扫码获取蓝牙信息
                checkBluetoothPermission(true)
            } else {// 并且没有扫码获取蓝牙配置信息,则重新获取蓝信息
                val deviceBleConfig = DeviceSharedPreferenceManager.getInstance().getDeviceBleConfigByDeviceId(currentVehicleId)
                if (deviceBleConfig == null) {
                    // Without a saved BLE config, the user picks a device in the BluetoothDialog
                    // after permissions are granted.
                    showOpenBLESetting(false)
                } else {
                    // Rebuilds the BLE config from the saved entry, then scans for a device with a
                    // valid name and connects.
                    DeviceConfig.BleConfigBuilder()
                        .setDeviceCode(deviceBleConfig.deviceCode ?: "")
                        .setSsid(deviceBleConfig.ssid)
                        .setPass(deviceBleConfig.pass)
                        .build()
                    checkBluetoothPermission(true)
                }
            }
        }
    }

    private fun showOpenBLESetting(isOpenBLE: Boolean) {
        // After BLE permissions are granted, isOpenBLE true asks the system to enable Bluetooth
        // with REQUEST_ENABLE_BT, and false opens the device picker. The shown callers pass false.
        val ease = EasyPermission.build()
        ease.mPerms = viewDelegate.getBlePermission().copyOf()
        ease.mAlertInfo = PermissionAlertInfo(getString(R.string.permission_title_bluetooth), getString(R.string.permission_title_bluetooth_desc))
        val callback = object : EasyPermissionResult() {
            override fun onPermissionsAccess(reject: Int) {
                super.onPermissionsAccess(reject)
                if (isOpenBLE) {
                    val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
                } else {
                    showBluetoothDialog()
                }
            }

            override fun onPermissionsDismiss(reject: Int, permissions: List<String>) {
                super.onPermissionsDismiss(reject, permissions)
            }
        }
        ease.mResult = callback
        callback.setEasyPermission(ease)
        ease.requestPermission()
    }

    public fun showBluetoothDialog() {
        bluetoothDialog = BluetoothDialog.Companion.show(requireActivity())
        bluetoothDialog?.setCheckListener(setBluetoothCheckListener)
        // Closing the dialog cancels the scan, so scan callbacks stop adding to a dismissed
        // dialog.
        bluetoothDialog?.setDestroyListener { BleManager.getInstance().cancelScan() }
        discoveryDevice()
    }

    private fun discoveryDevice() {// 检索设备
        // Devices whose name fails verifyDeviceBleName are skipped. The dialog's refresh indicator
        // follows the scan start and finish.
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(b: Boolean) {
                bluetoothDialog?.setRefreshState(true)
            }

            @SuppressLint("MissingPermission")
            override fun onScanning(bleDevice: BleDevice?) {
                if (null != bleDevice && null != bleDevice.device) {
                    val device = bleDevice.device
                    if (!DeviceConfig.verifyDeviceBleName(device.name)) return
                    if (bluetoothDialog != null && bluetoothDialog?.isVisible == true) bluetoothDialog?.addData(bleDevice)
                }
            }

            override fun onScanFinished(list: List<BleDevice>) {
                bluetoothDialog?.setRefreshState(false)
            }
        })
    }

    private fun activateBluetoothSetting() {
        // 超时 检索不到设备的处理
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(b: Boolean) {
                viewDelegate.showProgress(getString(R.string.serve_search_device_tips), false)
            }

            @SuppressLint("MissingPermission")
            override fun onScanning(bleDevice: BleDevice?) {
                if (null != bleDevice && null != bleDevice.device) {
                    val device = bleDevice.device
                    if (!DeviceConfig.verifyDeviceBleName(device.name)) return
                    isExitDevice = true
                    BleManager.getInstance().cancelScan()
                    startConnectBle()
                }
            }

            override fun onScanFinished(list: List<BleDevice>) {
                if (!isExitDevice) {
                    viewDelegate.hideProgress()
                    viewDelegate.showToast(getString(R.string.serve_search_ble_err_device_tips))
                }
                isExitDevice = false
            }
        })
    }

    /**
     * Runs when the user picks a device in the dialog. The BLE config is built from its MAC:
     * "AA:BB:CC:DD:EE:FF" gives the device code "AABBCCDDEEFF" and is used as-is for the ssid
     * field. The flow then connects directly through checkBluetoothPermission(false), skipping the
     * scan.
     */
    private val setBluetoothCheckListener: (BleDevice) -> Unit = { bleDevice ->
        if (DeviceConfig.verifyDeviceBleName(bleDevice.name)) {
            bluetoothDialog?.dismissAllowingStateLoss()
            disconnectNotifyBle()
            DeviceConfig.BleConfigBuilder()
                .setDeviceCode(bleDevice.mac.replace(":", ""))
                .setSsid(bleDevice.mac)
                .setPass("123456")
                .build()
            checkBluetoothPermission(false)
        } else {
            viewDelegate.showToast(getString(R.string.serve_bluetooth_choose_error))
        }
    }

    private fun checkBluetoothPermission(isNeedActive: Boolean) {
        // First gate: if the notification-listener permission is off and has not been asked for
        // yet, a confirm dialog leads to its settings with NOTIFY_REQUEST_CODE and the method
        // returns. onActivityResult later re-enters with isNeedActive true.
        if (!PermissionSettingUtil.isNLServiceEnabled(requireActivity()) && !notifyPermissionAuthed) {
            notifyPermissionAuthed = true
            ConfirmDialog.show(requireActivity())
                .setMessage(getString(R.string.serve_connect_bluetooth_auth_tips))
                .setCancelText(getString(R.string.common_cancel))
                .setConfirmText(getString(R.string.common_confirm))
                .setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismissAllowingStateLoss()
                    }

                    override fun onConfirm(dialog: DialogFragment) {
                        PermissionSettingUtil.jumpToNotificationListenerSettings(requireActivity(), NOTIFY_REQUEST_CODE)
                        dialog.dismissAllowingStateLoss()
                    }
                })
            return
        }

        // Second gate: the BLE runtime permissions. Once they are granted, the notify BLE link is
        // dropped first. isNeedActive then chooses between a scan for a valid device and a direct
        // connect with the current BLE config.
        val permission = EasyPermission.build()
        permission.mPerms = viewDelegate.getBlePermission().copyOf()
        val callback = object : EasyPermissionResult() {
            override fun onPermissionsAccess(reject: Int) {
                super.onPermissionsAccess(reject)
                disconnectNotifyBle()
                if (isNeedActive) {
                    activateBluetoothSetting()
                } else {
                    startConnectBle()
                }
            }

            override fun onPermissionsDismiss(reject: Int, permissions: List<String>) {
                super.onPermissionsDismiss(reject, permissions)
            }
        }
        permission.mResult = callback
        callback.setEasyPermission(permission)
        permission.requestPermission()
    }


    private fun startConnectBle() {
        // Mirrors startConnectWifi. On success it also saves the connected device code as the last
        // BLE device, besides the per-vehicle config.
        communicationService?.connectToBle(currentVehicleId, object : BleConnectListener() {
            override fun onConnectSuccess(deviceId: String) {
                requireActivity().runOnUiThread {
                    viewDelegate.hideProgress()
                    DeviceBleConnectedLiveData.postValue(currentVehicleId)
                    communicationService?.createNotificationChannel()
                    val bleConfig = DeviceConfig.getInstance().bleConfig
                    viewDelegate.saveLastDeviceBleDeviceCode(bleConfig.deviceCode)
                    viewDelegate.saveDeviceBleConfig(DeviceBleConfig(currentVehicleId, bleConfig.deviceCode, bleConfig.ssid, bleConfig.pass))
                }
            }

            override fun onConnectFail(deviceId: String) {
                requireActivity().runOnUiThread {
                    viewDelegate.hideProgress()
                    releaseBleService()
                }
            }

            override fun onStartConnect(deviceId: String) {
                viewDelegate.showProgress(getString(R.string.serve_connect_device_loading))
            }

            override fun onDisConnected(deviceId: String) {
                requireActivity().runOnUiThread {
                    viewDelegate.setBleConnectState(false)
                }
            }
        })
    }

    // 释放蓝牙服务
    private fun releaseBleService() {
        // Clears the published BLE id and the active BLE config, then clears the pending flag if
        // the service reports the link as down.
        communicationService?.releaseBle()
        DeviceBleConnectedLiveData.postValue("")
        viewDelegate.setBleConnectState(false)
        DeviceConfig.getInstance().bleConfig = null
        releasePublicResources()
    }

    private var bleStateReceive: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val bleState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)// 判断当前蓝牙状态,如果是打开，继续连接功能
            // Only STATE_ON resumes a connect, and only while bleConnectDeviceHandler is set. A
            // missing extra reads as 0.
            if (bleState == BluetoothAdapter.STATE_ON && bleConnectDeviceHandler) {
                checkBleOpenStateAndConnectState(false)
            }
        }
    }
    //region 网络

    private fun queryVehicleList() {
        // The result arrives in observeVehicleListLiveData.
        carModel.vehicleMoreList()
    }
    //endregion

    //region 设备
    private fun queryVehicleDashboard() {
        // The result arrives in observeVehicleDashBoardLiveData, which also starts or stops the
        // parameter poll.
        vehicleModel.singleVehicleDashboard(currentVehicleId)
    }


    private fun checkVehicleParamHeartBeat(equipmentState: String?) {
        // A NORMAL equipment state starts a poll of queryVehicleParam on the timer's thread, first
        // after 5000 ms and then every 5000 ms. A poll that is already running is kept, so two
        // NORMAL results in a row still leave one timer. Any other state stops the poll.
        if (EquipmentTypeEnum.Companion.of(equipmentState) == EquipmentTypeEnum.NORMAL) {
            if (null == homeVehicleParamTimer) {
                homeVehicleParamTimer = Timer()
                homeVehicleParamTimer?.schedule(object : TimerTask() {
                    override fun run() = queryVehicleParam()
                }, 5000, 5000)
            }
        } else {
            destroyVehicleParamTimer()
        }
    }

    private fun destroyVehicleParamTimer() {
        // Safe to repeat: with no timer, every call is a no-op.
        homeVehicleParamTimer?.purge()
        homeVehicleParamTimer?.cancel()
        homeVehicleParamTimer = null
    }
    //endregion

    //region map

    /**
     * 定位数据观察回调
     */
    private fun observeLocationLiveData() {
        // The phone's own location is shown on the map only while the banner has no vehicles.
        // Otherwise the map belongs to the selected vehicle.
        observe(LocationLiveData) { refresh ->
            if (refresh && viewDelegate.vehicleBannerFacade.totalCount() == 0)
                viewDelegate.setMapPointLocation(Constants.curLocationLatitude, Constants.curLocationLongitude, Constants.curLocationAddress)
        }
    }

    //endregion

    //region 车辆

    /**
     * 车辆列表查询结果回调
     */
    private fun observeVehicleListLiveData() {
        // On success with records, the first vehicle becomes current and its dashboard is queried.
        // If VehicleAddLiveData is true, banner page 0 is also selected explicitly. With no
        // records, the selection is cleared to "" and the banner is hidden. On failure only a
        // toast is shown and the current selection stays.
        observe(carModel.vehicleListLiveData) {
            if (it.isSuccess) {
                if (!it.data?.records.isNullOrEmpty()) {
                    currentVehicleId = it.data!!.records[0].id
                    currentVehicleCode = it.data!!.records[0].equipmentCode
                    viewDelegate.setVehicleBannerIndex(0)
                    viewDelegate.setVehicleBannerList(it.data!!.records)
                    queryVehicleDashboard()
                    if (VehicleAddLiveData.value == true) {
                        viewDelegate.vehicleBannerFacade.onBannerSelected(0)
                    }
                } else {
                    currentVehicleId = ""
                    currentVehicleCode = ""
                    viewDelegate.setVehicleBannerList(null)
                }
                viewDelegate.setVehicleBannerVisible(!it.data?.records.isNullOrEmpty())
            } else
                viewDelegate.showToast(it.msg)
        }

    }

    /**
     * 车辆添加回调
     */
    private fun observeVehicleAddLiveData() {
        // Any emission from VehicleAddLiveData reloads the whole list.
        observe(VehicleAddLiveData) {
            queryVehicleList()
        }
    }

    /**
     * 车辆删除回调
     */
    private fun observeVehicleDeleteLiveData() {
        observe(VehicleDeleteLiveData) {
            // If the deleted vehicle is the current one, its live Wi-Fi and BLE links are dropped
            // before the list reloads. The list reloads in every case.
            if (it == currentVehicleId) {
                if (communicationService?.netConnectionState == true) {
                    releaseWifiService()
                }
                if (communicationService?.bluetoothConnectionState == true) {
                    releaseBleService()
                }
            }
            queryVehicleList()
        }

    }
    //endregion

    //region 车辆

    /**
     * 车辆数据权限列表查询结果回调
     */
    private fun observeVehicleParamLiveData() {
        // Pinned items (top) are sorted by topSort and shown. If none are pinned, the first three
        // items are shown, or all of them if there are fewer. For example, 5 unpinned items show
        // items 0 to 2, and 2 items show both. Empty data clears the list, and failure only shows
        // a toast.
        observe(vehicleModel.vehicleParamListLiveData) {
            if (it.isSuccess) {
                val newList = mutableListOf<VehicleParamInfo>()

                if (!it.data.isNullOrEmpty()) {
                    val topedFunctionList = it.data!!.filter { item -> item.top }
                    if (topedFunctionList.isNotEmpty()) {
                        newList.addAll(topedFunctionList)
                        if (newList.size > 1) {
                            newList.sortWith(kotlin.Comparator { p1: VehicleParamInfo, p2: VehicleParamInfo -> compareValues(p1.topSort, p2.topSort) })
                        }
                    }
                    if (newList.size == 0) {
                        newList.addAll(it.data!!.subList(0, if (it.data!!.size > 3) 3 else it.data!!.size))
                    }
                }
                viewDelegate.vehicleParamAdapter.setDataSource(newList)
                viewDelegate.vehicleParamAdapter.notifyDataSetChanged()
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
        /**
         * 车辆参数变化时重新查询
         */
        observe(DeviceParamLiveData) { queryVehicleParam() }
    }

    private fun observeVehicleDashBoardLiveData() {
        // Stores the address and coordinates that the map tap and the Robbery module read; a null
        // data body leaves all three as null. The equipment state then decides whether the
        // parameter poll runs.
        observe(vehicleModel.singleDashBoardLiveData) {
            if (it.isSuccess) {
                currentAddress = it.data?.address
                currentLatitude = it.data?.latitude
                currentLongitude = it.data?.longitude
                viewDelegate.setDeviceDashBoard(it.data)
                checkVehicleParamHeartBeat(it.data?.equipmentState)
            } else
                viewDelegate.showToast(it.msg)
        }
    }

    private fun observeDeviceConnectedLiveData() {
        // An indicator is on only when a non-empty connected id equals the current vehicle.
        // Another vehicle's connection therefore shows as off here.
        observe(DeviceWifiConnectedLiveData) { deviceId ->
            viewDelegate.setWifiConnectState(!TextUtils.isEmpty(deviceId) && deviceId == currentVehicleId)
        }
        observe(DeviceBleConnectedLiveData) { deviceId ->
            viewDelegate.setBleConnectState(!TextUtils.isEmpty(deviceId) && deviceId == currentVehicleId)
        }
    }

    /**
     * Called on banner changes, by the poll timer and when DeviceParamLiveData emits. Each result
     * replaces the whole parameter list.
     */
    private fun queryVehicleParam() = vehicleModel.vehicleParamList(currentVehicleId)

    //endregion

    //region 广告

    private fun queryBanner() = commonModel.bannerList(BannerLocationEnum.ServicePage)

    private fun observeBannerListLiveData() {
        // A failed banner query is ignored and the advert banner keeps its earlier content.
        observe(commonModel.bannerListLiveData) {
            if (it.isSuccess) {
                viewDelegate.setAdvertBannerList(it.data)
            }
        }
    }
    //endregion
}
