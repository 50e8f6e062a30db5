/*
 * Supplies the view side of the join-request screen: it inflates the layout, sets the title and
 * exposes the bound views. The binding is created reflectively from the first child of the content
 * container and cached, so later accesses reuse it. It also builds a single-level option picker of
 * IdNameBean items and returns the chosen row to the caller's listener.
 */
package com.norronor.app.ui.serve.other

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.xiangshuai.am.R
import com.selneren.app.databinding.ServeOtherActivityBinding
import com.norronor.app.base.api.responses.IdNameBean
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

class ServeOtherDelegate : CommonTitleBarDelegate() {
    val viewBinding: ServeOtherActivityBinding by lazy {
        // Reuse the cached binding, otherwise bind the inflated content view once
        var binding = viewBindingObj as ServeOtherActivityBinding?
        if (binding == null) {
            // Calls the generated static bind method reflectively on the inflated layout root,
            // which is the content container's first child.
            binding = ServeOtherActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as ServeOtherActivityBinding
            // Storing the binding in viewBindingObj lets the cached branch above reuse it.
            viewBindingObj = binding
        }
        binding
    }

    override fun getContentLayoutId(): Int {
        return R.layout.serve_other_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(R.string.serve_other_apply_join)
    }

    val phoneNumber: String
        get() = viewBinding.phoneInput.text.toString()

    fun setProductType(type: String) {
        viewBinding.productTypeText.text = type
    }

    /**
     * Builds a new picker on each call; the listener receives the selected row index for
     * options1Items.
     */
    fun showPickView(activity: Activity, options1Items: List<IdNameBean> , optionsSelectListener: OnOptionsSelectListener) {
        //条件选择器
        val pvOptions = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS).apply {
            // 上下文
            this.context = activity
            // 确定按钮监听
            this.optionsSelectListener = optionsSelectListener
            // 确定按钮文字
            this.textContentConfirm = activity.getString(com.xiangshuai.am.R.string.common_confirm)
            // 取消按钮文字
            this.textContentCancel = activity.getString(com.xiangshuai.am.R.string.common_cancel)
            this.textColorConfirm = ContextCompat.getColor(activity, com.norronor.amap.R.color.c_1366ff)
            this.textColorCancel = ContextCompat.getColor(activity, com.norronor.amap.R.color.c_999999)
            this.textSizeSubmitCancel = 16
            this.bgColorTitle = ContextCompat.getColor(activity, com.norronor.amap.R.color.c_ffffff)
            this.bgColorWheel = ContextCompat.getColor(activity, com.norronor.amap.R.color.c_ffffff)
            this.textColorOut = ContextCompat.getColor(activity, com.norronor.amap.R.color.c_999999)
            this.textColorCenter = ContextCompat.getColor(activity, com.norronor.amap.R.color.c_1366ff)
            this.lineSpacingMultiplier = 2.0f
            this.textSizeContent = 18
            this.dividerColor = ContextCompat.getColor(activity, com.norronor.amap.R.color.c_331366ff)
            this.cancelable = true
            // Attaches the picker to the activity's content view rather than a separate window.
            this.decorView = activity.window.decorView.findViewById(
                android.R.id.content
            ) as ViewGroup
        }
        val pickerView = OptionsPickerView<IdNameBean>(pvOptions)
        // Null second- and third-level lists make this a one-column picker.
        pickerView.setPicker(options1Items , null , null)
        pickerView.show()
    }
}
