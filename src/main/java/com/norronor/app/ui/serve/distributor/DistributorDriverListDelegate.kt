/*
 * Drives the view side of the distributor list. The layout binding is created lazily and cached.
 * The first access to the adapter attaches a vertical layout manager, the adapter itself and a row
 * divider to the recycler view. The refresh layout has load-more turned off when the widget is set
 * up.
 */
package com.norronor.app.ui.serve.distributor

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.selneren.app.databinding.DistributorListFragmentBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class DistributorDriverListDelegate : NoTitleBarDelegate() {

    // Reuses the cached binding, otherwise binds the content view and caches it
    val viewBinding: DistributorListFragmentBinding by lazy {
        viewBindingObj as DistributorListFragmentBinding?
            ?: DistributorListFragmentBinding.bind(content.getChildAt(0)).also { viewBindingObj = it }
    }

    /**
     * Reading this property has side effects on first access: it wires up the recycler view, so
     * the content view must already be inflated. The divider takes its size, colour and start
     * inset from dimension and colour resources, with no end inset, and no divider is drawn after
     * the last row.
     */
    val distributorAdapter: DistributorAdapter by lazy {
        val adapter = DistributorAdapter(activity)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        viewBinding.recyclerView.adapter = adapter
        RecyclerViewDivider.with(activity).apply {
            size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_0_5))
            color(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_E9ECF0))
            inset(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_102), 0)
            hideLastDivider()
        }.build()
            .addTo(viewBinding.recyclerView)
        adapter
    }

    override fun getContentLayoutId(): Int = com.xiangshuai.am.R.layout.distributor_list_fragment

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        // Only pull-to-refresh stays active on the refresh layout.
        viewBinding.refreshLayout.setEnableLoadMore(false)
    }

}
