/*
 * Displays one device's detail screen and drives its Wi‑Fi and Bluetooth links. onCreate registers
 * observers on DeviceModel live data and queries parameters and dashboard data. It then binds
 * services and registers state receivers chosen by the type code, and onDestroy undoes them with
 * the same checks. Each link's connect flow is a chain: refuse if another device holds the link,
 * disconnect if already connected, ensure the radio is on, load a saved config or scan a QR code,
 * request permissions, then connect through CommunicationService. On success the device id is
 * posted to shared live data, the config is saved, and time, city and weather packets are sent on
 * one background thread.
 */
package com.norronor.app.ui.serve.home.device.detail

import android.Manifest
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
import android.os.IBinder
import android.text.TextUtils

import androidx.fragment.app.DialogFragment

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.xiangshuai.am.R
import com.norronor.app.api.responses.DeviceParamBody
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.dialog.KnowDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.util.PermissionSettingUtil
import com.norronor.app.common.Constants
import com.norronor.app.model.DeviceModel
import com.norronor.app.model.bean.DeviceBleConfig
import com.norronor.app.model.bean.DeviceWifiConfig
import com.norronor.app.model.enums.DashBoardTypeEnum
import com.norronor.app.model.enums.DeviceTypeCodeEnum
import com.norronor.app.model.enums.ScanTypeEnum
import com.norronor.app.model.observable.DeviceBleConnectedLiveData
import com.norronor.app.model.observable.DeviceWifiConnectedLiveData
import com.norronor.app.ui.serve.device.dialog.DeviceSettingDialog
import com.norronor.app.ui.serve.scan.QrCodeActivity
import com.norronor.app.util.DeviceSharedPreferenceManager
import com.norronor.common.DeviceConfig
import com.norronor.comunication.ble.notify.BLENotifyService
import com.norronor.comunication.callback.BleConnectListener
import com.norronor.comunication.callback.NetworkConnectListener
import com.norronor.comunication.wifi.CommunicationService
import com.norronor.lcomponent.BaseFun
import com.norronor.library_amap.service.NotifyBarService
import com.norronor.library_amap.utils.DataAssemblesUtils
import com.norronor.util.YMLogUtils

import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import library.common.framework.logic.ViewModelProviders

/**
 * 首页-设备详情页
 */
class ServeDeviceDetailActivity : BaseActivity<ServeDeviceDetailDelegate>() {
    /**
     * Log tag passed to YMLogUtils when the sent packets are logged in sendRealDataToDevice.
     */
    private val TAG:String = "ServeDeviceDetailActivity"
    /**
     * Id used for the parameter, dashboard and delete requests; a missing extra becomes an empty
     * string rather than null.
     */
    private val id: String by lazy {
        intent.getStringExtra("id") ?: ""
    }
    /**
     * Compared against the ids held in DeviceWifiConnectedLiveData and DeviceBleConnectedLiveData
     * to tell whether a shared link belongs to this device, and used as the key for the saved
     * Wi‑Fi and Bluetooth configs.
     */
    private val deviceId: String by lazy {
        intent.getStringExtra("deviceId") ?: ""
    }
    private val name: String by lazy {
        intent.getStringExtra("name") ?: ""
    }
    /**
     * Unlike the other string extras, cover stays nullable and is passed as is into
     * DeviceParamBody.
     */
    private val cover: String? by lazy {
        intent.getStringExtra("cover")
    }
    /**
     * Decides which services and receivers bindServiceByTypeCode sets up and onDestroy releases,
     * and is the type code handed to the settings dialog.
     */
    private val typeCode: String by lazy {
        intent.getStringExtra("typeCode") ?: ""
    }
    /**
     * The non-null cast throws if the activity is started without the "type" extra; start always
     * sets it.
     */
    private val type: DashBoardTypeEnum by lazy {
        intent.getSerializableExtra("type") as DashBoardTypeEnum
    }
    private val dataGroupCode: String by lazy {
        intent.getStringExtra("dataGroupCode") ?: ""
    }
    /**
     * One DeviceModel per activity, whose live data carry the results of the parameter, dashboard
     * and delete requests.
     */
    private val deviceModel: DeviceModel by lazy {
        ViewModelProviders.of(this, DeviceModel::class.java)
    }

    /**
     * Created eagerly but only scheduled once the notification listener service binds; after
     * releaseNotifyTimer sets it to null, the safe call in bleServiceConnection schedules nothing.
     */
    private var notifyTimer: Timer? = Timer();
    private var notifyTimeTask: TimerTask? = null

    /**
     * Set in communicationConnection once bound and cleared on disconnect; while it is null, both
     * getNetConnectionState() == true and == false evaluate false, and connect and send calls are
     * skipped.
     */
    private var communicationService: CommunicationService? = null

    private var bleNotifyService: BLENotifyService? = null

    /**
     * A single thread keeps the three packets of sendRealDataToDevice in order, and a second call
     * queues behind the first instead of interleaving with it.
     */
    private val threadPool: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Set the first time the notification access prompt is shown, so checkBluetoothPermission asks
     * at most once per activity instance and afterwards goes straight to the runtime permission
     * request.
     */
    private var notifyPermissionAuthed:Boolean = false
    /**
     * 从WIFI列表返回对设备WIFI进行连接
     */
    private var wifiConnectDeviceHandler:Boolean = false
    /**
     * 从蓝牙列表返回对设备蓝牙进行连接
     */
    private var bleConnectDeviceHandler:Boolean = false
    /**
     * Marks that the current scan found a matching device; onScanFinished reads it to decide
     * whether to report failure, then resets it.
     */
    var isExitDevice: Boolean = false

    /**
     * The three request codes tell onActivityResult which flow is returning: notification
     * settings, Wi‑Fi QR scan or Bluetooth QR scan.
     */
    companion object {
        const val NOTIFY_REQUEST_CODE = 0x112
        const val SCAN_WIFI_REQUEST_CODE = 0x113
        const val SCAN_BLE_REQUEST_CODE = 0x114

        @JvmStatic
        fun start(
            context: Context,
            id: String,
            deviceId: String,
            name: String?,
            cover: String?,
            typeCode: String,
            dataGroupCode: String?,
            type: DashBoardTypeEnum
        ) {
            // Nullable name, cover and dataGroupCode are stored as given; the lazy getters turn a
            // missing name or dataGroupCode into an empty string.
            val intent = Intent(context, ServeDeviceDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("name", name)
            intent.putExtra("cover", cover)
            intent.putExtra("typeCode", typeCode)
            intent.putExtra("type", type)
            intent.putExtra("dataGroupCode", dataGroupCode)
            context.startActivity(intent)
        }
    }

    override fun getDelegateClass(): Class<ServeDeviceDetailDelegate> =
        ServeDeviceDetailDelegate::class.java

    /**
     * Each return re-enters a flow. Back from notification settings, the Bluetooth permission step
     * reruns if access is now granted. A successful QR scan reruns the connect check with the only
     * flag true, so the saved-config lookup is skipped and it goes straight to permissions and
     * connecting.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            NOTIFY_REQUEST_CODE -> {
                // 从设置页返回后需要重新进行授权判断
                if (PermissionSettingUtil.isNLServiceEnabled(this)) {
                    checkBluetoothPermission()
                } else {
                    viewDelegate.showToast(getString(R.string.serve_notify_message_unopen))
                }
            }
            SCAN_WIFI_REQUEST_CODE -> {
                // Any other result code, such as a cancelled scan, ends the flow silently.
                if (resultCode == RESULT_OK) {
                    checkWifiOpenStateAndConnectState(true)
                }
            }
            SCAN_BLE_REQUEST_CODE -> {
                if (resultCode == RESULT_OK) {
                    checkBleOpenStateAndConnectState(true)
                }
            }
        }
    }

    /**
     * Observers are set up first, then the two queries are fired, then services are bound;
     * observeDeviceConnectedLiveData is reached again from the parameter observer on each
     * successful result.
     */
    override fun onCreate() {
        super.onCreate()
        setListeners()
        observeDeviceDeleteLiveData()
        observeDeviceParamLiveData()
        observeDeviceConnectedLiveData()
        observeDeviceDashBoardLiveData()
        queryDeviceParam()
        queryDeviceDashboard()

        bindServiceByTypeCode()
    }

    /**
     * The timer is stopped first so no tick runs rebindNotificationListenerService during
     * teardown. Each unbind and unregister uses the same type-code check as bindServiceByTypeCode,
     * since unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    override fun onDestroy() {
        releaseNotifyTimer()

        if(DeviceTypeCodeEnum.Companion.isExitConnectDevice(typeCode)) {
            unbindService(communicationConnection)
        }
        if(DeviceTypeCodeEnum.Companion.isExitWifi(typeCode)) {
            unregisterReceiver(wifiStateReceive)
        }
        if(DeviceTypeCodeEnum.Companion.isExitBle(typeCode)) {
            unbindService(bleServiceConnection)
            unregisterReceiver(bleStateReceive)
        }
        super.onDestroy()
    }

    /**
     * 根据设备类型绑定服务及注册状态广播
     */
    private fun bindServiceByTypeCode() {
        if(DeviceTypeCodeEnum.Companion.isExitConnectDevice(typeCode)) {
            bindCommunicationService()
        }
        if(DeviceTypeCodeEnum.Companion.isExitWifi(typeCode)) {
            registerWifiStateReceive()
        }
        // Bluetooth types bind the notification listener service, whose connection starts the
        // restart timer, and also listen for adapter state changes.
        if(DeviceTypeCodeEnum.Companion.isExitBle(typeCode)) {
            bindBLENotifyService()
            registerBleStateReceive()
        }
    }

    /**
     * 查询设备详情（参数）
     */
    private fun queryDeviceParam() {
        // Both queries show the loading view, but only the parameter observer hides it.
        viewDelegate.showLoadView()
        deviceModel.deviceParamList(id, dataGroupCode)
    }

    /**
     * 查询设备仪表盘信息
     */
    private fun queryDeviceDashboard() {
        viewDelegate.showLoadView()
        deviceModel.deviceDashboard(id)
    }

    /**
     * 监听设备详情（参数）
     */
    private fun observeDeviceParamLiveData() {
        observe(deviceModel.deviceParamListLiveData) { result ->
            viewDelegate.hideLoadView()
            if(result.isSuccess) {
                // Combines intent extras with the returned data, so the header fields come from
                // the caller of start, not from the response.
                val param = DeviceParamBody(id, name, cover, typeCode, result.data)
                viewDelegate.setDeviceParamDetail(param)
                observeDeviceConnectedLiveData()
                // Click listeners are installed only after a successful parameter load.
                setDetailViewListener(param)
            } else {
                viewDelegate.showToast(result.msg)
            }
        }
    }

    /**
     * 监听设备WiFi及蓝牙连接状态
     */
    private fun observeDeviceConnectedLiveData() {
        // Both shared live data hold the id of whichever device currently owns the link, or an
        // empty string after release; this screen shows a link as connected only when that id
        // equals its own deviceId.
        observe(DeviceWifiConnectedLiveData) { wifiDeviceId ->
            viewDelegate.deviceWifiConnectState = wifiDeviceId == deviceId
        }
        observe(DeviceBleConnectedLiveData) { bleDeviceId ->
            viewDelegate.deviceBleConnectState = bleDeviceId == deviceId
        }
    }

    /**
     * 设置详情内监听
     */
    private fun setDetailViewListener(param: DeviceParamBody) {
        // Only the Dashboard type gets clickable state icons. The clicks pass false so the
        // saved-config lookup runs, and because the checks toggle, tapping an icon while connected
        // disconnects.
        when (DeviceTypeCodeEnum.Companion.of(param.typeCode)) {
            DeviceTypeCodeEnum.Dashboard -> {
                viewDelegate.setOnClickListener({
                    checkBleOpenStateAndConnectState(false)
                }, R.id.ivBleState)
                viewDelegate.setOnClickListener({
                    checkWifiOpenStateAndConnectState(false)
                }, R.id.ivWifiState)
            }
            else -> {
            }
        }
    }

    /**
     * 监听设备仪表盘数据
     */
    private fun observeDeviceDashBoardLiveData() {
        observe(deviceModel.dashboardLiveData) { result ->
            if(result.isSuccess) {
                // A successful result with null data leaves the dashboard unchanged; failures are
                // ignored without a toast.
                result.data?.let {
                    viewDelegate.deviceDashboard = it
                }
            }
        }
    }

    /**
     * 监听删除设备结果
     */
    private fun observeDeviceDeleteLiveData() {
        observe(deviceModel.deviceDeleteLiveData) { result ->
            if(result.isSuccess) {
                // Links are released before finish, so the shared live data are emptied and no
                // connection outlives the removed device.
                deleteDeviceForControl()
                finish()
            } else {
                viewDelegate.showToast(result.msg)
            }
        }
    }

    /**
     * 释放设备的WIFI及蓝牙连接
     */
    private fun deleteDeviceForControl() {
        // Each link is released only if the service reports it connected; with no bound service
        // neither branch runs.
        if(communicationService?.getNetConnectionState() == true) {
            releaseWifiService()
        }
        if(communicationService?.getBluetoothConnectionState() == true) {
            releaseBleService()
        }
    }

    /**
     * 设置监听
     */
    private fun setListeners() {
        viewDelegate.setRightListener{
            // The dialog gets the current link states; both connect callbacks pass false and so
            // follow the same toggle path as the icons.
            DeviceSettingDialog
                .show(this, typeCode, type, viewDelegate.deviceWifiConnectState, viewDelegate.deviceBleConnectState)
                .setOnDeviceSettingListener(object : DeviceSettingDialog.OnDeviceSettingListener{
                    override fun removeDevice(dialog: DeviceSettingDialog) {
                        dialog.dismiss()
                        showRemoveDeviceDialog()
                    }

                    override fun connectWifi(dialog: DeviceSettingDialog, currentConnectState: Boolean) {
                        dialog.dismiss()
                        checkWifiOpenStateAndConnectState(false)
                    }

                    override fun connectBle(dialog: DeviceSettingDialog, currentConnectState: Boolean) {
                        dialog.dismiss()
                        checkBleOpenStateAndConnectState(false)
                    }
                })
        }
    }

    /**
     * 显示删除设备对话框
     */
    private fun showRemoveDeviceDialog() {
        // Deletion is requested only on confirm; the result comes back through
        // deviceDeleteLiveData to observeDeviceDeleteLiveData.
        ConfirmDialog.show(this).setCanceledOnTouchOutside(true)
            .setMessage(getString(R.string.serve_device_remove_confirm_tips))
            .setCancelText(getString(R.string.common_cancel))
            .setConfirmText(getString(R.string.common_confirm))
            .setListener(object : ConfirmDialog.DialogListener {
                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                }

                override fun onConfirm(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                    deviceModel.deviceDelete(id)
                }
            })
    }

    /**
     * WIFI状态广播接收机
     */
    private var wifiStateReceive: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Acts only on the ENABLED state and only while wifiConnectDeviceHandler is true. That
            // flag is set when the user confirms opening Wi‑Fi settings and cleared in
            // releasePublicResources once the service reports no Wi‑Fi link.
            val wifiState = intent.getIntExtra(
                WifiManager.EXTRA_WIFI_STATE,
                0
            )
            when (wifiState) {
                WifiManager.WIFI_STATE_ENABLED -> {
                    if(wifiConnectDeviceHandler) {
                        checkWifiOpenStateAndConnectState(false)
                    }
                }
            }
        }
    }

    /**
     * 蓝牙状态广播接收机
     */
    private var bleStateReceive: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Acts only on STATE_ON and only while bleConnectDeviceHandler is true, which is set
            // just before the adapter is asked to enable.
            val bleState = intent.getIntExtra(
                BluetoothAdapter.EXTRA_STATE,
                0
            )
            when (bleState) {
                BluetoothAdapter.STATE_ON -> {
                    if(bleConnectDeviceHandler) {
                        checkBleOpenStateAndConnectState(false)
                    }
                }
            }
        }
    }

    /**
     * 注册WIFI状态广播
     */
    private fun registerWifiStateReceive() {
        // Registered on the activity, so it stays active until onDestroy unregisters it.
        val filter = IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
        registerReceiver(wifiStateReceive, filter)
    }

    /**
     * 注册蓝牙状态广播
     */
    private fun registerBleStateReceive() {
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(bleStateReceive, filter)
    }

    /**
     * 检测蓝牙开启状态以及连接状态
     */
    fun checkBleOpenStateAndConnectState(onlyBle: Boolean) {
        // If the shared id is non-empty and differs from deviceId, another device holds the
        // Bluetooth link: only an info dialog shows. An empty or null value means the link is
        // free. postValue applies later on the main thread, so right after a release the old id
        // can still be read here.
        if(!TextUtils.isEmpty(DeviceBleConnectedLiveData.value)
            && DeviceBleConnectedLiveData.value != deviceId) {
            KnowDialog.Companion.show(this)
                .setMessage(getString(R.string.serve_close_other_device_tips))
            return
        }

        val bluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // The method toggles: an active Bluetooth link is torn down and the flow ends.
        if(communicationService?.getBluetoothConnectionState() == true) {
            // 关闭已经开启的蓝牙连接
            releaseBleService()
        } else if(!bluetoothAdapter.isEnabled) {
            // From API 31, enabling the adapter needs BLUETOOTH_CONNECT at runtime. The flag lets
            // bleStateReceive resume this flow with onlyBle false once STATE_ON arrives. A
            // dismissed request does nothing.
            if (Build.VERSION.SDK_INT >= 31) {
                EasyPermission.build()
                    .mPerms(Manifest.permission.BLUETOOTH_CONNECT)
                    .mAlertInfo(
                        PermissionAlertInfo(
                            getString(R.string.permission_title_bluetooth),
                            getString(R.string.permission_title_bluetooth_desc)
                        )
                    )
                    .mResult(object : EasyPermissionResult() {
                        override fun onPermissionsAccess(requestCode: Int) {
                            super.onPermissionsAccess(requestCode)
                            bleConnectDeviceHandler = true
                            if(viewDelegate.checkBluetoothPermission()){
                                bluetoothAdapter.enable()
                            }
                        }

                        override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
                            super.onPermissionsDismiss(requestCode, permissions)
                        }
                    }).requestPermission()
            } else {
                // Below API 31, enable is called directly; the flag lets bleStateReceive continue
                // the flow after the adapter turns on.
                bleConnectDeviceHandler = true
                bluetoothAdapter.enable()
            }
        } else {
            // 设置默认配置
            viewDelegate.setCurrentDeviceConfig()
            // 判断是否需要重新获取设备
            if(onlyBle) {
                // onlyBle is true when returning from a QR scan with RESULT_OK, so the saved
                // config is not consulted.
                checkBluetoothPermission()
            } else {
                // 查看本地是否有设备配置，如果有直接连接，没有再进一步扫描
                val item = DeviceSharedPreferenceManager.getInstance().getDeviceBleConfigByDeviceId(deviceId)
                // No saved config for this deviceId: the QR scan returns to onActivityResult with
                // SCAN_BLE_REQUEST_CODE, which calls back here with onlyBle true.
                if(null == item) {
                    QrCodeActivity.start(this, SCAN_BLE_REQUEST_CODE, ScanTypeEnum.ScanBleConfig)
                } else {
                    // Rebuilds the Bluetooth config from the saved entry; a null deviceCode
                    // becomes an empty string.
                    DeviceConfig.BleConfigBuilder()
                        .setDeviceCode(item.deviceCode ?: "")
                        .setSsid(item.ssid)
                        .setPass(item.pass).build()

                    checkBluetoothPermission()
                }
            }
        }
    }

    /**
     * 检测蓝牙权限
     */
    private fun checkBluetoothPermission(){
        // The flag is set before the dialog, so a later call, even after cancel, takes the else
        // branch and requests the Bluetooth runtime permissions. Confirm opens the listener
        // settings, and returning arrives in onActivityResult with NOTIFY_REQUEST_CODE.
        if(!PermissionSettingUtil.isNLServiceEnabled(this) && !notifyPermissionAuthed){
            notifyPermissionAuthed = true
            ConfirmDialog.show(this).setMessage(getString(R.string.serve_connect_bluetooth_auth_tips))
                .setCancelText(getString(R.string.common_cancel))
                .setConfirmText(getString(R.string.common_confirm))
                .setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismissAllowingStateLoss()
                    }
                    override fun onConfirm(dialog: DialogFragment) {
                        PermissionSettingUtil.jumpToNotificationListenerSettings(this@ServeDeviceDetailActivity, NOTIFY_REQUEST_CODE);
                        dialog.dismissAllowingStateLoss()
                    }
                })
        }else{
            EasyPermission.build()
                .mPerms(*viewDelegate.getBlePermission())
                .mResult(object : EasyPermissionResult() {
                    override fun onPermissionsAccess(requestCode: Int) {
                        super.onPermissionsAccess(requestCode)
                        // Once permissions are granted, the notification service's Bluetooth link
                        // is dropped before the scan starts.
                        disconnectNotifyBle()
                        activateBluetoothSetting()
                    }

                    override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
                        super.onPermissionsDismiss(requestCode, permissions)
                    }
                }).requestPermission()
        }
    }

    /**
     * 蓝牙扫描监听
     */
    private fun activateBluetoothSetting() {
        // The first scanned device whose name passes DeviceConfig.verifyDeviceBleName stops the
        // scan and triggers startConnectBle; results without a BluetoothDevice are skipped.
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                // The progress view is hidden in onScanFinished only when nothing matched; after a
                // match it stays until the connect callbacks hide it.
                viewDelegate.showProgress(getString(R.string.serve_search_device_tips), false)
            }
            @SuppressLint("MissingPermission")
            override fun onScanning(bleDevice: BleDevice?) {
                bleDevice?.let {
                    val device = it.device
                    device?.let {
                        if (DeviceConfig.verifyDeviceBleName(device.name)) {
                            isExitDevice = true
                            BleManager.getInstance().cancelScan()
                            startConnectBle()
                        }
                    }
                }
            }
            override fun onScanFinished(scanResultList: List<BleDevice>) {
                if (!isExitDevice) {
                    viewDelegate.hideProgress()
                    viewDelegate.showToast(getString(R.string.serve_search_ble_err_device_tips))
                }
                // Reset after every scan so the next one starts with no match recorded.
                isExitDevice = false
            }
        })
    }

    /**
     * 开始连接蓝牙设备，如果成功，创建前台服务通知栏通知
     */
    private fun startConnectBle() {
        // Success, failure and disconnect callbacks post their work through runOnUiThread;
        // onStartConnect does not.
        communicationService?.connectToBle(deviceId, object : BleConnectListener() {
            override fun onStartConnect(deviceId: String) {
                viewDelegate.showProgress(getString(R.string.serve_connect_device_loading))
            }
            override fun onConnectSuccess(deviceId: String) {
                runOnUiThread {
                    viewDelegate.hideProgress()
                    // Publishing the id makes the observer set deviceBleConnectState true, and it
                    // makes the connect check refuse on a screen for any other deviceId.
                    DeviceBleConnectedLiveData.postValue(deviceId)
                    communicationService?.createNotificationChannel()
                    // 保存蓝牙配置
                    val config = DeviceConfig.getInstance().bleConfig
                    viewDelegate.saveLastDeviceBleDeviceCode(config.deviceCode)
                    viewDelegate.saveDeviceBleConfig(
                        DeviceBleConfig(deviceId, config.deviceCode, config.ssid, config.pass)
                    )
                    // Time, city and weather packets are sent after every successful connection.
                    sendRealDataToDevice()
                }
            }
            override fun onConnectFail(deviceId: String) {
                runOnUiThread {
                    viewDelegate.hideProgress()
                    releaseBleService()
                }
            }
            // A disconnect only clears the icon state; the shared id and config stay until
            // releaseBleService runs.
            override fun onDisConnected(deviceId: String) {
                runOnUiThread {
                    viewDelegate.deviceBleConnectState = false
                }
            }
        })
    }

    /**
     * 释放蓝牙服务
     */
    private fun releaseBleService() {
        // The service link is released first, then the shared id is emptied, the UI flag cleared
        // and the singleton config nulled, and finally releasePublicResources checks both links.
        communicationService?.releaseBle()
        DeviceBleConnectedLiveData.postValue("")
        viewDelegate.deviceBleConnectState = false
        DeviceConfig.getInstance().bleConfig = null
        releasePublicResources()
    }

    // 先检查当前蓝牙连接和WIFI连接状态，再释放掉公共对象
    private fun releasePublicResources() {
        // Comparing with false means a null service clears neither flag. Each flag is cleared only
        // when its own link is reported down, so releasing one link also clears the other link's
        // flag if that link is down too.
        if (communicationService?.getNetConnectionState() == false) {
            wifiConnectDeviceHandler = false
        }
        if (communicationService?.getBluetoothConnectionState() == false) {
            bleConnectDeviceHandler = false
        }
    }

    /**
     * 检测WIFI开启状态以及连接状态
     */
    fun checkWifiOpenStateAndConnectState(onlyWifi: Boolean) {
        if(!TextUtils.isEmpty(DeviceWifiConnectedLiveData.value)
            && DeviceWifiConnectedLiveData.value != deviceId) {
            KnowDialog.Companion.show(this)
                .setMessage(getString(R.string.serve_close_other_device_tips))
            return
        }

        // Same toggle as Bluetooth: an active Wi‑Fi link is released and nothing else runs.
        if(communicationService?.getNetConnectionState() == true){
            // 关闭已经开启的WIFI
            releaseWifiService()
        } else {
            // 设置默认配置
            viewDelegate.setCurrentDeviceConfig()
            // 第一步，判断是否已经打开WiFi
            if(!PermissionSettingUtil.verifyWifiOpen(this)){
                // If Wi‑Fi is off, confirming sends the user to system settings.
                // wifiConnectDeviceHandler lets wifiStateReceive resume this flow with onlyWifi
                // false once Wi‑Fi reports ENABLED.
                ConfirmDialog.show(this)
                    .setMessage(getString(R.string.serve_connect_wifi_auth_tips))
                    .setCancelText(getString(R.string.common_cancel))
                    .setConfirmText(getString(R.string.common_confirm))
                    .setListener(object : ConfirmDialog.DialogListener {
                        override fun onCancel(dialog: DialogFragment) {
                            dialog.dismissAllowingStateLoss()
                        }
                        override fun onConfirm(dialog: DialogFragment) {
                            wifiConnectDeviceHandler = true
                            PermissionSettingUtil.openWifiSettings()
                            dialog.dismissAllowingStateLoss()
                        }
                    })
            } else {
                // 判断是否需要重新获取设备
                if(onlyWifi){
                    checkWifiPermissionToConnect()
                } else {
                    // 查看本地是否有设备配置，如果有直接连接，没有再进一步扫描
                    val item = DeviceSharedPreferenceManager.getInstance().getDeviceWifiConfigByDeviceId(deviceId)
                    // No saved config: the QR scan returns with SCAN_WIFI_REQUEST_CODE and
                    // re-enters here with onlyWifi true.
                    if(null == item) {
                        QrCodeActivity.start(this, SCAN_WIFI_REQUEST_CODE, ScanTypeEnum.ScanWifiConfig)
                    } else {
                        // Unlike the Bluetooth path, the saved Wi‑Fi entry also restores the
                        // bssid.
                        DeviceConfig.WifiConfigBuilder()
                            .setDeviceCode(item.deviceCode ?: "")
                            .setSsid(item.ssid)
                            .setPass(item.pass)
                            .setBssid(item.bssid).build()

                        checkWifiPermissionToConnect()
                    }
                }
            }
        }
    }

    /**
     * 检测Wifi权限
     */
    private fun checkWifiPermissionToConnect(){
        // Connecting over Wi‑Fi requires the delegate's location permissions; a denial ends the
        // flow without a message.
        EasyPermission.build()
            .mPerms(*viewDelegate.getLocationPermission())
            .mResult(object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    startConnectWifi()
                }

                override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
                    super.onPermissionsDismiss(requestCode, permissions)
                }
            }).requestPermission()
    }

    /**
     * 开启对板卡的WIFI连接服务
     */
    private fun startConnectWifi() {
        // Mirrors startConnectBle, but saves only the Wi‑Fi config, including bssid, and stores no
        // last device code.
        communicationService?.connectToWifi(deviceId,object : NetworkConnectListener(){
            override fun onStartConnect(deviceId: String) {
                viewDelegate.showProgress(getString(R.string.serve_connect_device_loading))
            }
            override fun onConnectSuccess(deviceId: String) {
                runOnUiThread {
                    viewDelegate.hideProgress()
                    DeviceWifiConnectedLiveData.postValue(deviceId)
                    communicationService?.createNotificationChannel()
                    // 保存WIFI配置
                    val wifiConfig = DeviceConfig.getInstance().wifiConfig
                    viewDelegate.saveDeviceWifiConfig(
                        DeviceWifiConfig(deviceId, wifiConfig.deviceCode, wifiConfig.ssid, wifiConfig.pass, wifiConfig.bssid)
                    )
                    sendRealDataToDevice()
                }
            }
            override fun onConnectFail(deviceId: String) {
                runOnUiThread {
                    viewDelegate.hideProgress()
                    releaseWifiService()
                }
            }
            override fun onDisConnected(deviceId: String) {
                runOnUiThread {
                    viewDelegate.deviceWifiConnectState = false
                }
            }
        })
    }

    /**
     * 释放WiFi服务
     */
    private fun releaseWifiService() {
        // Same order as releaseBleService, applied to the Wi‑Fi link and its live data.
        communicationService?.releaseWifi()
        DeviceWifiConnectedLiveData.postValue("")
        viewDelegate.deviceWifiConnectState = false
        DeviceConfig.getInstance().wifiConfig = null
        releasePublicResources()
    }

    /**
     * 释放掉定时器资源
     */
    private fun releaseNotifyTimer(){
        // The task is cancelled before the timer. purge drops cancelled tasks from the queue, then
        // the timer is cancelled and set to null. A cancelled Timer rejects new tasks, and the
        // null keeps any later schedule call from reaching it.
        notifyTimeTask?.cancel()
        notifyTimeTask = null
        notifyTimer?.purge()
        notifyTimer?.cancel()
        notifyTimer = null
    }

    /**
     * 通知栏通讯服务绑定连接
     */
    private val communicationConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The binder is cast to CommunicationService.LocalBinder, so getCommunicationIntent
            // must resolve to that service. If the service is not yet running it is also started,
            // so it keeps running after onDestroy unbinds.
            communicationService = (service as CommunicationService.LocalBinder).getService()
            communicationService?.let {
                if(!it.getServiceRunStatus()){
                    startService(viewDelegate.getCommunicationIntent())
                }
            }
        }
        override fun onServiceDisconnected(name: ComponentName) {
            communicationService = null
        }
    }

    /**
     * 通知栏监听服务绑定连接
     */
    private val bleServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Each connection creates a new task, scheduled first after 200 ms and then every 5000
            // ms; each tick hops to the UI thread.
            bleNotifyService = (service as BLENotifyService.LocalBinder).getService()
            bleNotifyService?.setCanOpenBluetooth(true)
            notifyTimeTask = object : TimerTask(){
                override fun run() {
                    runOnUiThread {
                        rebindNotificationListenerService()
                    }
                }
            }
            // 每5秒重启通知栏读取服务
            notifyTimer?.schedule(notifyTimeTask, 200, 5 * 1000)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            bleNotifyService = null
        }
    }

    /**
     * 绑定通知栏监听服务
     */
    private fun bindBLENotifyService() {
        val intent = Intent(this, BLENotifyService::class.java)
        bindService(intent, bleServiceConnection, BIND_AUTO_CREATE)
    }
    /**
     * 绑定通讯服务
     */
    private fun bindCommunicationService() {
        val intent = viewDelegate.getCommunicationIntent()
        bindService(intent, communicationConnection, BIND_AUTO_CREATE)
    }

    /**
     * Runs on each timer tick and does nothing while notification listener access is missing, so
     * the timer keeps ticking. If the bound service reports the listener not running,
     * NotifyBarService is disabled and then re-enabled with DONT_KILL_APP. Otherwise, including
     * when bleNotifyService is null, the timer is released and no further ticks occur.
     */
    private fun rebindNotificationListenerService() {
        // 先检测权限
        if(PermissionSettingUtil.isNLServiceEnabled(this)){
            // 先检测Service是否已经在运行，没有运行就重启Service
            if(null != bleNotifyService && !bleNotifyService!!.getNotifyServiceIsRunning()){
                val packageManager = packageManager
                // 通过禁用再启用的方式，间接的实现重启功能
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, NotifyBarService::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, NotifyBarService::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            }else{
                // 如果一直在监听，就最终释放计时器
                releaseNotifyTimer();
            }
        }
    }

    /**
     * 发送数据到板卡
     */
    fun sendRealDataToDevice() {
        //开启线程池发送实时的时间、城市、天气资料到设备上
        threadPool.execute {
            // Each packet is built by DataAssemblesUtils and sent with Trans_Ins together with its
            // byte length and the same first argument, then logged as hex.
            var realDateByte: ByteArray = DataAssemblesUtils.INSTANCE.getRealDateByte()
            communicationService?.Trans_Ins(28, realDateByte, realDateByte.size)
            YMLogUtils.writeLog(TAG, "time is " + BaseFun.GetHexStringFromBytes(realDateByte))

            // If the current city or weather in Constants is null, the localized unknown string is
            // encoded instead.
            realDateByte = DataAssemblesUtils.INSTANCE.getCityByte(
                Constants.curLocationCity
                    ?: getString(R.string.common_unknow)
            )
            communicationService?.Trans_Ins(28, realDateByte, realDateByte.size)
            // 城市名称
            YMLogUtils.writeLog(TAG, "city is " + Constants.curLocationCity + ", and data is " + BaseFun.GetHexStringFromBytes(realDateByte))

            realDateByte = DataAssemblesUtils.INSTANCE.getWeatherByte(
                Constants.curCityWeather
                    ?: getString(R.string.common_unknow)
            )
            communicationService?.Trans_Ins(28, realDateByte, realDateByte.size)
            // 城市天气情况
            YMLogUtils.writeLog(TAG, "weather is " + Constants.curCityWeather + "，and data is " + BaseFun.GetHexStringFromBytes(realDateByte))
        }
    }

    /**
     * 断开通知栏监听服务的蓝牙连接
     */
    fun disconnectNotifyBle() {
        // Does nothing while the notification service is not bound.
        bleNotifyService?.disconnectBle()
    }
}
