/*
 * Runs a self-check for the device code passed in the intent and polls its progress until the
 * check reports it is complete. onCreate registers observers on VehicleModel and then requests the
 * start. A successful start response triggers the first progress request. Each progress response
 * refills the list; while the data says it is incomplete, the same request is posted again one
 * second later on the main-thread handler.
 */
package com.norronor.app.ui.serve.check

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.xiangshuai.am.R
import com.norronor.app.api.responses.EquipmentItem
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.VehicleModel
import com.norronor.app.ui.serve.maintenance.MaintenanceActivity
import kotlinx.coroutines.cancel
import library.common.framework.logic.ViewModelProviders

/**
 * 车辆自检
 */
class VehicleCheckActivity : BaseActivity<VehicleCheckDelegate>() {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * 设备编号
     */
    private val deviceCode: String by lazy { intent.getStringExtra("deviceCode") ?: "" }

    override fun getDelegateClass() = VehicleCheckDelegate::class.java

    private val vehicleModel: VehicleModel by lazy {
        ViewModelProviders.of(this@VehicleCheckActivity, VehicleModel::class.java)
    }

    override fun onCreate() {
        super.onCreate()
        observeLiveData()
        checkingStart()
        setListeners()
    }

    override fun onDestroy() {
        // Cancels the model's coroutines and removes any pending poll, so no request or UI update
        // follows destruction.
        vehicleModel.viewModelScope.cancel()
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }

    private fun checkingStart() {
        vehicleModel.vehicleCheckingStart(deviceCode)
    }

    /**
     * Posted by the listLiveData observer to send the next progress request.
     */
    private val runnable = Runnable {
        checking()
    }

    private fun checking() {
        vehicleModel.vehicleChecking(deviceCode)
    }

    private fun observeLiveData() {
        observe(vehicleModel.vehicleSelfLiveData) {
            if (it.isSuccess) {
                checking()
            } else {
                // A failed start only shows its message, and no polling begins.
                viewDelegate.showToast(it.msg)
            }
        }

        observe(vehicleModel.listLiveData) {
            if (it.isSuccess) {
                val dataSource = ArrayList<EquipmentItem>()
                // Flattens all groups into one list in group order and skips groups whose items
                // are null or empty.
                it.data?.groups?.forEach { group ->
                    if (!group.items.isNullOrEmpty()) {
                        dataSource.addAll(group.items!!)
                    }
                }
                viewDelegate.adapter.dataSource = dataSource
                viewDelegate.adapter.notifyDataSetChanged()
            } else {
                // On failure the adapter keeps the list from the previous response.
                viewDelegate.showToast(it.msg)
            }
            // Null data also ends the check instead of polling. For example, items with states
            // normal, error and normal pass a count of 1, and a null list passes 0.
            if (it.data == null || it.data!!.integrity) {

                viewDelegate.finishChecked(viewDelegate.adapter.dataSource?.filter { e ->
                    e.state != "normal"
                }?.size ?: 0)
            } else {
                handler.postDelayed(runnable, 1000)
            }
        }
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener({
            MaintenanceActivity.start(this)
        }, R.id.tvGoDistributor)
    }

    companion object {

        /**
         * @param context     上下文对象
         */
        @JvmStatic
        fun start(context: Context, deviceCode: String) {
            // The activity reads this extra lazily; if it is missing, the device code is the empty
            // string.
            val intent = Intent(context, VehicleCheckActivity::class.java)
            intent.putExtra("deviceCode", deviceCode)
            context.startActivity(intent)
        }

    }

}
