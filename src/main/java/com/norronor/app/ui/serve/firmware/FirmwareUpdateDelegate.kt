/*
 * Supplies the view layer for the firmware list screen. It inflates
 * R.layout.firmware_update_activity, sets the title, and gives the owning activity the binding,
 * the list adapter and a setter for the count label. The adapter is created lazily and attaches
 * itself with a LinearLayoutManager on first access. The load helper is overridden so that the
 * empty state inflates its own layout and ignores the tips, images, button text and listener it is
 * given.
 */
package com.norronor.app.ui.serve.firmware

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.xiangshuai.am.R
import com.selneren.app.databinding.FirmwareUpdateActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.framework.load.BaseLoadHelper

class FirmwareUpdateDelegate : CommonTitleBarDelegate() {

    /**
     * The binding is made on first read from content.getChildAt(0), so the layout must be inflated
     * before any member here that reads it.
     */
    val viewBinding: FirmwareUpdateActivityBinding by lazy {
        // Reuse the cached binding, otherwise bind the inflated content view
        var binding = viewBindingObj as FirmwareUpdateActivityBinding?
        if (binding == null) {
            binding = FirmwareUpdateActivityBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as FirmwareUpdateActivityBinding
            viewBindingObj = binding
        }
        binding
    }

    /**
     * Reading this property wires the RecyclerView as a side effect, so the list shows nothing
     * until the adapter is first accessed.
     */
    val adapter: FirmwareUpdateAdapter by lazy {
        FirmwareUpdateAdapter(activity).apply {
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(this@FirmwareUpdateDelegate.activity)
            viewBinding.recyclerView.adapter = this
        }
    }

    override fun getContentLayoutId() = R.layout.firmware_update_activity

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)

        setTitle(R.string.serve_device_firmware_update)
    }

    /**
     * The helper is anchored on viewBinding.rootView, so calling this creates the binding if it
     * does not exist yet.
     */
    override fun getLoadViewHelper(contentView: View): BaseLoadHelper {
        val baseLoadViewHolder = object : BaseLoadHelper(viewBinding.rootView, activity) {
            override fun emptyView(
                emptyTips: String?,
                emptyRes: Int,
                btnText: String?,
                btnRes: Int,
                btnListener: View.OnClickListener?
            ): View {
                // With a null parent, the layout params of the empty layout's root are not
                // resolved against any container.
                return LayoutInflater.from(this@FirmwareUpdateDelegate.activity)
                    .inflate(R.layout.device_ota_update_list_empty, null)
            }
        }

        return baseLoadViewHolder
    }

    fun setDeviceUpdateCount(count: Int) {
        // count fills the format argument of the string resource; for example, 3 puts 3 in its
        // placeholder.
        viewBinding.updateCountText.text = getString(R.string.serve_firmware_find_count_new_version, count)
    }
}
