/*
 * Provides the view layer for a list screen that has no title bar. It binds the fragment layout
 * and lazily connects an adapter to its RecyclerView, along with a vertical layout manager and an
 * inset divider. Nothing is attached to the RecyclerView until dvrListAdapter is first read.
 */
package com.norronor.app.ui.serve.dvr.media.list

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.DvrListFragmentBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class DvrListDelegate : NoTitleBarDelegate() {

    val viewBinding: DvrListFragmentBinding by lazy { getViewBinding() }

    /**
     * Lazy initialisation both creates the adapter and wires it into viewBinding.recyclerView, so the list
     * appears only after the first read of this property.
     */
    val dvrListAdapter: DvrListAdapter by lazy {
        val mAdapter = DvrListAdapter(getActivity())
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(getActivity())
            adapter = mAdapter
        }
        // The divider is inset by dp_15 on both sides and left off after the last row. Because the
        // lazy block runs once, the divider is added only once.
        RecyclerViewDivider.with(getActivity()).size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_0_5)).color(ContextCompat.getColor(getActivity(), com.norronor.amap.R.color.c_E9ECF0)).inset(resources.getDimensionPixelSize(R.dimen.dp_15), resources.getDimensionPixelSize(R.dimen.dp_15)).hideLastDivider().build().addTo(viewBinding.recyclerView)
        mAdapter
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dvr_list_fragment;
    }

    override fun initWidget() {
        super.initWidget()
    }
}
