/*
 * Shows a device's cover image above a list of its parameters that does not scroll by itself.
 * setDeviceParamDetail stretches the root view to fill its parent, loads the cover with a default
 * placeholder, and hands the parameter list to the adapter. The adapter is created lazily, and
 * creating it also sets up the RecyclerView's layout manager, divider and adapter. That setup
 * therefore happens once, on the first setDeviceParamDetail call.
 */
package com.norronor.app.ui.serve.home.device.detail.widget

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.LayoutServeCommDetailItemBinding
import com.selneren.app.databinding.ServeDeviceDetailLayoutCommBinding
import com.norronor.app.api.responses.DeviceParamBody
import com.norronor.app.api.responses.VehicleParamInfo
import com.norronor.app.base.util.ImageUtils
import com.norronor.app.base.util.ResUtils
import com.norronor.app.base.util.StringUtil
import com.norronor.app.util.ScrollLinearLayoutManager
import library.common.framework.ui.activity.view.AppDelegate
import library.common.framework.ui.activity.view.ViewController
import library.common.framework.ui.adapter.recyclerview.CommonAdapter
import library.common.framework.ui.adapter.recyclerview.ViewHolder

class ServeDeviceDetailCommView(appDelegate: AppDelegate, layoutId: Int) :
    ViewController(appDelegate, layoutId) {

    private val viewBinding: ServeDeviceDetailLayoutCommBinding by lazy { getViewBinding() }

    override fun getView(): Int {
        return R.layout.serve_device_detail_layout_comm
    }

    fun setDeviceParamDetail(body: DeviceParamBody) {
        // Sets the root view's layout params again on every call, to match its parent in both
        // width and height.
        setViewLayoutParam()
        ImageUtils.display(
            activity, body.cover, viewBinding.deviceImage,
            com.norronor.amap.R.drawable.photo_default, com.norronor.amap.R.drawable.photo_default
        )
        // The first access to serveCommDetailAdapter here runs its lazy setup, before the data
        // source is set.
        serveCommDetailAdapter.setDataSource(body.params)
        serveCommDetailAdapter.notifyDataSetChanged()
    }

    private fun setViewLayoutParam() {
        mView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Runs once. Vertical scrolling is turned off on the layout manager, and the divider takes its
     * size, colour and left inset from resources, with no divider after the last row.
     */
    private val serveCommDetailAdapter: ServeCommDetailAdapter by lazy {
        val serveCommDetailAdapter = ServeCommDetailAdapter(activity)
        viewBinding.recyclerView.layoutManager =
            ScrollLinearLayoutManager(activity).also { layoutManager ->
                layoutManager.setCanVerticalScroll(false)
            }
        RecyclerViewDivider
            .with(activity)
            .size(ResUtils.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_0_5))
            .color(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_e9e9e9))
            .inset(ResUtils.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_37), 0)
            .hideLastDivider()
            .build()
            .addTo(viewBinding.recyclerView)
        viewBinding.recyclerView.adapter = serveCommDetailAdapter
        return@lazy serveCommDetailAdapter
    }

    class ServeCommDetailAdapter(context: Context) :
        CommonAdapter<VehicleParamInfo>(
            context,
            R.layout.layout_serve_comm_detail_item
        ) {
        override fun getViewBindClass(viewType: Int): Class<LayoutServeCommDetailItemBinding> {
            return LayoutServeCommDetailItemBinding::class.java
        }

        /**
         * A null or whitespace valueShow gives an empty value and "--" in the unit slot. Otherwise
         * the value is shown and the unit falls back to an empty string; for example valueShow
         * "120" with a null unit shows "120" and no unit.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = getItem(position)
            val binding = holder.getViewBinding<LayoutServeCommDetailItemBinding>()

            binding.tvName.text = data.name
            if (!StringUtil.isNullOrWhiteSpace(data.valueShow)) {
                binding.tvValue.text = data.valueShow
                binding.tvUnit.text = StringUtil.emptyOrDefault(data.unit, "").toString()

            } else {
                binding.tvValue.text = ""
                binding.tvUnit.text = "--"
            }
            // Every row gets the same mileage icon, whatever the parameter.
            binding.ivIcon.setImageResource(R.drawable.ic_meter_mileage)

        }
    }
}
