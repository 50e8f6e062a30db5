/*
 * Shows the user's vehicles in a list, lets them add, edit or delete one, and opens the
 * add-vehicle agreement page. The activity holds the logic and CarListDelegate holds the views.
 * onCreate wires the click and popup listeners and subscribes to the vehicle list, the global add
 * and delete events and the agreement property, then loads the list. Tapping an item's child view
 * records its position and opens a popup whose edit and delete buttons are wired in getChildView.
 * Delete asks for confirmation in a dialog and then reads the recorded position.
 */
package com.norronor.app.ui.user.car

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.xiangshuai.am.R
import com.norronor.app.api.responses.VehicleInfo
import com.norronor.app.base.api.responses.Property
import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.model.CommonModel
import com.norronor.app.base.webview.WebViewActivity
import com.norronor.app.model.CarModel
import com.norronor.app.model.observable.VehicleAddLiveData
import com.norronor.app.model.observable.VehicleDeleteLiveData
import com.norronor.app.ui.serve.device.add.CarAddActivity

import library.common.ui.popup.window.base.LayoutPopupWindow
import library.common.ui.popup.window.base.PopupController

import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class CarListActivity : BaseActivity<CarListDelegate>(), LayoutPopupWindow.ChildViewCallback {
    private val carModel: CarModel by lazy {
        ViewModelProviders.of(this, CarModel::class.java)
    }

    private val commonModel: CommonModel by lazy {
        ViewModelProviders.of(this, CommonModel::class.java)
    }

    override fun getDelegateClass(): Class<CarListDelegate> {
        return CarListDelegate::class.java
    }

    /**
     * Listeners and observers are set up first, then query(true) shows the loading view for the
     * initial fetch.
     */
    override fun onCreate() {
        super.onCreate()
        setListeners()
        setListListener()
        setCarAddListener()
        observeVehicleListLiveData()
        observeVehicleUpdateLiveData()
        observePropertyLiveData()
        query(true)
    }

    private fun observePropertyLiveData() {
        // Pairs with the tvService click, which shows progress before calling getProperty. On
        // success the property's value is shown as rich content titled with user_car_add_agree2,
        // or an empty string if the data or the value is null.
        observe(commonModel.propertyLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess){
                WebViewActivity.startRichData(this@CarListActivity, getString(R.string.user_car_add_agree2), (it.data as Property?)?.propertyValue ?: "")
            }else{
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun observeVehicleUpdateLiveData() {
        // Adding or deleting a vehicle anywhere refreshes this list without the loading view,
        // since query(false) skips showLoadView.
        observe(VehicleAddLiveData) {
            query(false)
        }

        observe(VehicleDeleteLiveData) {
            query(false)
        }
    }

    /**
     * isShowLoading is true only for the first load in onCreate, and later refreshes only call
     * vehicleMoreList.
     */
    private fun query(isShowLoading: Boolean) {
        if (isShowLoading) viewDelegate.showLoadView()
        carModel.vehicleMoreList()
    }

    private fun observeVehicleListLiveData() {
        observe(carModel.vehicleListLiveData) {
            viewDelegate.hideLoadView()
            if (it.isSuccess) {
                // Null data, null records and an empty list all count as empty and show the empty
                // state. A failure only shows a toast and leaves the adapter unchanged.
                if (it.data?.records?.isNotEmpty() == true) {
                    // Replaces the adapter's whole data source and redraws every row. The first
                    // access to carAdapter also builds it and attaches it to the RecyclerView.
                    viewDelegate.carAdapter.setDataSource(it.data?.records)
                    viewDelegate.carAdapter.notifyDataSetChanged()
                    viewDelegate.hideLoadView()
                } else {
                    viewDelegate.showLoadEmpty()
                }
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun setCarAddListener() {
        // Run by the empty-state view's add button in the delegate. Unlike btnAddCar, it opens
        // CarAddActivity without checking the agreement box.
        viewDelegate.checkListener = {
            CarAddActivity.start(this)
        }
    }

    /**
     * Adapter position of the item whose popup was last opened. It stays -1 until the first item
     * child click and is read by the delete confirmation to pick the vehicle.
     */
    private var currentPosition = -1

    private fun setListListener() {
        viewDelegate.viewBinding.rv.addOnItemTouchListener(object :
            SimpleRecyclerClickListener() {
            override fun onItemChildClick(view: View, position: Int) {
                super.onItemChildClick(view, position)
                // Stored before the popup opens, so the delete dialog, which runs after the popup
                // is dismissed, still knows which row was chosen.
                currentPosition = position
                // create receives this activity, which implements ChildViewCallback, so
                // getChildView wires the popup's buttons. Each click builds a new popup and
                // replaces the stored reference.
                mPopDownWindow = PopupController.Builder(this@CarListActivity)
                    .setView(R.layout.car_list_popup_layout)
                    .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)
                    .create(this@CarListActivity)

                // Shift the popup left so it sits beside the clicked item
                mPopDownWindow?.let {
                    // The x offset is -(popup width - half the anchor width) + 45, so a 300 px
                    // popup on a 100 px anchor gets -(300 - 50) + 45 = -205.
                    it.showAsDropDown(
                        view,
                        -(it.width - view.measuredWidth / 2) + 45,
                        0
                    )
                }

            }
        })
    }

    /**
     * Most recent popup, kept so the popup's button handlers can dismiss it. It is null until an
     * item child is first clicked.
     */
    var mPopDownWindow: LayoutPopupWindow? = null

    private fun setListeners() {
        viewDelegate.setOnClickListener({
            // Adding from the main button requires the agreement checkbox to be ticked; otherwise
            // only a hint toast is shown.
            if (viewDelegate.agreeChecked) {
                CarAddActivity.start(this)
            } else {
                viewDelegate.showToast(getString(R.string.user_car_add_agree_tips))
            }
        }, R.id.btnAddCar)

        viewDelegate.setOnClickListener({
            // Progress stays up until propertyLiveData emits, and observePropertyLiveData hides it
            // on both success and failure.
            viewDelegate.showProgress(null)
            commonModel.getProperty("add-vehicle-agreement")
        }, R.id.tvService)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CarListActivity::class.java))
        }
    }

    /**
     * Edit opens CarAddActivity and then dismisses the popup. Delete dismisses the popup first and
     * then asks for confirmation.
     */
    override fun getChildView(view: View, position: Int, pop: PopupWindow) {
        view.findViewById<TextView>(R.id.tvEdit).setOnClickListener {
            CarAddActivity.start(this)
            mPopDownWindow?.dismiss()
        }

        view.findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            mPopDownWindow?.dismiss()
            showDeleteDialog()
        }
    }

    private fun showDeleteDialog() {
        ConfirmDialog.show(this)
            .setMessage(getString(R.string.user_car_confirm_delete_vehicle))
            .setCancelText(getString(R.string.common_cancel))
            .setConfirmText(getString(R.string.common_confirm))
            .setListener(object : ConfirmDialog.DialogListener {
                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                }

                override fun onConfirm(dialog: DialogFragment) {
                    dialog.dismissAllowingStateLoss()
                    // Looks up the vehicle at currentPosition and casts it to VehicleInfo. The
                    // list refresh afterwards comes from the VehicleDeleteLiveData observer when
                    // it emits, not from this call.
                    carModel.vehicleDelete((viewDelegate.carAdapter.getItem(currentPosition) as VehicleInfo).id)
                }
            })
    }
}
