/*
 * Hosts the instrument firmware update screen. start launches it with a plain intent, and the
 * framework builds the view through FirmwareUpdateDetailDelegate. onCreate immediately asks the
 * lazily created DeviceOtaModel to run an OTA update.
 */
package com.norronor.app.ui.serve.firmware.detail

import android.content.Context
import android.content.Intent
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.DeviceOtaModel
import library.common.framework.logic.ViewModelProviders

/**
 *
 * @Description:     仪表固件升级
 */
class FirmwareUpdateDetailActivity : BaseActivity<FirmwareUpdateDetailDelegate>() {

    companion object {
       @JvmStatic
       fun start(context: Context){
           context.startActivity(Intent(context, FirmwareUpdateDetailActivity::class.java))
       }
    }

    /**
     * Created on first access, which happens inside onCreate through deviceOTAUpdate.
     */
    private val deviceOtaModel by lazy { ViewModelProviders.of(this,DeviceOtaModel::class.java) }

    override fun getDelegateClass(): Class<FirmwareUpdateDetailDelegate> {
        return FirmwareUpdateDetailDelegate::class.java
    }

    override fun onCreate() {
        // The base setup runs first, so the update request is issued only after the activity's own
        // creation work.
        super.onCreate()
        
        deviceOTAUpdate()
    }

    private fun deviceOTAUpdate() {
        deviceOtaModel.deviceOTAUpdate("","")
    }

    private fun deviceOTAUpdateDetail() {
        deviceOtaModel.deviceOTAUpdateDetail("","")
    }
}
