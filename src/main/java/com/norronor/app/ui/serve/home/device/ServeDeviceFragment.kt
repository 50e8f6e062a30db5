/*
 * Shows the user's single-device dashboard and keeps it current. onCreate registers all observers,
 * then requests the list, then attaches click and delete listeners. Each response arrives on
 * dashboardListLiveData and either fills the adapter, shows the empty view or toasts the error.
 * Global add and delete events trigger a fresh query, and wifi and BLE connection events pass the
 * connected device id to the adapter. Tapping a card routes by device type code, while deleting
 * passes through a confirm dialog before deviceModel.deviceDelete is called.
 */
package com.norronor.app.ui.serve.home.device

import android.view.View
import androidx.fragment.app.DialogFragment
import com.xiangshuai.am.R
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.model.DeviceModel
import com.norronor.app.model.enums.DashBoardTypeEnum
import com.norronor.app.model.enums.DeviceTypeCodeEnum
import com.norronor.app.model.observable.DeviceAddLiveData
import com.norronor.app.model.observable.DeviceBleConnectedLiveData
import com.norronor.app.model.observable.DeviceDeleteLiveData
import com.norronor.app.model.observable.DeviceWifiConnectedLiveData
import com.norronor.app.ui.serve.dvr.VehicleDvrActivity
import com.norronor.app.ui.serve.home.device.detail.ServeDeviceDetailActivity
import com.norronor.app.ui.serve.home.device.detail.tbox.ServeTBoxDetailActivity
import com.norronor.app.ui.serve.tire.TireMonitorActivity
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

/**
 *
 * @Description:     设备与服务
 */
class ServeDeviceFragment : BaseFragment<ServeDeviceDelegate>() {

    companion object {
        @JvmStatic
        fun newInstance(): ServeDeviceFragment {
            return ServeDeviceFragment()
        }
    }

    /**
     * Internal and lazily created; the first observe call in onCreate instantiates it.
     */
    internal val deviceModel by lazy { ViewModelProviders.of(this, DeviceModel::class.java) }

    override fun getDelegateClass(): Class<ServeDeviceDelegate> {
        return ServeDeviceDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()

        observeDashboardListLiveData()
        observeDeviceConnectedLiveData()
        observeDeviceAddOrDeleteLiveData()
        queryDashboardList()
        setListListeners()
        setDeleteListener()
    }

    private fun observeDashboardListLiveData() {
        observe(deviceModel.dashboardListLiveData) {
            // The loading view is cleared on every response, success or failure, before deciding
            // what to show.
            viewDelegate.hideLoadView()
            if (it.isSuccess) {
                // Null and empty data both count as having no devices. They show the delegate's
                // custom empty view rather than an empty list.
                if (!it.data.isNullOrEmpty()) {
                    viewDelegate.setDeviceList(it.data)
                } else {
                    viewDelegate.showLoadEmpty()
                }
            } else {
                // On failure the previously shown list stays untouched; only the message is
                // toasted.
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun observeDeviceAddOrDeleteLiveData() {
        //设备添加
        observe(DeviceAddLiveData) {
            // Adding or deleting a device triggers a full re-query rather than patching the
            // adapter in place.
            queryDashboardList()
        }
        //设备删除
        observe(DeviceDeleteLiveData) {
            queryDashboardList()
        }
    }

    private fun observeDeviceConnectedLiveData() {
        //wifi连接状态
        observe(DeviceWifiConnectedLiveData) {
            // The emitted value is compared with device.id in the recorder branch below, so it
            // identifies the device currently connected over wifi.
            viewDelegate.serveDeviceAdapter.setConnectWifiToDeviceId(it)
        }
        //ble连接状态
        observe(DeviceBleConnectedLiveData) {
            viewDelegate.serveDeviceAdapter.setConnectBleToDeviceId(it)
        }
    }

    private fun queryDashboardList() {
        // This screen only ever requests SingleDevice dashboards; the detail screens receive the
        // same type.
        deviceModel.dashboardList(DashBoardTypeEnum.SingleDevice)
    }

    private fun setDeleteListener() {
        // Nothing is deleted until the user confirms. Confirming dismisses the dialog, closes the
        // swiped row and sends the id of the item at that adapter position. Cancelling only
        // dismisses, leaving the row swiped open.
        viewDelegate.serveDeviceAdapter.setDeleteListener { position, _, swipeItemLayout ->
           ConfirmDialog.show(requireActivity())
                    .setCanceledOnTouchOutside(true)
                    .setMessage(getString(R.string.serve_device_remove_confirm_tips))
                    .setCancelText(getString(R.string.common_cancel))
                    .setConfirmText(getString(R.string.common_confirm))
                    .setListener(object : ConfirmDialog.DialogListener {
                        override fun onCancel(dialog: DialogFragment) {
                            dialog.dismissAllowingStateLoss()
                        }

                        override fun onConfirm(dialog: DialogFragment) {
                            // dismissAllowingStateLoss avoids the exception a plain dismiss throws
                            // if the fragment's state has already been saved.
                            dialog.dismissAllowingStateLoss()
                            swipeItemLayout.close()
                            deviceModel.deviceDelete(viewDelegate.serveDeviceAdapter.getItem(position).id)
                        }

                    })
        }
    }

    private fun setListListeners() {
        viewDelegate.viewBinding.recyclerView.addOnItemTouchListener(object :
            SimpleRecyclerClickListener() {
            override fun onItemChildClick(view: View?, position: Int) {
                super.onItemChildClick(view, position)

                // The item is read before checking which child was clicked, so any child click
                // resolves the device at that position.
                val device = viewDelegate.serveDeviceAdapter.getItem(position)
                when (view?.id) {
                    R.id.cvRoot -> {
                        // Any result not matched below falls to the generic detail screen.
                        val typeCode = DeviceTypeCodeEnum.Companion.of(device.typeCode)
                        when (typeCode) {
                            DeviceTypeCodeEnum.DrivingRecorder -> {
                                // The recorder screen opens only while the wifi-connected live
                                // data holds this exact device id. Otherwise the user is prompted
                                // to connect to the device's wifi first.
                                if(DeviceWifiConnectedLiveData.value==device.id){
                                    VehicleDvrActivity.start(requireActivity())
                                }else{
                                    viewDelegate.showToast(getString(R.string.serve_connect_device_wifi_tips))
                                }
                            }
                            DeviceTypeCodeEnum.TirePressure -> {
                                //轮胎检测
                                TireMonitorActivity.start(requireActivity(),device.deviceCode)
                            }
                            DeviceTypeCodeEnum.TBox ->{
                                //TBox设备
                                ServeTBoxDetailActivity.start(requireActivity(),device.id, DashBoardTypeEnum.SingleDevice)
                            }
                            else -> {
                                // device.id fills both of the first two id parameters. The
                                // remaining fields are passed through so the detail screen can
                                // render without another lookup.
                                ServeDeviceDetailActivity.start(
                                        requireActivity(),
                                        device.id,
                                        device.id,
                                        device.name,
                                        device.picture,
                                        device.typeCode,
                                        device.dataGroupCode,
                                        DashBoardTypeEnum.SingleDevice
                                )
                            }
                        }
                    }
                    R.id.ivWifiState->{
                    }
                }
            }
        })
    }
}
