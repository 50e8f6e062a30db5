/*
 * Loads one vehicle's parameters and lets the user pick which three are pinned and in what order,
 * then saves that choice. The list of all parameters and the pinned list share the same objects,
 * so clearing or setting top on one is seen in both. Rows are added by tapping them in the full
 * list and removed by tapping them in the pinned list. Dragging reorders either list, but only the
 * pinned order is written back, as topSort. Confirm sends the request only when exactly three are
 * pinned, and a successful save closes the dialog.
 */
package com.norronor.app.ui.serve.home.vehicle.param

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import com.xiangshuai.am.R
import com.norronor.app.api.responses.DeviceTopParamRequest
import com.norronor.app.api.responses.TopParamInfo
import com.norronor.app.api.responses.VehicleParamInfo
import com.norronor.app.base.api.responses.IdNameBean
import com.norronor.app.base.framework.BaseDialog
import com.norronor.app.model.VehicleModel
import com.norronor.library_amap.utils.DragCallBack
import java.util.ArrayList
import java.util.Collections
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper

class ParamListDialog : BaseDialog<ParamListDelegate>() {

    private val vehicleModel by lazy {
        ViewModelProviders.of(this, VehicleModel::class.java)
    }
    /**
     * Read by query during onCreate, so it must be set before the dialog is shown, as show does.
     */
    var vehicleId = ""
    var dataGroupCode: String? = ""
    var checkListener: ((IdNameBean) -> Unit)? = null
    var addedParam: MutableList<VehicleParamInfo> = ArrayList()
    var allParams: MutableList<VehicleParamInfo> = ArrayList()
    override fun getDelegateClass(): Class<ParamListDelegate> {
        return ParamListDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()

        setPercent(1f, 1f, Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        viewDelegate?.setOnClickListener({ dismiss() }, R.id.tvCancel)
        setListener()
        setParamAddedDragTouchListener()
        setParamAllDragTouchListener()
        observeLiveData()
        query()
    }

    private fun observeLiveData() {
        // Fills allParams from the reply, then builds the pinned list from the rows already marked
        // top, or picks defaults when none are.
        observe(vehicleModel.vehicleParamListLiveData) { result ->
            viewDelegate.hideLoadView()
            if (result.isSuccess) {
                result.data?.let {

                    allParams.addAll(it)
                    viewDelegate.paramAllAdapter.setData(allParams)




                    val addParam = allParams.filter {
                        it.top
                    }
                    if (addParam.isNotEmpty()) {
                        addedParam.addAll(addParam)
                        if (addedParam.size > 1)
                            // Restores the saved pinned order from each row's topSort.
                            addedParam.sortBy {
                                it.topSort
                            }
                    } else {
                        // Nothing pinned yet: pin the first three params by default
                        var size = allParams.size
                        // Defaults pin at most three rows. For example, five params pin rows 0 to
                        // 2, each with topSort copied from its sort. With only two params, both
                        // are pinned, and confirm will then refuse until a third is added.
                        if (size > 3) {
                            size = 3
                        }
                        val subList = allParams.subList(0, size)
                        subList.forEach {
                            it.top = true
                            it.topSort = it.sort
                        }
                        addedParam.addAll(subList)

                    }
                    viewDelegate.paramAddedAdapter.setData(addedParam)


                }
            }
        }
        // Result of the save sent by update. Success closes the dialog; failure shows the server
        // message and keeps it open.
        observe(vehicleModel.vehicleParamTopUpdateLiveData) { result ->
            if (result.isSuccess) {
                dismissAllowingStateLoss()
            } else {
                ToastHelper.showToast(activity, result.msg)
            }
        }

    }

    private fun query() {
        viewDelegate.showLoadView()
        vehicleModel.vehicleParamList(vehicleId)
    }

    private fun setListener() {
        viewDelegate.setOnClickListener({
            // Fewer than three shows the "less" tip. Adding a fourth is blocked in the full list's
            // click handler.
            if (addedParam.size == 3) {
                update()
            } else {
                ToastHelper.showToast(activity, getString(R.string.serve_vehicle_param_less_tips))
            }
        }, R.id.tvConfirm)
        viewDelegate.setOnClickListener({ dismissAllowingStateLoss() }, R.id.tvCancel)
    }

    private fun setParamAddedDragTouchListener() {

        val callback = DragCallBack(-1)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(viewDelegate.rvParamAdded)
        // Adjacent swaps carry the dragged row to its target and keep the others in relative
        // order. For example, from 0 to 2 turns [A,B,C] into [B,C,A], and topSort is then reset to
        // each row's new index.
        callback.setCheckListener { from: Int, to: Int ->
            if (from < to) {
                var i = from
                while (i < to) {
                    Collections.swap(addedParam, i, i + 1)
                    i++
                }
            } else {
                var i = from
                while (i > to) {
                    Collections.swap(addedParam, i, i - 1)
                    i--
                }
            }
            addedParam.forEach {
                it.topSort = addedParam.indexOf(it)
            }
            viewDelegate.paramAddedAdapter.notifyItemMoved(from, to)
        }
        viewDelegate.paramAddedAdapter.setOnItemClickListener(object : DragParamAddedAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {

                // The matching row in the full list is found by name, and its top flag is cleared
                // so that list redraws it as not pinned.
                val addedPosition = allParams.filter {
                    it.name == addedParam[position].name
                }
                if (addedPosition.isNotEmpty()) {
                    addedPosition[0].top = false
                    viewDelegate.paramAllAdapter.notifyItemChanged(allParams.indexOf(addedPosition[0]))
                }
                // Remaining rows are renumbered by list position, so the saved order has no gap.
                addedParam.removeAt(position)
                addedParam.forEachIndexed { index, param ->
                    param.topSort = index
                }
                viewDelegate.paramAddedAdapter.notifyDataSetChanged()

            }

            override fun onItemLongClick(holder: DragParamAddedAdapter.ViewHolder) {

            }
        })

    }

    private fun setParamAllDragTouchListener() {
        val callback = DragCallBack(-1)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(viewDelegate.rvParamAll)
        // Reordering here changes only allParams, which update never sends, so this order is not
        // saved.
        callback.setCheckListener { from: Int, to: Int ->
            if (from < to) {
                var i = from
                while (i < to) {
                    Collections.swap(allParams, i, i + 1)
                    i++
                }
            } else {
                var i = from
                while (i > to) {
                    Collections.swap(allParams, i, i - 1)
                    i--
                }
            }
            viewDelegate.paramAllAdapter.notifyItemMoved(from, to)
        }
        viewDelegate.paramAllAdapter.setOnItemClickListener(object : DragParamAllAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // A tap pins the row only while fewer than three are pinned. Its topSort becomes
                // the current count, so with two pinned the new row gets 2 and goes to the end.
                val isAdded = addedParam.size < 3
                if (isAdded) {
                    val element = allParams[position]
                    element.topSort = addedParam.size
                    addedParam.add(element)
                    viewDelegate.paramAddedAdapter.notifyDataSetChanged()
                    element.top = true
                    viewDelegate.paramAllAdapter.notifyItemChanged(position)

                } else {
                    ToastHelper.showToast(activity, getString(R.string.serve_vehicle_param_more_tips))
                }

            }

            override fun onItemLongClick(holder: DragParamAllAdapter.ViewHolder) {

            }
        })

    }

    private fun update() {
        // Each pinned row is sent as its code with its topSort, in the order of the pinned list.
        val params = addedParam.map {
            TopParamInfo(it.code, it.topSort)
        }
        vehicleModel.vehicleTopParamUpdate(DeviceTopParamRequest(params))
    }

    override fun isNeedAnim(): Boolean = true

    companion object {
        /**
         * The vehicle id and group are set on the new instance before show, so both are in place
         * when onCreate queries.
         */
        fun show(
            activity: FragmentActivity,
            vehicleId: String,
            group: String? = null
        ): ParamListDialog {
            return ParamListDialog().apply {
                this.vehicleId = vehicleId
                this.dataGroupCode = group
                show(activity.supportFragmentManager, "ParamListDialog")
            }
        }
    }
}
