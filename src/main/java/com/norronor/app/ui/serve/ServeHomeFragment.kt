/*
 * Service home screen that wires the message and add-device icons and binds CommunicationService
 * when it is created. Once the service connects, a main-thread loop runs every 3 seconds and
 * clears the Wi-Fi and Bluetooth connected-device values whenever the service reports that link as
 * down. On destroy it releases both links, stops and unbinds the service, and drops pending
 * handler callbacks, which ends the loop.
 */
package com.norronor.app.ui.serve

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.xiangshuai.am.R
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.model.observable.DeviceBleConnectedLiveData
import com.norronor.app.model.observable.DeviceWifiConnectedLiveData
import com.norronor.app.ui.message.MessageCenterActivity
import com.norronor.app.ui.serve.device.add.CarAddActivity
import com.norronor.app.ui.serve.device.list.DeviceListActivity
import com.norronor.app.ui.serve.home.vehicle.dialog.ServeVehicleModelListDialog
import com.norronor.comunication.wifi.CommunicationService

class ServeHomeFragment:BaseFragment<ServeHomeDelegate>() {

    companion object{
        fun newInstance():ServeHomeFragment{
            return ServeHomeFragment()
        }
    }

    /**
     * Set by onServiceConnected and cleared by onServiceDisconnected, so every use checks it for
     * null first.
     */
    private var communicationService: CommunicationService? = null


    override fun getDelegateClass(): Class<ServeHomeDelegate> {
        return ServeHomeDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        setListeners()
        //绑定通信服务
        bindCommunicationService()
    }

    private fun setListeners(){
        viewDelegate.setOnClickListener(View.OnClickListener {
            MessageCenterActivity.start(requireActivity())
        }, R.id.ivMessage)

        viewDelegate.setOnClickListener( View.OnClickListener {
            // Index 0 opens the vehicle model picker, and any other index opens the device list.
            if(viewDelegate.getSelectedIndex() == 0){
                showVehicleModelDialog()
            } else{
                DeviceListActivity.start(requireActivity())
            }
        }, R.id.ivAddDevice)
    }

    override fun onDestroy() {
        // Both links are released and the service is stopped before unbinding, while the
        // connection is still held.
        if(communicationService != null){
            communicationService!!.releaseBle()
            communicationService!!.releaseWifi()
            communicationService!!.stopSelf()
        }
        requireActivity().unbindService(serviceConnection)
        // Removes the pending check, since each run reschedules itself and would otherwise keep
        // firing after the fragment is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun setUnReadMessageCount(count:Int){
        viewDelegate.setUnReadMessageCount(count)
    }

    fun showVehicleModelDialog(){
        val dialog: ServeVehicleModelListDialog = ServeVehicleModelListDialog.show(requireActivity())
        // Picking a model opens the add-car screen with that item's code.
        dialog.checkListener = { item ->
            CarAddActivity.start(requireActivity(), item.code)
        }
    }

    /**
     * Bound to the main looper, so the polling callbacks run on the UI thread.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // The cast requires the binder to be the service's LocalBinder, which only holds when
            // the service runs in this process.
            communicationService = (iBinder as CommunicationService.LocalBinder).service
            checkDeviceConnectState()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            communicationService = null
        }
    }

    private fun bindCommunicationService(){
        // BIND_AUTO_CREATE starts the service if it is not already running; the delegate supplies
        // the intent.
        requireActivity().bindService(viewDelegate.getCommunicationIntent(), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private fun checkDeviceConnectState(){
        handler.postDelayed({
            //无网转态
            if(!TextUtils.isEmpty(DeviceWifiConnectedLiveData.getValue())){
                if(communicationService != null){
                    if(!communicationService!!.getNetConnectionState()){
                        DeviceWifiConnectedLiveData.postValue("")
                    }
                }
            }
            if(!TextUtils.isEmpty(DeviceBleConnectedLiveData.getValue())){
                if(communicationService != null){
                    if(!communicationService!!.getBluetoothConnectionState()){
                        DeviceBleConnectedLiveData.postValue("")
                    }
                }
            }
            // Schedules the next check 3000 ms later through the handler rather than by direct
            // recursion, so the stack does not grow; the loop keeps going even while the service
            // is null.
            checkDeviceConnectState()
        }, 3000)
    }

}
