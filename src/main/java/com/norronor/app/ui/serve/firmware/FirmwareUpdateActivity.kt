/*
 * Shows a list of devices with firmware versions and opens a detail screen when a row is tapped.
 * onCreate first registers the row click listener, then observes the model's version list, and
 * only then asks the model to check versions. A successful result with no items shows the empty
 * view. A non-empty result sets the count label and fills the adapter. A failed result shows
 * result.msg as a toast.
 */
package com.norronor.app.ui.serve.firmware

import android.content.Context
import android.content.Intent
import android.view.View
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.DeviceOtaModel
import com.norronor.app.ui.serve.firmware.detail.FirmwareUpdateDetailActivity
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class FirmwareUpdateActivity : BaseActivity<FirmwareUpdateDelegate>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FirmwareUpdateActivity::class.java))
        }
    }

    override fun getDelegateClass() = FirmwareUpdateDelegate::class.java

    /**
     * Created on first access, which is the check call in onCreate, through ViewModelProviders.of
     * scoped to this activity.
     */
    private val deviceOtaModel: DeviceOtaModel by lazy {
        ViewModelProviders.of(this, DeviceOtaModel::class.java)
    }

    override fun onCreate() {
        super.onCreate()

        setListListener()
        observeDeviceVersionLiveData()
        checkDeviceVersion()
    }

    /**
     * 获取服务器版本
     */
    private fun checkDeviceVersion() {
        deviceOtaModel.checkDeviceVersion()
    }

    private fun observeDeviceVersionLiveData() {
        observe(deviceOtaModel.deviceVersionListLiveData) { result ->
            if (result.isSuccess) {
                // isNullOrEmpty treats a null list and an empty list alike; a list of 3 entries
                // instead sets the count to 3 and hands those 3 items to the adapter.
                if (result.data.isNullOrEmpty()) {
                    viewDelegate.showLoadEmpty()
                } else {
                    viewDelegate.setDeviceUpdateCount(result.data!!.size)
                    viewDelegate.adapter.setDataSource(result.data)
                }
                // Returning here means only failed results reach the toast.
                return@observe
            }
            viewDelegate.showToast(result.msg)
        }
    }

    private fun setListListener() {
        viewDelegate.viewBinding.recyclerView.addOnItemTouchListener(object :
            SimpleRecyclerClickListener() {
            override fun onItemClick(view: View?, index: Int) {
                val response = viewDelegate.adapter.getItem(index)

                FirmwareUpdateDetailActivity.start(this@FirmwareUpdateActivity)
            }
        })
    }
}
