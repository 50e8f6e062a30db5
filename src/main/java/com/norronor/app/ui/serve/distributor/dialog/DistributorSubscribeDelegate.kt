/*
 * Fills the subscribe dialog's layout for one distributor. It swaps the model and time labels and
 * hints between maintenance and test-drive wording, and shows the distributor's name, address and
 * distance.
 */
package com.norronor.app.ui.serve.distributor.dialog

import com.xiangshuai.am.R
import com.selneren.app.databinding.DistributorSubscribeDialogBinding
import com.norronor.app.api.responses.DistributorResponse
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.model.enums.DistributorTypeEnum

class DistributorSubscribeDelegate : NoTitleBarDelegate() {
    override fun getContentLayoutId(): Int = R.layout.distributor_subscribe_dialog

    /**
     * Built lazily, so it may only be used once the content layout for the dialog exists.
     */
    val viewBinding by lazyBind<DistributorSubscribeDialogBinding>()

    /**
     * Call this before the user picks a model or time, because it only sets hints on the value
     * fields and never clears text already in them.
     */
    fun setData(distributorTypeEnum: DistributorTypeEnum, distributorInfo: DistributorResponse) {
        // Every type other than Maintenance gets the test-drive wording, in all four label and
        // hint choices below.
        val carModelText =
            if (distributorTypeEnum == DistributorTypeEnum.Maintenance) R.string.maintenance_maintenance_vehicle_model_colon else R.string.test_driver_vehicle_model_colon
        val carModelHint =
            if (distributorTypeEnum == DistributorTypeEnum.Maintenance) R.string.maintenance_maintenance_vehicle_model_select else R.string.test_driver_vehicle_model_hint
        val timeText =
            if (distributorTypeEnum == DistributorTypeEnum.Maintenance) R.string.maintenance_maintenance_time_colon else R.string.test_driver_pre_time_colon
        val timeHint =
            if (distributorTypeEnum == DistributorTypeEnum.Maintenance) R.string.maintenance_maintenance_time_select else R.string.test_driver_pre_time_hint

        viewBinding.carModelText.text = getString(carModelText)
        viewBinding.carModelValueText.hint = getString(carModelHint)
        viewBinding.timeText.text = getString(timeText)
        viewBinding.timeValueText.hint = getString(timeHint)

        viewBinding.distributorText.text = distributorInfo.distributorName
        viewBinding.addressText.text = distributorInfo.address
        // The distance is divided by 1000 and printed with one decimal, so 2345.0 shows as "2.3
        // km" and null shows as "0.0 km". The decimal separator follows the device's default
        // locale.
        viewBinding.distanceText.text = String.format("%.1f km", (distributorInfo.distance ?: 0.0) / 1000)
    }

}
