/*
 * Drives the add-or-edit address form. It sets the delete icon and applies fakeBoldByInput to the
 * inputs, then switches the title and the right-hand delete button between add and edit mode. It
 * fills the fields from an AddressInfo and opens a wheel picker for choosing the region. The host
 * feeds data in through setAddressInfo and setArea and opens the picker with showAreaPickView. The
 * picker reports the user's choice back only through the listener the caller passes in, and
 * setArea is the method here that writes the region label.
 */
package com.norronor.category.ui.address.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.content.ContextCompat

import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.model.bean.Area
import com.norronor.category.R
import com.norronor.category.api.responses.AddressInfo
import com.norronor.category.databinding.AddressDetailActivityBinding

import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

import library.common.framework.ui.widget.fakeBoldByInput

class AddressDetailDelegate : CommonTitleBarDelegate() {
    val viewBinding: AddressDetailActivityBinding by lazyViewBing()

    override fun getContentLayoutId(): Int {
        return R.layout.address_detail_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        // The delete icon is set once here for both modes; setAddressInfo only toggles whether it
        // is visible.
        setRightDrawable(R.drawable.cart_delete)
        viewBinding.etReceiver.fakeBoldByInput()
        viewBinding.etPhone.fakeBoldByInput()
        viewBinding.tvRegion.fakeBoldByInput()
        viewBinding.etAddress.fakeBoldByInput()
    }

    /**
     * A null address means add mode with empty fields and no delete button; a non-null one fills
     * every field and shows the delete button.
     */
    fun setAddressInfo(address: AddressInfo?) {
        if (address == null) { //新增地址
            setTitle(R.string.address_detail_add_address)
            setRightVisibility(View.GONE)
        } else { //编辑地址
            setTitle(R.string.address_detail_update_address)
            viewBinding.etReceiver.setText(address.receiver)
            viewBinding.etPhone.setText(address.phone)
            // A missing province becomes an empty string because setArea requires a non-null first
            // part, while city and region may be null.
            setArea(address.province ?: "", address.city, address.region)
            viewBinding.etAddress.setText(address.address)
            // Only the value 1 ticks the default box; 0 or any other number leaves it unticked.
            viewBinding.cbDefault.isChecked = address.isDefault == 1
            setRightVisibility(View.VISIBLE)
        }
    }

    /**
     * Joins the three parts with no separator, and a null city or area adds nothing: for example
     * "A", "B", null gives "AB".
     */
    fun setArea(province: String, cityValue: String?, areaValue: String?) {
        viewBinding.tvRegion.text = StringBuilder().append(province)
            .append(cityValue ?: "")
            .append(areaValue ?: "")
            .toString()
    }

    //地址选择
    fun showAreaPickView(
        activity: Activity, options1Items: List<Area>,
        options2Items: List<List<Area>>?,
        options3Items: List<List<List<Area>>>?,
        optionsSelectListener: OnOptionsSelectListener
    ) {
        // Each call builds a new picker from scratch, so nothing carries over between openings.
        val pickerOptions = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS)
        pickerOptions.context = activity
        pickerOptions.optionsSelectListener = optionsSelectListener
        pickerOptions.textContentConfirm = activity.getString(R.string.address_detail_area_pick_confirm)
        pickerOptions.textContentCancel = activity.getString(R.string.address_detail_area_pick_cancel)
        pickerOptions.textColorConfirm = ContextCompat.getColor(activity, R.color.c_333333)
        pickerOptions.textColorCancel = ContextCompat.getColor(activity, R.color.c_999999)
        pickerOptions.textSizeSubmitCancel = 16
        pickerOptions.bgColorTitle = ContextCompat.getColor(activity, R.color.c_ffffff)
        pickerOptions.bgColorWheel = ContextCompat.getColor(activity, R.color.c_ffffff)
        pickerOptions.textColorOut = ContextCompat.getColor(activity, R.color.c_999999)
        pickerOptions.textColorCenter = ContextCompat.getColor(
            activity,
            R.color.c_1366ff
        )
        pickerOptions.lineSpacingMultiplier = 2.0f
        pickerOptions.textSizeContent = 18
        pickerOptions.dividerColor = ContextCompat.getColor(activity, R.color.c_331366ff)
        pickerOptions.cancelable = true
        // The picker is attached to the activity's content view, so it is drawn inside this
        // activity's window content.
        pickerOptions.decorView = activity.window.decorView.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
        val pvOptions = OptionsPickerView<Area>(pickerOptions)
        // options2Items[i] holds the second-level choices under options1Items[i], and
        // options3Items[i][j] those under options2Items[i][j]; the listener receives the selected
        // index at each level.
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        pvOptions.show()
    }
}
