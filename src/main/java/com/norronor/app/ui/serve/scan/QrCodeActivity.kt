/*
 * Opens a screen for a result that reads a QR code with the camera, or takes typed text, and
 * returns a string to the caller in the "code" extra. start passes a ScanTypeEnum that decides how
 * a decoded value is handled. Once the camera permission is granted, the delegate builds the scan
 * view and the result callback is attached. A decoded value pauses scanning. For ScanDirect the
 * value is returned as is. For WiFi or BLE setup it is parsed locally, and if that fails it is
 * sent to the server through DeviceModel. That model's LiveData observer then fills in the config,
 * or shows an error and resumes scanning after 2000 ms.
 */
package com.norronor.app.ui.serve.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import com.huawei.hms.ml.scan.HmsScan
import com.xiangshuai.am.R
import com.norronor.app.api.responses.DeviceAnalysisConfig
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.framework.InfoResult
import com.norronor.app.model.DeviceModel
import com.norronor.app.model.enums.ScanTypeEnum
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import library.common.framework.logic.ViewModelProviders

class QrCodeActivity : BaseActivity<QrCodeDelegate>() {

    companion object {
        const val SCAN_FRAME_SIZE = 300

        /**
         * The caller gets the result in onActivityResult with this requestCode; the enum travels
         * as a Serializable extra under "scanTypeEnum".
         */
        fun start(context: Activity, requestCode: Int, scanTypeEnum: ScanTypeEnum) {
            val intent = Intent(context, QrCodeActivity::class.java)
            intent.putExtra("scanTypeEnum", scanTypeEnum)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * The cast is non-null, so reading this throws if the activity was launched without the extra;
     * launch it through start.
     */
    private val scanTypeEnum: ScanTypeEnum by lazy {
        intent.getSerializableExtra("scanTypeEnum") as ScanTypeEnum
    }

    private val deviceModel by lazy {
        ViewModelProviders.of(this, DeviceModel::class.java)
    }

    /**
     * Bound to the main looper, so the delayed resume after an error toast runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun getDelegateClass(): Class<QrCodeDelegate> {
        return QrCodeDelegate::class.java
    }

    /**
     * Wires the back button, the keyboard Done action and the server-analysis observer before any
     * scan result can arrive.
     */
    override fun onCreate() {
        super.onCreate()
        setListeners()
        setEditTextListener()
        deviceAnalysisLiveData()
    }

    /**
     * savedInstanceState is passed along so the delegate's scan view can be initialised with it
     * once permission is granted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //检查权限并开始扫码
        checkPermissionAndStartCamera(savedInstanceState)
    }

    /**
     * 检查权限
     */
    private fun checkPermissionAndStartCamera(savedInstanceState: Bundle?) {
        val easyPermission = EasyPermission.build()
        easyPermission.mPerms = arrayOf(Manifest.permission.CAMERA)
        easyPermission.mAlertInfo =
            PermissionAlertInfo(getString(com.norronor.amap.R.string.permission_title_camera), getString(com.norronor.amap.R.string.permission_title_camera_scan_desc))
        val permissionCallback =
            object : EasyPermissionResult() {
                // Scanning starts only here. The result callback is attached after initScanView so
                // that it targets the initialised scan view.
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    viewDelegate.initScanView(savedInstanceState)
                    setOnResultCallback()
                }

                // On denial no scan view is built. The user can still type a code or press back.
                override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
                    super.onPermissionsDismiss(requestCode, permissions)
                }
            }
        easyPermission.mResult = permissionCallback
        // The callback and the request reference each other before requestPermission, so the
        // result can be routed back.
        permissionCallback.setEasyPermission(easyPermission)
        easyPermission.requestPermission()
    }

    /**
     * 设置监听事件
     */
    private fun setListeners() {
        // Finishing without setResult returns RESULT_CANCELED to the caller.
        viewDelegate.setOnClickListener(
            View.OnClickListener { finish() },
            com.norronor.amap.R.id.v_left
        )
    }

    /**
     * 设置扫码监听事件
     */
    private fun setOnResultCallback() {
        // Only the first HmsScan is used. A null or empty array, or empty text, is ignored so
        // scanning simply continues.
        viewDelegate.remoteView.setOnResultCallback { result: Array<HmsScan>? ->
            if (result != null && result.size > 0 && result[0] != null && !TextUtils.isEmpty(
                    result[0].getOriginalValue()
                )
            ) {
                val value = result[0].originalValue!!
                viewDelegate.vibrate()
                // Pausing stops further decodes while this value is handled; it is resumed only
                // after a server error.
                viewDelegate.pauseContinuouslyScan()
                viewDelegate.setResult(value)
                onScanResultCallback(value)
            }
        }
    }

    /**
     * 处理扫码结果
     */
    private fun onScanResultCallback(value: String) {
        // Any exception falls back to the server. For example, if the map from parseWifiUrl lacks
        // "wifi_pwd", the !! throws and analysisByServe(value) runs.
        try {
            when (scanTypeEnum) {
                ScanTypeEnum.ScanDirect -> {
                    //响应结果
                    setResultCallback(value)
                }

                /** 设备配网／设备连WiFi */
                ScanTypeEnum.ScanWifiConfig -> {
                    // A null map means the text is not in the local format, so the server is asked
                    // to parse it.
                    val wifiConfig = viewDelegate.parseWifiUrl(value)
                    if (wifiConfig != null) {
                        val ssid = wifiConfig["wifi_name"]
                        val wifiPwd = wifiConfig["wifi_pwd"]
                        val wifiMac = wifiConfig["wifi_mac"]
                        val deviceId = wifiConfig["device_id"]
                        viewDelegate.setWifiConfig(ssid!!, wifiPwd!!, wifiMac!!, deviceId!!)
                        //响应结果
                        setResultCallback(value)
                    } else {
                        analysisByServe(value)
                    }
                }

                /** 设备配网／设备连蓝牙 */
                ScanTypeEnum.ScanBleConfig -> {
                    val bleConfig = viewDelegate.parseBleUrl(value)
                    if (bleConfig != null) {
                        val bleMac = bleConfig["ble_mac"]
                        val blePwd = bleConfig["ble_pwd"]
                        val deviceId = bleConfig["device_id"]
                        viewDelegate.setBleConfig(bleMac!!, blePwd!!, deviceId!!)
                        //响应结果
                        setResultCallback(value)
                    } else {
                        analysisByServe(value)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            analysisByServe(value)
        }
    }

    /**
     * 请求服务端解析
     */
    private fun analysisByServe(value: String) {
        // The progress indicator stays up until the observer hides it. The scan type is mapped to
        // the server parameter by getParamByType.
        viewDelegate.showProgress(null)
        deviceModel.deviceAnalysisByType(ScanTypeEnum.Companion.getParamByType(scanTypeEnum), value)
    }

    /**
     * 设备解析监听
     */
    private fun deviceAnalysisLiveData() {
        // On success the config is handed to the delegate and config.toString(), not the raw scan
        // text, is returned as "code". A failed result or null data shows the error toast instead.
        observe(deviceModel.deviceAnalysisLiveData) { result: InfoResult<DeviceAnalysisConfig> ->
            viewDelegate.hideProgress()
            if (result.isSuccess && result.data != null){
                when(scanTypeEnum){
                    ScanTypeEnum.ScanDirect -> {

                    }

                    /** 设备配网／设备连WiFi */
                    ScanTypeEnum.ScanWifiConfig -> {
                        val config = result.data!!
                        // Missing fields become empty strings, so setWifiConfig always receives
                        // non-null values.
                        val ssid = config.name ?: ""
                        val wifiPwd = config.password ?: ""
                        val wifiMac = config.mac ?: ""
                        val deviceId = config.deviceid ?: ""
                        viewDelegate.setWifiConfig(ssid, wifiPwd, wifiMac, deviceId)
                        //响应结果
                        setResultCallback(config.toString())
                    }

                    /** 设备配网／设备连蓝牙 */
                    ScanTypeEnum.ScanBleConfig -> {
                        val config = result.data!!
                        // BLE setup uses the same mac, password and deviceid fields as WiFi, but
                        // no name.
                        val bleMac = config.mac ?: ""
                        val blePwd = config.password ?: ""
                        val deviceId = config.deviceid ?: ""
                        viewDelegate.setBleConfig(bleMac!!, blePwd!!, deviceId!!)
                        //响应结果
                        setResultCallback(config.toString())
                    }
                }
            }else{
                qrCodeErrorToast()
            }
        }
    }

    /**
     * 设置搜索框监听
     */
    private fun setEditTextListener() {
        // Typed text is returned directly whatever scanTypeEnum is, with no local or server
        // parsing.
        viewDelegate.viewBinding.contentEditText.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (viewDelegate.getContentText().length > 0) {
                    viewDelegate.pauseContinuouslyScan()
                    setResultCallback(viewDelegate.getContentText())
                }
                // Done is consumed even when the text is empty, so it does nothing then. Other
                // actions return false and keep their default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * 响应结果
     */
    private fun setResultCallback(resultCallback: String) {
        // The caller reads the string under "code". finish closes the scanner right after
        // RESULT_OK is set.
        val intent = Intent()
        intent.putExtra("code", resultCallback)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * 二维码错误
     */
    private fun qrCodeErrorToast() {
        viewDelegate.showToast(
            getString(R.string.serve_qrcode_error_tips)
        )
        // Scanning was paused when the code was read, so it is resumed here after 2000 ms to allow
        // another attempt.
        handler.postDelayed(Runnable {
            viewDelegate.resumeContinuouslyScan()
        }, 2000)
    }

}
