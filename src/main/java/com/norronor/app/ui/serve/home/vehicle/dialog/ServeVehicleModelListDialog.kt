/*
 * Shows a full-width dialog at the bottom of the screen that loads the vehicle product-type list
 * and returns the row the user picks. onCreate wires the buttons, subscribes to the model's list
 * LiveData and only then fires the request, so the reply cannot arrive before an observer is
 * attached. On confirm, the adapter's currently selected row goes to checkListener and the dialog
 * closes.
 */
package com.norronor.app.ui.serve.home.vehicle.dialog

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.xiangshuai.am.R
import com.norronor.app.api.responses.SmartProductTypeTree
import com.norronor.app.base.framework.BaseDialog
import com.norronor.app.model.DeviceModel
import library.common.framework.logic.ViewModelProviders

class ServeVehicleModelListDialog : BaseDialog<ServeVehicleModelListDelegate>() {

    private val deviceModel: DeviceModel by lazy {
        ViewModelProviders.of(this, DeviceModel::class.java)
    }
    var checkListener: ((SmartProductTypeTree) -> Unit)? = null

    override fun getDelegateClass(): Class<ServeVehicleModelListDelegate> =
        ServeVehicleModelListDelegate::class.java

    /**
     * The percent arguments keep the dialog at full width, and touching outside it or pressing
     * back closes it.
     */
    override fun onCreate() {
        super.onCreate()
        setPercent(1f, 0f, Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        setListeners()
        observeVehicleListLiveData()
        query()
    }

    private fun observeVehicleListLiveData() {
        // A successful reply replaces the adapter's whole data source, and the cast lets a null
        // payload through as a null list. A failed reply only shows its message.
        observe(deviceModel.vehicleListLiveData) { result ->
            if (result.isSuccess) {
                viewDelegate.vehicleAdapter.dataSource = result.data as MutableList<SmartProductTypeTree>?
                viewDelegate.vehicleAdapter.notifyDataSetChanged()
            } else {
                viewDelegate.showToast(result.msg)
            }
        }
    }

    private fun query() {
        deviceModel.smartProductVehicleList("vehicle")
    }

    override fun isNeedAnim(): Boolean = true

    private fun setListeners() {
        viewDelegate.setOnClickListener({
            dismissAllowingStateLoss()
        }, R.id.ivClose)
        // With nothing loaded, confirm does nothing, so getItem is never called on an empty list.
        viewDelegate.setOnClickListener({
            val dataSource = viewDelegate.vehicleAdapter.dataSource
            if (dataSource.isNullOrEmpty()) return@setOnClickListener
            val selectedIndex = viewDelegate.vehicleAdapter.selectedIndex
            checkListener?.invoke(viewDelegate.vehicleAdapter.getItem(selectedIndex))
            dismissAllowingStateLoss()
        }, R.id.btnConfirm)
    }

    companion object {

        /**
         * checkListener is read only when confirm is tapped, so a caller can set it on the
         * returned instance after show has been called.
         */
        fun show(activity: FragmentActivity): ServeVehicleModelListDialog {
            return ServeVehicleModelListDialog().apply {
                show(activity.supportFragmentManager, "ServeVehicleModelListDialog")
            }
        }
    }

}
