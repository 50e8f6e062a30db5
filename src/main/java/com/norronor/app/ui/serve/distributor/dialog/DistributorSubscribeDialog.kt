/*
 * Shows a booking dialog where the user picks a vehicle model and an appointment time at one
 * distributor, then submits a maintenance or test-drive request. The companion show() must set the
 * activity, type and distributor before the dialog is created, because onCreate reads them at
 * once. The two picker dialogs write their choices into vehicleId and appointmentTime. submit()
 * reads both and sends the request through the shared ServeModel. The outcome comes back on
 * distributorLiveData and either opens a result dialog or shows a toast.
 */
package com.norronor.app.ui.serve.distributor.dialog

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.xiangshuai.am.R
import com.norronor.app.api.requests.VehicleSubscribeRequest
import com.norronor.app.api.responses.DistributorResponse
import com.norronor.app.base.framework.BaseDialog
import com.norronor.app.base.util.DateUtil
import com.norronor.app.model.ServeModel
import com.norronor.app.model.enums.DistributorTypeEnum
import com.norronor.app.ui.serve.distributor.dialog.model.VehicleModelListDialog
import com.norronor.app.ui.serve.distributor.dialog.result.SubscribeResultDialog
import com.norronor.app.ui.serve.distributor.dialog.time.SubscribeTimeListDialog
import library.common.framework.logic.ViewModelProviders

class DistributorSubscribeDialog : BaseDialog<DistributorSubscribeDelegate>() {
    /**
     * The model is scoped to this dialog and created on first use, which is the observe call in
     * onCreate.
     */
    private val serveModel: ServeModel by lazy {
        ViewModelProviders.of(
            this,
            ServeModel::class.java
        )
    }
    /**
     * This field is set only by the companion show(). A dialog created any other way fails when a
     * picker is opened.
     */
    private lateinit var activity: FragmentActivity
    /**
     * Both lateinit fields must be assigned before onCreate runs, or setData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var distributorType: DistributorTypeEnum
    lateinit var distributorInfo: DistributorResponse

    /**
     * These stay null until the user picks something. While either is null, submit sends nothing.
     */
    private var vehicleId: String? = null
    private var appointmentTime: String? = null

    override fun getDelegateClass(): Class<DistributorSubscribeDelegate> =
        DistributorSubscribeDelegate::class.java

    override fun onCreate() {
        super.onCreate()
        setPercent(0.85f, 0f, Gravity.CENTER)
        // Labels are filled before the listeners are attached, so the type-specific wording is in
        // place before any picker can run.
        viewDelegate.setData(distributorType, distributorInfo)
        observeLiveData()
        setListeners()
    }

    private fun observeLiveData() {
        observe(serveModel.distributorLiveData) {
            if (it.isSuccess) {
                // After a successful booking, the result dialog opens over the activity. Its check
                // action closes this dialog too.
                SubscribeResultDialog.Companion.show(requireActivity()).setCheckListener {
                    dismissAllowingStateLoss()
                }
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun setListeners() {
        // The current vehicleId is passed back into the picker, and the chosen item's id and name
        // replace the selection.
        viewDelegate.setOnClickListener({
            VehicleModelListDialog.show(
                activity,
                distributorInfo.id,
                distributorType,
                vehicleId
            ).checkListener = {
                vehicleId = it.id
                viewDelegate.viewBinding.carModelValueText.text = it.name
            }
        }, R.id.tvCarModelValue)
        viewDelegate.setOnClickListener({
            val dialog = SubscribeTimeListDialog.show(activity, appointmentTime)
            // The target time is built as the day, a space, the slot's name and ":00". It is
            // stored only if comparing the current time with it returns true.
            dialog.checkListener = { day, time ->
                val targetTime = "$day ${time.name}:00"
                val isAvailable = DateUtil.compareSecond(DateUtil.getNowDate(), targetTime)
                if (isAvailable) {
                    appointmentTime = targetTime
                    viewDelegate.viewBinding.timeValueText.text = appointmentTime
                    // The picker closes only on an accepted time. On a rejected time it stays open
                    // so the user can pick again.
                    dialog.dismissAllowingStateLoss()
                } else {
                    viewDelegate.showToast(
                        getString(R.string.vehicle_subscribe_time_tips)
                    )
                }
            }

        }, R.id.tvTimeValue)
        viewDelegate.setOnClickListener({
            submit()
        }, R.id.tvConfirm)
        viewDelegate.setOnClickListener({
            dismissAllowingStateLoss()
        }, R.id.ivClose, com.norronor.amap.R.id.tvCancel)
    }

    /**
     * This returns quietly when either choice is missing, with no toast to the user.
     */
    private fun submit() {
        val cVehicleId = this.vehicleId
        val cAppointmentTime = this.appointmentTime
        if (cVehicleId != null && cAppointmentTime != null) {
            val subscribeRequest =
                VehicleSubscribeRequest(cVehicleId, distributorInfo.id, cAppointmentTime)
            // Any type other than Maintenance is sent as a test-drive request.
            if (distributorType == DistributorTypeEnum.Maintenance) {
                serveModel.maintenance(subscribeRequest)
            } else {
                serveModel.testDrive(subscribeRequest)
            }
        }
    }

    companion object {
        fun show(
            activity: FragmentActivity,
            distributorType: DistributorTypeEnum,
            distributorInfo: DistributorResponse
        ): DistributorSubscribeDialog {
            val dialog = DistributorSubscribeDialog()
            dialog.activity = activity
            dialog.distributorType = distributorType
            dialog.distributorInfo = distributorInfo
            // The fields are assigned before show(), so they are set by the time onCreate runs.
            // The class's simple name is used as the fragment tag.
            dialog.show(activity.supportFragmentManager, DistributorSubscribeDialog::class.java.simpleName)
            return dialog
        }
    }
}
