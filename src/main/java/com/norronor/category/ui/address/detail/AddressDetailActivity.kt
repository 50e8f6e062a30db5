/*
 * Adds, edits and deletes a single address. add starts it with no extra, while edit passes an
 * AddressInfo under "addressInfo", and whether that extra is present decides between update and
 * add on save. onCreate copies the area fields, registers result observers, wires the region, save
 * and delete actions, fills the form, and then asks the model for the area list. Add, update and
 * delete results all go through handleResult, which hides progress, then finishes on success or
 * toasts the message. The region picker reads AreaLiveData, and if the data is not there yet it
 * shows progress and defers the picker to the observer.
 */
package com.norronor.category.ui.address.detail

import android.content.Context
import android.content.Intent

import androidx.fragment.app.DialogFragment

import com.norronor.app.base.dialog.ConfirmDialog
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.base.framework.InfoResult
import com.norronor.app.base.model.bean.AreaPickBean
import com.norronor.app.base.model.observable.AreaLiveData
import com.norronor.category.R
import com.norronor.category.api.requests.AddAddressRequest
import com.norronor.category.api.responses.AddressInfo
import com.norronor.category.model.AddressModel

import library.common.framework.logic.ViewModelProviders
import library.common.util.APKUtils

class AddressDetailActivity : BaseActivity<AddressDetailDelegate>() {

    /**
     * Set only when the region field was tapped before area data existed; the AreaLiveData
     * observer clears it, so the picker opens once per pending tap.
     */
    private var showAreaPickViewAfter = false
    /**
     * Null in add mode; non-null switches saving to update and supplies the id for delete.
     */
    private val addressInfo: AddressInfo? by lazy {
        intent.getParcelableExtra("addressInfo")
    }

    /**
     * province, city and region hold the current selection, seeded from the existing address and
     * replaced by the picker; only province is required to save.
     */
    private var province: String? = null

    private var city: String? = null

    private var region: String? = null

    private val addressModel: AddressModel by lazy { ViewModelProviders.of(this, AddressModel::class.java) }

    private fun initAddressData() {
        province = addressInfo?.province
        city = addressInfo?.city
        region = addressInfo?.region
    }

    private fun observeAreaLiveData() {
        observe(AreaLiveData) {
            // Area data can arrive without a pending tap, for example from the areaList request in
            // onCreate, and then the observer does nothing.
            if (showAreaPickViewAfter) {
                showAreaPickViewAfter = false
                viewDelegate.hideProgress()
                showAreaPickView(it)
            }
        }
    }

    private fun observeLiveData() {
        observe(addressModel.addLiveData) {
            handleResult(this, it)
        }
        observe(addressModel.updateLiveData) {
            handleResult(this, it)
        }
        observe(addressModel.deleteLiveData) {
            handleResult(this, it)
        }
    }

    /**
     * Shared by add, update and delete, so each path ends the same way: progress hidden, then
     * finish or toast.
     */
    private fun handleResult(activity: AddressDetailActivity, result: InfoResult<*>) {
        activity.viewDelegate.hideProgress()
        if (result.isSuccess) {
            activity.finish()
        } else {
            activity.viewDelegate.showToast(result.msg)
        }
    }

    override fun getDelegateClass(): Class<AddressDetailDelegate> {
        return AddressDetailDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        initAddressData()
        observeLiveData()
        observeAreaLiveData()
        setRegionListener()
        setSaveListener()
        setDeleteListener()
        viewDelegate.setAddressInfo(addressInfo)
        // The area request is issued last, after every observer is registered.
        addressModel.areaList()
    }

    private fun setDeleteListener() {
        viewDelegate.setRightListener {
            ConfirmDialog.show(this)
                .setMessage(getString(R.string.address_detail_delete_confirm_message))
                .setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismissAllowingStateLoss()
                    }

                    override fun onConfirm(dialog: DialogFragment) {
                        dialog.dismissAllowingStateLoss()
                        viewDelegate.showProgress(null)
                        // Relies on the screen having been opened by edit; in add mode addressInfo
                        // is null and the !! throws.
                        addressModel.delete(addressInfo!!.id)
                    }
                })
        }
    }

    private fun setRegionListener() {
        viewDelegate.setOnClickListener({
            val areaList = AreaLiveData.value
            if (areaList != null) {
                showAreaPickView(areaList)
            } else {
                viewDelegate.showProgress(null)
                showAreaPickViewAfter = true
            }
        }, R.id.tvRegion)

    }

    private fun setSaveListener() {
        viewDelegate.setOnClickListener({
            val binding = viewDelegate.viewBinding
            val receiver = binding.etReceiver.text.toString().trim()
            val phone = binding.etPhone.text.toString().trim()
            val address = binding.etAddress.text.toString().trim()
            val isDefault = binding.cbDefault.isChecked
            // Each text field is trimmed before checking, so an entry of only spaces counts as
            // empty; city and region may still be null.
            if (receiver.isEmpty() || phone.isEmpty() || address.isEmpty() || province.isNullOrEmpty()) {
                viewDelegate.showToast(getString(R.string.address_detail_input_tips))
            } else {
                viewDelegate.showProgress(null)
                val request = AddAddressRequest(
                    province!!,
                    city,
                    region,
                    address,
                    phone,
                    receiver,
                    isDefault
                )
                // An existing address is updated by its id, and otherwise a new one is created
                // from the same request.
                if (addressInfo != null) {
                    addressModel.update(addressInfo!!.id, request)
                } else {
                    addressModel.add(request)
                }
            }
        }, R.id.btnSave)
    }

    private fun showAreaPickView(areaPickBean: AreaPickBean) {
        // Closes the soft keyboard before the picker is shown.
        APKUtils.hideSoftInputFromWindow(this)
        viewDelegate.showAreaPickView(
            this,
            areaPickBean.provinceList,
            areaPickBean.cityList,
            areaPickBean.regionList
        ) { options1, options2, options3, v ->
            province = areaPickBean.provinceList[options1].name
            // Cities and regions are indexed under the chosen province index; for selections (2,
            // 0, 1) the code reads provinceList[2], cityList[2][0] and regionList[2][0][1]. A null
            // list gives a null city or region.
            city = areaPickBean.cityList?.get(options1)?.get(options2)?.name
            region = areaPickBean.regionList?.get(options1)?.get(options2)?.get(options3)?.name
            viewDelegate.setArea(province!!, city, region)
        }
    }

    companion object {

        /**
         * Starts without an address, so the screen saves through add.
         */
        fun add(context: Context) {
            context.startActivity(Intent(context, AddressDetailActivity::class.java))
        }

        /**
         * Passes the address to edit; the screen saves through update and allows delete.
         */
        fun edit(context: Context, addressInfo: AddressInfo) {
            val intent = Intent(context, AddressDetailActivity::class.java)
                .putExtra("addressInfo", addressInfo)
            context.startActivity(intent)
        }
    }
}
