/*
 * Shows a T-Box device's modules and lets the user open its electronic fence, find the vehicle, or
 * remove the device. onCreate wires the settings button and list clicks, registers the delete and
 * dashboard observers, then requests the dashboard, so the loading view that request shows is
 * hidden by the dashboard observer. A successful dashboard result fills the location, typeCode and
 * deviceCode fields, which the settings dialog and the vehicle-find click read later. Removal runs
 * from the settings dialog through a confirm dialog to deviceDelete, and a successful delete
 * closes the activity.
 */
package com.norronor.app.ui.serve.home.device.detail.tbox

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.DialogFragment

import com.xiangshuai.am.R
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.DeviceModel
import com.norronor.app.model.enums.DashBoardTypeEnum
import com.norronor.app.model.enums.DeviceTBoxModuleEnum
import com.norronor.app.ui.serve.device.dialog.DeviceSettingDialog
import com.norronor.app.ui.serve.elecfence.ElectronicFenceActivity
import com.norronor.app.ui.serve.home.device.detail.tbox.find.CarFindActivity

import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

/**
 * T-BOX 设备详情  activity
 */
class ServeTBoxDetailActivity : BaseActivity<ServeTBoxDetailDelegate>() {
    /**
     * Null until a successful dashboard result arrives; vehicle find needs both coordinates to be
     * set.
     */
    var latitude: Double? = null

    var longitude: Double? = null

    var address: String? = null

    /**
     * Empty until the dashboard loads, so opening settings before then passes an empty typeCode to
     * the dialog.
     */
    var typeCode = ""

    var deviceCode = ""

    /**
     * Read from the extras written by start; a missing id becomes an empty string.
     */
    private val deviceId by lazy { intent.getStringExtra("deviceId") ?: "" }
    /**
     * start always writes this extra, and the cast fails if the activity is opened without it.
     */
    private val type by lazy { intent.getSerializableExtra("type") as DashBoardTypeEnum }

    /**
     * One model instance serves both requests and both observed results.
     */
    private val deviceModel by lazy { ViewModelProviders.of(this, DeviceModel::class.java) }

    override fun getDelegateClass(): Class<ServeTBoxDetailDelegate> {
        return ServeTBoxDetailDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        setListeners()
        setListListener()
        observeDeviceDeleteLiveData()
        observeDeviceDashBoardLiveData()
        queryDeviceDashboard()
    }

    /**
     * 显示移除设备确认 Dialog
     */
    internal fun showRemoveDeviceDialog() {
        // Touching outside cancels the dialog; cancel only dismisses, while confirm dismisses and
        // then sends the delete request, whose result reaches observeDeviceDeleteLiveData.
        ConfirmDialog.show(this)
            .setCanceledOnTouchOutside(true)
            .setMessage(getString(R.string.serve_device_remove_confirm_tips))
            .setCancelText(getString(R.string.common_cancel))
            .setConfirmText(getString(R.string.common_confirm))
            .setListener(object : ConfirmDialog.DialogListener {
                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                }

                override fun onConfirm(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                    deviceModel.deviceDelete(deviceId)
                }
            })
    }

    ////---------------------------------OBSERVER SET LISTENER----------------------------

    private fun setListeners() {
        viewDelegate.setRightListener {
            DeviceSettingDialog.show(this, typeCode,  type)
                .setOnDeviceSettingListener(object : DeviceSettingDialog.OnDeviceSettingListener {
                    override fun connectBle(dialog: DeviceSettingDialog, closeBle: Boolean) {
                    }

                    override fun connectWifi(dialog: DeviceSettingDialog, closeWifi: Boolean) {
                    }

                    override fun removeDevice(dialog: DeviceSettingDialog) {
                        // The settings dialog is closed before the confirm dialog opens, so the
                        // two are not shown at the same time.
                        dialog.dismiss()
                        showRemoveDeviceDialog()
                    }
                })
        }
    }

    private fun setListListener() {
        viewDelegate.viewBinding.recyclerView.addOnItemTouchListener(
            object : SimpleRecyclerClickListener() {
                override fun onItemClick(view: View, position: Int) {
                    super.onItemClick(view, position)
                    // The clicked adapter item's typeCode picks the module; any other module falls
                    // through to the empty branch and does nothing.
                    when (DeviceTBoxModuleEnum.Companion.of(
                        viewDelegate.serveTBoxDetailAdapter.getItem(position).typeCode
                    )) {
                        DeviceTBoxModuleEnum.ElectronicFence -> {
                            ElectronicFenceActivity.start(this@ServeTBoxDetailActivity, deviceId)
                        }
                        DeviceTBoxModuleEnum.VehicleFind -> {
                            // The coordinates are only checked, not passed on: CarFindActivity
                            // gets the device id and code, and a toast is shown when the location
                            // is unknown.
                            if (latitude != null && longitude != null) {
                                CarFindActivity.start(this@ServeTBoxDetailActivity, deviceId, deviceCode)
                            } else {
                                viewDelegate.showToast(getString(R.string.serve_vehicle_location_get_empty_tips))
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        )
    }

    /**
     * 监听设备仪表盘相关数据
     */
    private fun observeDeviceDashBoardLiveData() {
        observe(deviceModel.dashboardLiveData) { result ->
            viewDelegate.hideLoadView()
            // The loading view is hidden before branching, so it also closes on failure, where
            // only the message is shown.
            if (result.isSuccess) {
                latitude = result.data?.latitude
                longitude = result.data?.longitude
                address = result.data?.address
                // A missing typeCode or deviceCode becomes an empty string, while the possibly
                // null data is still handed to the delegate.
                typeCode = result.data?.typeCode ?: ""
                deviceCode = result.data?.deviceCode ?: ""
                viewDelegate.setDeviceDashBoard(result.data)
            } else {
                viewDelegate.showToast(result.msg)
            }
        }
    }

    /**
     * 监听删除设备结果
     */
    private fun observeDeviceDeleteLiveData() {
        observe(deviceModel.deviceDeleteLiveData) { result ->
            if (result.isSuccess) {
                // A successful delete closes the screen; a failure keeps it open and shows the
                // message.
                finish()
            } else {
                viewDelegate.showToast(result.msg)
            }
        }
    }

    /**
     * 查询设备的仪表属性
     */
    private fun queryDeviceDashboard() {
        viewDelegate.showLoadView()
        deviceModel.deviceDashboard(deviceId)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, deviceId: String, type: DashBoardTypeEnum) {
            val intent = Intent(context, ServeTBoxDetailActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
