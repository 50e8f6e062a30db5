/*
 * Drives the views of the device settings sheet. The remove row shows or hides by dashboard type,
 * and the Bluetooth and Wi-Fi rows are shown only for the Dashboard type code. Each connection
 * label gets its text and colour from a nullable flag, and DeviceSettingDialog calls these methods
 * once its state is set.
 */
package com.norronor.app.ui.serve.device.dialog

import android.view.View
import androidx.core.content.ContextCompat
import com.xiangshuai.am.R
import com.selneren.app.databinding.DeviceSettingDialogBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.model.enums.DashBoardTypeEnum
import com.norronor.app.model.enums.DeviceTypeCodeEnum

class DeviceSettingDelegate : NoTitleBarDelegate() {
    val viewBinding: DeviceSettingDialogBinding by bindingView()

    override fun getContentLayoutId(): Int = R.layout.device_setting_dialog
    /**
     * The row is visible only for SingleDevice. Every other type sets it GONE, which also removes
     * its space from the sheet.
     */
    fun setDeleteVisible(type: DashBoardTypeEnum) {
        viewBinding.removeDeviceLayout.visibility =
            if (type == DashBoardTypeEnum.SingleDevice) View.VISIBLE else View.GONE
    }

    /**
     * Only the Dashboard code makes the Bluetooth and Wi-Fi rows visible. Any other result leaves
     * them as the layout declares them, and nothing here ever hides them again.
     */
    fun setVisibleByTypeCode(typeCode: String) {
        when(DeviceTypeCodeEnum.Companion.of(typeCode)){
            DeviceTypeCodeEnum.Dashboard->{
                viewBinding.bleLayout.visibility = View.VISIBLE
                viewBinding.wifiLayout.visibility = View.VISIBLE

            }
            else->{}
         }
    }
    /**
     * Only true shows the close-connected text in the highlight colour. Both false and null fall
     * to the to-connect text in the shallow colour.
     */
    fun setDeviceWifiConnectState(connect:Boolean?){
        when(connect){
            true->{
                viewBinding.connectWifiText.text = getString(R.string.serve_device_close_connected)
                viewBinding.connectWifiText.setTextColor(ContextCompat.getColor(activity,R.color.text_color_high_light_theme))
            }
            else->{
                viewBinding.connectWifiText.text = getString(R.string.serve_device_to_connect)
                viewBinding.connectWifiText.setTextColor(ContextCompat.getColor(activity,R.color.text_color_shallow_theme))
            }
        }
    }
    /**
     * Same mapping as the Wi-Fi label, applied to the Bluetooth label.
     */
    fun setDeviceBleConnectState(connect:Boolean?){
        when(connect){
            true->{
                viewBinding.connectBleText.text = getString(R.string.serve_device_close_connected)
                viewBinding.connectBleText.setTextColor(ContextCompat.getColor(activity,R.color.text_color_high_light_theme))
            }
            else->{
                viewBinding.connectBleText.text = getString(R.string.serve_device_to_connect)
                viewBinding.connectBleText.setTextColor(ContextCompat.getColor(activity,R.color.text_color_shallow_theme))
            }
        }
    }


}
