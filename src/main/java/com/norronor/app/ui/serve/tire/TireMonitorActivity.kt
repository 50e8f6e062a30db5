/*
 * Shows tire readings for one device. The device code arrives in the intent, and query() shows the
 * loading view and asks VehicleModel for the data. The observer then hides the loading view and
 * either passes the result to the delegate or shows its message as a toast.
 */
package com.norronor.app.ui.serve.tire

import android.content.Context
import android.content.Intent
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.VehicleModel
import library.common.framework.logic.ViewModelProviders

class TireMonitorActivity : BaseActivity<TireMonitorDelegate>() {
    private val vehicleModel: VehicleModel by lazy {
        ViewModelProviders.of(this, VehicleModel::class.java)
    }

    /**
     * A missing extra, or one set through start with a null deviceCode, becomes an empty string,
     * and that string is still sent to tireMonitor.
     */
    private val deviceCode: String by lazy {
        intent.getStringExtra("deviceCode").orEmpty()
    }

    override fun getDelegateClass(): Class<TireMonitorDelegate> {
        return TireMonitorDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        observeLiveData()
        query()
    }

    private fun observeLiveData() {
        observe(vehicleModel.tireMonitorLiveData) {
            viewDelegate.hideLoadView()
            if (it.isSuccess) {
                viewDelegate.setData(it.data)
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun query() {
        viewDelegate.showLoadView()
        vehicleModel.tireMonitor(deviceCode)
    }


    companion object {

        @JvmStatic
        fun start(context: Context, deviceCode: String?) {
            context.startActivity(Intent(context, TireMonitorActivity::class.java).apply {
                putExtra("deviceCode", deviceCode)
            })
        }
    }
}
