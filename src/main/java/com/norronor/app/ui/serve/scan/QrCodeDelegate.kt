/*
 * Backs a QR scanning screen: it builds a scan preview centred on the display, puts it in the
 * layout, and turns scanned URLs into key maps for Bluetooth or Wi-Fi setup, which can then be
 * passed to the DeviceConfig builders. It also opens an album picker with a camera option, shows
 * the scan result text, controls the light icon, and vibrates. initScanView must run before any
 * call that uses remoteView, because that property is lateinit and remoteViewManager reads it when
 * first used.
 */
package com.norronor.app.ui.serve.scan

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.huantansheng.easyphotos.EasyPhotos
import com.huawei.hms.hmsscankit.RemoteView
import com.xiangshuai.am.R
import com.selneren.app.databinding.QrCodeActivityBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.glide.GlideEngine
import com.norronor.common.DeviceConfig
import com.huantansheng.easyphotos.setting.Setting

class QrCodeDelegate : NoTitleBarDelegate() {
    /**
     * Assigned only in initScanView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var remoteView: RemoteView
    val viewBinding: QrCodeActivityBinding by bindingView()
    /**
     * The lazy block reads remoteView on first access, so the manager is bound to whichever view
     * exists at that moment; initScanView assigns remoteView before touching this.
     */
    private val remoteViewManager: RemoteViewManager by lazy {
        RemoteViewManager(remoteView)
    }

    override fun getContentLayoutId(): Int
        = R.layout.qr_code_activity

    fun parseBleUrl(url: String): Map<String, String>? {
        // If "Model=" appears anywhere, the stricter pattern requires "&Model=" directly after the
        // MachineID value, otherwise the result is null.
        val regex = if (url.contains("Model=")) {
            Regex("^http://([^?#]+)\\?Bt=([^#&]+)#([^#&]+)&MachineID=([^#&]+)&Model=([^#&]+).*\$")
        } else {
            // Regex for parsing URL data
            Regex("^http://([^?#]+)\\?Bt=([^#&]+)#([^#&]+)&MachineID=([^#&]+).*\$")
        }
        val matchResult = regex.find(url)
        if (matchResult != null) {
            return mapOf(
                "path" to matchResult.groupValues[1],
                "ble_mac" to matchResult.groupValues[2],
                "ble_pwd" to matchResult.groupValues[3],
                "device_id" to matchResult.groupValues[4],
                "model" to if (url.contains("Model=")) matchResult.groupValues[5] else ""
            )
        }
        return null
    }


    fun parseWifiUrl(url: String): Map<String, String>? {
        val regex = if (url.contains("Model=")) {
            Regex("^http://([^?#]+)\\?Wifi=([^#&]+)#([^#]+)#([^&]+)&MachineID=([^#&]+)&Model=([^#&]+).*\$")
        } else {
            // Regex for parsing URL data
            Regex("^http://([^?#]+)\\?Wifi=([^#&]+)#([^#]+)#([^&]+)&MachineID=([^#&]+).*\$")
        }
        val matchResult = regex.find(url)
        if (matchResult != null) {
            return mapOf(
                "path" to matchResult.groupValues[1],
                "wifi_name" to matchResult.groupValues[2],
                "wifi_pwd" to matchResult.groupValues[3],
                "wifi_mac" to matchResult.groupValues[4],
                "device_id" to matchResult.groupValues[5],
                "model" to if (url.contains("Model=")) matchResult.groupValues[6] else ""
            )
        }
        return null
    }

    fun startCamera(requestCode: Int) {
        val builder = EasyPhotos.createAlbum(activity, true, false, GlideEngine.getInstance())
            .setFileProviderAuthority(String.format("%s.android7.fileprovider", "com.xiangshuai.am"))
        // Remaining album options are written straight into the library's settings
        Setting.showPuzzleMenu = false
        Setting.showCleanMenu = false
        Setting.cameraLocation = 0
        builder.start(requestCode)
    }

    /**
     * Inserts a colon after every odd index except the last, so "AABBCCDDEEFF" becomes
     * "AA:BB:CC:DD:EE:FF". Characters are not checked to be hex.
     */
    fun formatMacAddress(macAddress: String?): String {
        // Initialize a StringBuilder to hold the formatted address
        val formattedMacAddress = StringBuilder()

        // Only an input of the expected length is formatted; anything else yields an empty string
        if (macAddress != null && macAddress.length == 12) {
            // Iterate over the input string, appending each character and inserting a colon every two characters
            for (i in macAddress.indices) {
                formattedMacAddress.append(macAddress[i])
                // If the current index is odd and not the last character, append a colon
                if (i % 2 != 0 && i < macAddress.length - 1) {
                    formattedMacAddress.append(":")
                }
            }
        }

        // Convert the StringBuilder to a String and return the result
        return formattedMacAddress.toString()
    }


    fun getContentText(): String {
        return viewBinding.contentEditText.text.toString()
    }

    /**
     * The scan box is a square of SCAN_FRAME_SIZE dp centred on the screen. For example, with a
     * 1080x1920 display and a 720 px box, the box spans left 180, right 900, top 600, bottom 1320.
     * Fractions are truncated by toInt.
     */
    fun initScanView(savedInstanceState: Bundle?) {
        val dm = resources.displayMetrics
        val density = dm.density
        val dw = dm.widthPixels
        val dh = dm.heightPixels
        val rect = Rect()
        val scanSize = QrCodeActivity.SCAN_FRAME_SIZE * density
        rect.left = (dw / 2 - scanSize / 2).toInt()
        rect.right = (dw / 2 + scanSize / 2).toInt()
        rect.top = (dh / 2 - scanSize / 2).toInt()
        rect.bottom = (dh / 2 + scanSize / 2).toInt()

        remoteView = RemoteView.Builder().setContext(activity).setBoundingBox(rect)
            .setFormat(8191).build()

        // This is the first access of remoteViewManager, which binds it to the view just built. It
        // throws ClassCastException if the host is not an AppCompatActivity.
        remoteViewManager.onCreate(activity as AppCompatActivity, savedInstanceState)

        // 通过该方法将预览界面加入到指定位置，此处添加到FrameLayout中。
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        viewBinding.rimLayout.addView(remoteView, params)


    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
    }

    override fun onShow() {
        super.onShow()
        fitCustomTitle(viewBinding.titleLayout)
    }

    /**
     * Both scan toggles require initScanView to have run first.
     */
    fun pauseContinuouslyScan() {
        remoteView.pauseContinuouslyScan()
    }

    fun resumeContinuouslyScan() {
        remoteView.resumeContinuouslyScan()
    }

    /**
     * The ssid goes through formatMacAddress, so a 12-character value gains colons and any other
     * length becomes an empty string.
     */
    fun setBleConfig(ssid: String, pass: String, deviceId: String) {
        DeviceConfig.BleConfigBuilder()
            .setSsid(formatMacAddress(ssid))
            .setPass(pass)
            .setDeviceCode(deviceId)
            .build()
    }


    fun setLightIcon(res: Int) {
        viewBinding.scanLight.setImageResource(res)
    }

    fun setLightVisible(visibility: Boolean) {
        viewBinding.scanLight.visibility = if (visibility) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setResult(result: String?) {
        viewBinding.contentEditText.setText(result)
    }

    /**
     * Only bssid is reformatted; ssid, pass and deviceId are passed as given.
     */
    fun setWifiConfig(ssid: String, pass: String, bssid: String, deviceId: String) {
        DeviceConfig.WifiConfigBuilder()
            .setSsid(ssid)
            .setPass(pass)
            .setBssid(formatMacAddress(bssid))
            .setDeviceCode(deviceId)
            .build()

    }

    fun vibrate() {
        (activity as QrCodeActivity).run {
            val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(200)
        }
    }
}
