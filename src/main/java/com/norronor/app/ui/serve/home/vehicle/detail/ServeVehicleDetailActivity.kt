/*
 * Shows one vehicle's detail screen from the DeviceDashboard passed under the "info" extra, lists
 * its devices, and opens a screen for a tapped device that is chosen by the device's type code.
 * onCreate sets the click and list listeners, starts observing delete results and the shared Wi-Fi
 * and Bluetooth connected-device ids, fills the view, and then binds CommunicationService. Once
 * the service is bound, a main-thread loop runs every 3 seconds and clears each shared id whose
 * link the service reports as down. The observers then refresh the adapter rows and the header.
 * Confirming removal asks DeviceModel to delete the vehicle; on success the service's links are
 * released and the screen finishes.
 */
package com.norronor.app.ui.serve.home.vehicle.detail

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment
import com.xiangshuai.am.R
import com.norronor.app.api.responses.DeviceDashboard
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.DeviceModel
import com.norronor.app.model.enums.DashBoardTypeEnum
import com.norronor.app.model.enums.DeviceTypeCodeEnum
import com.norronor.app.model.observable.DeviceBleConnectedLiveData
import com.norronor.app.model.observable.DeviceWifiConnectedLiveData
import com.norronor.app.ui.serve.dvr.VehicleDvrActivity
import com.norronor.app.ui.serve.home.device.detail.ServeDeviceDetailActivity
import com.norronor.app.ui.serve.home.device.detail.tbox.ServeTBoxDetailActivity
import com.norronor.app.ui.serve.tire.TireMonitorActivity
import com.norronor.comunication.wifi.CommunicationService
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class ServeVehicleDetailActivity : BaseActivity<ServeVehicleDetailDelegate>() {

    private val deviceModel: DeviceModel by lazy {
        ViewModelProviders.of(this, DeviceModel::class.java)
    }
    /**
     * A missing or wrongly typed extra makes this cast throw on first access, so the activity has
     * to be opened through start, which stores the dashboard under the same key.
     */
    private val vehicleInfo by lazy { intent.getParcelableExtra<Parcelable>("info") as DeviceDashboard }
    /**
     * Stays null until binding completes and again after a disconnect, so every use goes through a
     * null check or a safe call.
     */
    private var communicationService: CommunicationService? = null
    /**
     * Runs the polling loop on the main thread; onDestroy removes all of its pending callbacks at
     * once.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {
            // Assumes the service's onBind returns CommunicationService.LocalBinder; any other
            // binder type makes this cast throw.
            communicationService = (iBinder as CommunicationService.LocalBinder).service
            //判断设备连接
            checkDeviceConnectState()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // The polling loop keeps running after this, but its null checks then skip the
            // clearing, so the shared ids stay as they were.
            communicationService = null
        }
    }

    /**
     * Each run re-posts itself with the same 3000 ms delay, so one call keeps the check running
     * until onDestroy clears the handler. An id is only cleared when one is stored and the service
     * reports that link down; posting an empty string means no device is connected, and the
     * observers update the screen from that.
     */
    private fun checkDeviceConnectState() {
        handler.postDelayed({
            if (!DeviceWifiConnectedLiveData.value.isNullOrEmpty()) {
                if (communicationService != null && !communicationService!!.netConnectionState)
                    DeviceWifiConnectedLiveData.postValue("")
            }

            if (!DeviceBleConnectedLiveData.value.isNullOrEmpty()) {
                if (communicationService != null && !communicationService!!.bluetoothConnectionState)
                    DeviceBleConnectedLiveData.postValue("")
            }

            checkDeviceConnectState()
        }, 3000L)
    }

    override fun getDelegateClass(): Class<ServeVehicleDetailDelegate> {
        return ServeVehicleDetailDelegate::class.java
    }

    /**
     * Observers and listeners are set before initData, and the service is bound last, so the first
     * connection check runs after the device list is already filled.
     */
    override fun onCreate() {
        super.onCreate()

        setListeners()
        setListListeners()
        observeVehicleDeleteLiveData()
        observeDeviceConnectedLiveData()
        initData()
        bindCommunicationService()
    }

    override fun onDestroy() {
        // Cancelling the loop first stops it from posting to the shared live data after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null)
        unbindService(serviceConnection)
        super.onDestroy()
    }

    private fun bindCommunicationService() {
        // BIND_AUTO_CREATE starts the service if it is not running; onServiceConnected arrives
        // asynchronously, later on the main thread.
        bindService(viewDelegate.communicationIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private fun initData() {
        viewDelegate.setVehicleDetail(vehicleInfo)
    }

    private fun observeDeviceConnectedLiveData() {
        // Each value is the id of the device connected over Wi-Fi, or empty for none. The adapter
        // marks the matching row, and the header is worked out again from both ids.
        observe(DeviceWifiConnectedLiveData) {
            viewDelegate.serveDeviceAdapter.setConnectWifiToDeviceId(it)
            viewDelegate.setHeaderDeviceConnectState()
        }
        observe(DeviceBleConnectedLiveData) {
            viewDelegate.serveDeviceAdapter.setConnectBleToDeviceId(it)
            viewDelegate.setHeaderDeviceConnectState()
        }
    }

    private fun observeVehicleDeleteLiveData() {
        observe(deviceModel.deviceDeleteLiveData) {
            // Only a successful delete leaves the screen; a failure shows the returned message and
            // keeps the vehicle on display.
            if (it.isSuccess) {
                releaseCommunicationService()
                finish()
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    /**
     * The safe calls make this do nothing if the service was never bound or has disconnected.
     */
    private fun releaseCommunicationService() {
        communicationService?.releaseBle()
        communicationService?.releaseWifi()
        communicationService?.stopSelf()
    }

    private fun setListListeners() {
        viewDelegate.viewBinding.rv.addOnItemTouchListener(object :
            SimpleRecyclerClickListener() {
            override fun onItemChildClick(view: View?, position: Int) {
                super.onItemChildClick(view, position)
                val item = viewDelegate.serveDeviceAdapter.getItem(position)
                when (view?.id) {
                    R.id.tvToDetail -> {
                        // A driving recorder opens only when the shared Wi-Fi id equals that row's
                        // id. Tire pressure gets the vehicle's deviceCode, and TBox gets the
                        // vehicle id. Every other type gets the vehicle id plus the row's own
                        // fields.
                        when (DeviceTypeCodeEnum.Companion.of(item.typeCode)) {
                            DeviceTypeCodeEnum.DrivingRecorder -> {
                                //行车记录仪
                                if (DeviceWifiConnectedLiveData.value == item.id)
                                    VehicleDvrActivity.start(this@ServeVehicleDetailActivity)
                                else
                                    viewDelegate.showToast(getString(R.string.serve_connect_device_wifi_tips))
                            }
                            DeviceTypeCodeEnum.TirePressure -> {
                                //胎压
                                TireMonitorActivity.start(
                                    this@ServeVehicleDetailActivity, vehicleInfo.deviceCode
                                )
                            }
                            DeviceTypeCodeEnum.TBox -> {
                                //TBOX
                                ServeTBoxDetailActivity.start(
                                    this@ServeVehicleDetailActivity,
                                    vehicleInfo.id,
                                    DashBoardTypeEnum.Vehicle
                                )
                            }
                            else -> {
                                ServeDeviceDetailActivity.start(
                                    this@ServeVehicleDetailActivity,
                                    vehicleInfo.id,
                                    item.id,
                                    item.name,
                                    item.icon,
                                    item.typeCode,
                                    item.dataGroupCode,
                                    DashBoardTypeEnum.Vehicle
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    private fun setListeners() {
        // The back view's id comes from the com.norronor.amap R class, not from this module's R.
        viewDelegate.setOnClickListener({
            finish()
        }, com.norronor.amap.R.id.v_left)

        viewDelegate.setOnClickListener({
            showRemoveDeviceDialog()
        }, R.id.btnDelete)
    }

    private fun showRemoveDeviceDialog() {
        // Confirming only sends the delete request; the result comes back through the
        // deviceDeleteLiveData observer set up in onCreate.
        ConfirmDialog.show(this@ServeVehicleDetailActivity)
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
                    deviceModel.deviceDelete(vehicleInfo.id)
                }

            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, vehicle: DeviceDashboard) {
            // The dashboard is put under "info", the key that vehicleInfo reads back.
            context.startActivity(Intent(context, ServeVehicleDetailActivity::class.java).apply {
                putExtra("info", vehicle)
            })
        }
    }
}
