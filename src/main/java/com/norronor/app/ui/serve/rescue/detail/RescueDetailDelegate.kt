/*
 * Shows one rescue record's details: submit time, a state label whose colour depends on whether
 * the rescue is finished, the fault description and a grid of images. The grid is set up lazily
 * the first time the adapter is used, and initWidget does that, so the grid exists before any
 * detail arrives. setDetail fills the text views and replaces the adapter's images.
 */
package com.norronor.app.ui.serve.rescue.detail

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.DialogRescueDetailBinding
import com.norronor.app.api.responses.RescueResponse
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.util.StringUtil
import com.norronor.app.model.enums.RescueStateEnum

class RescueDetailDelegate : NoTitleBarDelegate() {

    val viewBinding by lazyBindingView<DialogRescueDetailBinding>()

    override fun getContentLayoutId(): Int = R.layout.dialog_rescue_detail

    /**
     * Building the adapter also sets the grid to three columns with 10dp spacing and no trailing
     * divider, then attaches the adapter, so this setup runs once, on first use.
     */
    private val listAdapter by lazy {
        RescueDetailAdapter(activity).apply {
            viewBinding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
            RecyclerViewDivider.with(activity).apply {
                size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_10))
                asSpace()
                hideLastDivider()
            }.build().addTo(viewBinding.recyclerView)
            viewBinding.recyclerView.adapter = this
        }
    }


    override fun initWidget() {
        super.initWidget()
        // Reading the lazy property runs the grid setup above before any data arrives.
        listAdapter
    }

    fun setDetail(response: RescueResponse?) {
        // A null response leaves the views as they are.
        response ?: return

        viewBinding.apply {
            timeText.text = response.submitTime
            stateText.text = RescueStateEnum.Companion.getDescByState(response.state)
            // Finished uses the shallow colour and every other state uses the highlight colour.
            stateText.setTextColor(ContextCompat.getColor(
                activity,
                if (response.state == RescueStateEnum.Finished.state) com.norronor.amap.R.color.text_color_shallow_two_theme
                else com.norronor.amap.R.color.text_color_high_light_theme)
            )
            descText.text = StringUtil.emptyOrDefault(response.faultDescription)
        }

        // The image list is replaced and then fully redrawn, not merged with earlier data.
        listAdapter.setDataSource(response.images)
        listAdapter.notifyDataSetChanged()
    }


}
