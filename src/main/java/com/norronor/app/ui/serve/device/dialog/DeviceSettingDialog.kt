/*
 * Bottom-anchored dialog for one device's settings. It stores the dashboard type, type code and
 * both connection flags, then copies them into DeviceSettingDelegate when onCreate runs. show()
 * builds the dialog, sets each value and displays it through the activity's fragment manager. Taps
 * on Wi-Fi, Bluetooth and remove are forwarded to the registered listener along with the stored
 * flag. initView runs only from onCreate, so a setter called later changes what a tap reports but
 * not what the labels show.
 */
package com.norronor.app.ui.serve.device.dialog

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.xiangshuai.am.R
import com.norronor.app.base.framework.BaseDialog
import com.norronor.app.model.enums.DashBoardTypeEnum

class DeviceSettingDialog : BaseDialog<DeviceSettingDelegate>() {

    /**
     * Null until setOnDeviceSettingListener is called. It is read at tap time, so setting it after
     * show() still works. Without it, the connect taps do nothing.
     */
    private var listener: OnDeviceSettingListener? = null
    private var typeCode = ""
    private var type = DashBoardTypeEnum.SingleDevice
    /**
     * Passed back unchanged to connectWifi. The dialog never flips it, so the listener decides
     * what a tap means for the current state.
     */
    private var deviceWifiConnectState = false
    private var deviceBleConnectState = false

    interface OnDeviceSettingListener {
        fun connectWifi(dialog: DeviceSettingDialog,connect:Boolean)
        fun connectBle(dialog: DeviceSettingDialog,connect:Boolean)
        fun removeDevice(dialog: DeviceSettingDialog)
    }

    companion object {

        /**
         * Returns the shown dialog so the caller can chain setOnDeviceSettingListener. Null
         * connection states become false here, which keeps the stored flags non-null.
         */
        fun show(
            activity: FragmentActivity,
            typeCode:String,
            type: DashBoardTypeEnum,
            deviceWifiConnectState:Boolean?=false,
            deviceBleConnectState:Boolean?=false
        ): DeviceSettingDialog {
            return DeviceSettingDialog()
                .apply {
                    setTypeCode(typeCode)
                    setType(type)
                    setDeviceWifiConnectState(deviceWifiConnectState?:false)
                    setDeviceBleConnectState(deviceBleConnectState?:false)
                    show(activity.supportFragmentManager, "DeviceSettingDialog")
                }
        }
    }

    private fun initView() {
        setPercent(1F, 0F, Gravity.BOTTOM)
        viewDelegate.setDeleteVisible(type)
        viewDelegate.setVisibleByTypeCode(typeCode)
        viewDelegate.setDeviceBleConnectState(deviceBleConnectState)
        viewDelegate.setDeviceWifiConnectState(deviceWifiConnectState)
    }


    override fun getDelegateClass(): Class<DeviceSettingDelegate> = DeviceSettingDelegate::class.java


    override fun isNeedAnim(): Boolean = true

    override fun onCreate() {
        super.onCreate()
        initView()
        setListeners()
    }

    private fun setListeners() {
        // dismissAllowingStateLoss avoids an exception if the host's state has already been saved.
        viewDelegate.setOnClickListener({
            dismissAllowingStateLoss()
        }, R.id.ivClose)
        viewDelegate.setOnClickListener({
            listener?.connectWifi(this,deviceWifiConnectState)
        }, R.id.tvConnectWifi)
        viewDelegate.setOnClickListener({
            listener?.connectBle(this,deviceBleConnectState)
        }, R.id.tvConnectBle)
        // The listener is told before the dialog closes. The dialog closes even when no listener
        // is set.
        viewDelegate.setOnClickListener({
            listener?.removeDevice(this)
            dismissAllowingStateLoss()
        }, R.id.llRemoveDevice)
    }


    /**
     * Returns this so it can be chained onto show().
     */
    fun setOnDeviceSettingListener(listener: OnDeviceSettingListener): DeviceSettingDialog {
        this.listener = listener
        return this
    }

    fun setDeviceBleConnectState(deviceBleConnectState: Boolean) {
        this.deviceBleConnectState = deviceBleConnectState
    }

    fun setDeviceWifiConnectState(deviceWifiConnectState: Boolean) {
        this.deviceWifiConnectState = deviceWifiConnectState
    }

    fun setType(type: DashBoardTypeEnum) {
        this.type = type
    }

    fun setTypeCode(code: String) {
        typeCode = code
    }

}
