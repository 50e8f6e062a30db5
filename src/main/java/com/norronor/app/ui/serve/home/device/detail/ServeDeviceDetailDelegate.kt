/*
 * Drives the device detail screen: it sets the title and settings button from the launching
 * intent, builds a meter or common detail view for the device's parameters, and pushes BLE and
 * Wi-Fi connection changes to the registered views. It also turns the dashboard record into a
 * device and transport configuration, stores BLE, Wi-Fi and last-connected device data in
 * preferences, lists and checks runtime permissions by Android version, and prepares the intent
 * for the Wi-Fi communication service. deviceDashboard must be set before setCurrentDeviceConfig
 * runs, and a view must be registered before connection states change if it is to receive them.
 */
package com.norronor.app.ui.serve.home.device.detail

import android.Manifest
import android.content.Intent
import android.os.Build
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker

import com.xiangshuai.am.R
import com.selneren.app.databinding.ServeDeviceDetailActivityBinding
import com.norronor.app.api.responses.DeviceDashboard
import com.norronor.app.api.responses.DeviceParamBody
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.model.bean.DeviceBleConfig
import com.norronor.app.model.bean.DeviceWifiConfig
import com.norronor.app.model.enums.DashBoardTypeEnum
import com.norronor.app.model.enums.DeviceTypeCodeEnum
import com.norronor.app.ui.serve.home.device.detail.inter.DeviceConnectChangeInterface
import com.norronor.app.ui.serve.home.device.detail.widget.ServeDeviceDetailCommView
import com.norronor.app.ui.serve.home.device.detail.widget.ServeDeviceDetailMeterView
import com.norronor.app.util.DeviceSharedPreferenceManager
import com.norronor.bean.BleUUIDConfig
import com.norronor.bean.WifiSocketConfig
import com.norronor.common.DeviceConfig
import com.norronor.common.ParamSettings
import com.norronor.comunication.wifi.CommunicationService
import com.norronor.util.YMSharedPreferenceManager

import library.common.framework.ui.activity.view.ViewController

/**
 * 设备详情 delegate
 */
class ServeDeviceDetailDelegate : CommonTitleBarDelegate() {

    /**
     * Resolved once through getViewBinding() on first access and reused afterwards.
     */
    val viewBinding: ServeDeviceDetailActivityBinding by lazy { getViewBinding() }

    /**
     * Holds the views that are told about connection changes; only the Dashboard branch of
     * setDeviceParamDetail adds to it, and each such call adds a new entry.
     */
    val deviceDetailViewController = ArrayList<ViewController>()

    /**
     * Source data for setCurrentDeviceConfig; while it is null that method does nothing.
     */
    var deviceDashboard: DeviceDashboard? = null

    var deviceBleConnectState: Boolean = false
        set(value) {
            // The field is stored before the loop, so every listener receives the new value;
            // setting the same value again still notifies them all, and controllers that do not
            // implement DeviceConnectChangeInterface are skipped.
            field = value
            deviceDetailViewController.forEach {
                if (it is DeviceConnectChangeInterface) {
                    it.setBleConnectState(field)
                }
            }
        }

    var deviceWifiConnectState: Boolean = false
        set(value) {
            // Same pattern as the BLE state: store first, then notify each registered controller
            // that implements the interface.
            field = value
            deviceDetailViewController.forEach {
                if (it is DeviceConnectChangeInterface) {
                    it.setWifiConnectState(field)
                }
            }
        }

    override fun getContentLayoutId(): Int {
        return R.layout.serve_device_detail_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(intent.getStringExtra("name"))
        // A missing typeCode becomes an empty string, but the type extra must be present, because
        // a null cannot be cast to DashBoardTypeEnum.
        val typeCode = intent.getStringExtra("typeCode") ?: ""
        val type = intent.getSerializableExtra("type") as DashBoardTypeEnum
        setRightButtonVisible(typeCode, type)
    }

    private fun setRightButtonVisible(typeCode: String, type: DashBoardTypeEnum) {
        // When the check fails nothing is set, so the title bar keeps its default right-side
        // content.
        if (DeviceTypeCodeEnum.Companion.isShowDeviceSetting(typeCode, type)) {
            setRightDrawable(R.drawable.serve_param_more)
        }
    }

    fun setDeviceParamDetail(body: DeviceParamBody) {
        // A typeCode that maps to Dashboard gets the meter view; every other code gets the common
        // view, which is not added to deviceDetailViewController and so receives no
        // connection-state updates.
        when (DeviceTypeCodeEnum.Companion.of(body.typeCode)) {
            DeviceTypeCodeEnum.Dashboard -> {
                val paramDetailViewController = ServeDeviceDetailMeterView(this, com.norronor.amap.R.id.root)
                deviceDetailViewController.add(paramDetailViewController)
                paramDetailViewController.setDeviceParamDetail(body)
            }
            else -> {
                val paramDetailViewController = ServeDeviceDetailCommView(this, com.norronor.amap.R.id.root)
                paramDetailViewController.setDeviceParamDetail(body)
            }
        }
    }

    /**
     * 保存当前ble设备信息
     */
    fun saveDeviceBleConfig(config: DeviceBleConfig) {
        DeviceSharedPreferenceManager.getInstance().putDeviceBleConfig(config)
    }

    /**
     * 保存当前wifi设备信息
     */
    fun saveDeviceWifiConfig(config: DeviceWifiConfig) {
        DeviceSharedPreferenceManager.getInstance().putDeviceWifiConfig(config)
    }

    /**
     * 保存上次连接蓝牙设备序列号
     */
    fun saveLastDeviceBleDeviceCode(deviceCode: String) {
        YMSharedPreferenceManager.getInstance().putLastConnectedDevice(deviceCode)
    }

    /**
     * 设置当前设备相关配置 (设备及通讯框架)
     */
    fun setCurrentDeviceConfig() {
        if (deviceDashboard != null) {
            // TextUtils.isEmpty is true for both null and "", so an empty format leaves the
            // previous ParamSettings.deviceStreamType in place.
            if (!TextUtils.isEmpty(deviceDashboard!!.screenProtocolDataFormat)) {
                ParamSettings.deviceStreamType = deviceDashboard!!.screenProtocolDataFormat
            }

            val deviceConfigBuilder = DeviceConfig.DeviceConfigBuilder()
            // Wi-Fi is configured only when both IP and port are present; the port string must be
            // a decimal integer, e.g. "8080" becomes 8080, since toInt throws on anything else.
            if (!TextUtils.isEmpty(deviceDashboard!!.wifiIp) && !TextUtils.isEmpty(deviceDashboard!!.wifiPort)) {
                deviceConfigBuilder.setWifiSocketConfig(
                    WifiSocketConfig(
                        deviceDashboard!!.wifiIp!!,
                        deviceDashboard!!.wifiPort!!.toInt()
                    )
                )
            }
            if (!TextUtils.isEmpty(deviceDashboard!!.bluetoothNamePrefix)) {
                deviceConfigBuilder.setBleStartNames(arrayOf(deviceDashboard!!.bluetoothNamePrefix))
            }
            // All four UUID fields must be non-empty; if any one is missing, no BLE UUID config is
            // set, while the name prefix above may still be.
            if (!TextUtils.isEmpty(deviceDashboard!!.bluetoothServiceUuid) && !TextUtils.isEmpty(
                    deviceDashboard!!.bluetoothNotifyUuid
                ) && !TextUtils.isEmpty(deviceDashboard!!.bluetoothWriteUuid) && !TextUtils.isEmpty(
                    deviceDashboard!!.bluetoothCharacteristic
                )
            ) {

                deviceConfigBuilder.setBleUUIDConfig(
                    BleUUIDConfig(
                        deviceDashboard!!.bluetoothServiceUuid!!, deviceDashboard!!.bluetoothNotifyUuid!!,
                        deviceDashboard!!.bluetoothWriteUuid!!, deviceDashboard!!.bluetoothCharacteristic!!
                    )
                )
            }
            // Called after all the optional setters, so it sees every part the dashboard supplied.
            deviceConfigBuilder.build()
        }
    }

    /**
     * 获取定位权限
     */
    fun getLocationPermission(): Array<String> {
        return arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * 获取蓝牙权限
     */
    fun getBlePermission(): Array<String> {
        // API 31 and up uses the split BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions; API 23 to
        // 30 pairs BLUETOOTH with location, which BLE scanning needs there; below 23 permissions
        // are granted at install, so only BLUETOOTH is listed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH
            )
        } else {
            arrayOf(
                Manifest.permission.BLUETOOTH
            )
        }
    }

    /**
     * 检查蓝牙权限，这个而权线只在Android12之后生效
     */
    fun checkBluetoothPermission(): Boolean {
        // Below API 31 there is no BLUETOOTH_CONNECT runtime permission, so it returns true
        // without checking; from 31 on, the check needs an attached activity.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PermissionChecker.PERMISSION_GRANTED
        } else true
    }

    /**
     * 获取wifi通信服务对象
     */
    fun getCommunicationIntent(): Intent {
        // Packs the launcher icon id and app name as extras alongside the host activity name;
        // starting the service is left to the caller.
        val intent = Intent(activity, CommunicationService::class.java)
        intent.putExtra("AppIcon", com.norronor.amap.R.mipmap.ic_launcher)
        intent.putExtra("AppName", getString(com.norronor.amap.R.string.app_name))
        // This reads the class of the hosting activity, so the extra holds its
        // class name.
        intent.putExtra("ActivityName", activity?.javaClass?.name)
        return intent
    }
}
