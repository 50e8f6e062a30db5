/*
 * Bottom-sheet dialog that loads a list of vehicle models and returns the tapped one as an
 * IdNameBean through checkListener. The companion show sets distributorId, type and vehicleId
 * before showing the dialog. onCreate then wires the row click listener and the carModel LiveData
 * observers before calling query, so observers are in place when the request is made. The type
 * picks which carModel request runs, and both result streams end up as IdNameBean lists passed to
 * setData, which preselects the row whose id equals vehicleId.
 */
package com.norronor.app.ui.serve.distributor.dialog.model

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.xiangshuai.am.R
import com.norronor.app.api.responses.VehicleList
import com.norronor.app.base.api.responses.IdNameBean
import com.norronor.app.base.framework.BaseDialog
import com.norronor.app.base.framework.InfoResult
import com.norronor.app.model.CarModel
import com.norronor.app.model.enums.DistributorTypeEnum
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class VehicleModelListDialog : BaseDialog<VehicleModelListDelegate>() {

    /**
     * Obtained through ViewModelProviders scoped to this dialog, and created on first use, which
     * is observeVehicleListLiveData during onCreate.
     */
    private val carModel: CarModel by lazy {
        ViewModelProviders.of(this, CarModel::class.java)
    }

    /**
     * Chooses the request in query: only Maintenance takes the vehicle list path, and any other
     * value, null included, uses the distributor path.
     */
    private var type: DistributorTypeEnum? = null
    /**
     * Id of the vehicle to preselect; null or empty skips preselection in setData.
     */
    var vehicleId: String? = null
    var distributorId: String? = null
    /**
     * Called with the tapped item just before the dialog dismisses; when null, a tap only closes
     * the dialog.
     */
    var checkListener: ((IdNameBean) -> Unit)? = null


    private fun observeVehicleListLiveData() {
        observe(carModel.vehicleListLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                // Each vehicle record becomes an IdNameBean of its id and vehicleModel with an
                // empty third field; missing data or records hands null to setData.
                setData((it as InfoResult<VehicleList>).data?.records?.map { bean ->
                    IdNameBean(bean.id, bean.vehicleModel, "")
                })
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
        observe(carModel.testDriveModelListLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                setData((it as InfoResult<List<IdNameBean>?>).data)
            } else {
                viewDelegate.showToast(it.msg)
            }
        }

    }

    /**
     * Maintenance loads the general vehicle list; any other type loads the list for distributorId,
     * sending null as an empty string.
     */
    private fun query() {
        if (type == DistributorTypeEnum.Maintenance) {
            carModel.vehicleMoreList()
        } else {
            carModel.testDriveList(distributorId ?: "")
        }
    }

    private fun setData(list: List<IdNameBean>?) {
        // When several entries share vehicleId the loop keeps the last index, so matches at 1 and
        // 4 select 4; with no match the adapter's earlier selectedIndex is left unchanged.
        if (!list.isNullOrEmpty() && !TextUtils.isEmpty(vehicleId)) {
            // Preselect the entry matching the current vehicle
            (list as ArrayList<IdNameBean>).forEachIndexed { index, bean ->
                if (bean.id == vehicleId) {
                    viewDelegate.listAdapter.selectedIndex = index
                }
            }
        }

        // Selection is set before the data and the refresh so the redraw already shows it.
        viewDelegate.listAdapter.dataSource = list
        viewDelegate.listAdapter.notifyDataSetChanged()
    }

    private fun setListener() {
        viewDelegate.rv.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View, position: Int) {
                super.onItemClick(view, position)
                // position indexes the adapter's current dataSource as set by setData.
                checkListener?.invoke(viewDelegate.listAdapter.getItem(position))
                dismissAllowingStateLoss()
                dismiss()
            }
        })
    }

    override fun getDelegateClass(): Class<VehicleModelListDelegate> {
        return VehicleModelListDelegate::class.java
    }

    override fun isNeedAnim(): Boolean {
        return true
    }

    /**
     * ivClose, a tap outside and back all close the dialog; listener and observers are attached
     * before query so the response is handled.
     */
    override fun onCreate() {
        super.onCreate()
        setPercent(1f, 0.0f, Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        viewDelegate?.setOnClickListener({
            dismiss()
        }, R.id.ivClose)
        setListener()
        observeVehicleListLiveData()
        query()
    }

    fun setDistributorTypeEnum(type: DistributorTypeEnum) {
        this.type = type
    }

    companion object {
        /**
         * Sets the inputs before show so they are in place by onCreate, and returns the dialog so
         * the caller can set checkListener.
         */
        fun show(
            activity: FragmentActivity,
            distributorId: String?,
            distributorType: DistributorTypeEnum,
            vehicleId: String?
        ): VehicleModelListDialog {
            val modelListDialog = VehicleModelListDialog()
            modelListDialog.distributorId = distributorId
            modelListDialog.setDistributorTypeEnum(distributorType)
            modelListDialog.vehicleId = vehicleId
            modelListDialog.show(
                activity.supportFragmentManager,
                "VehicleModelListDialog"
            )
            return modelListDialog
        }
    }
}
