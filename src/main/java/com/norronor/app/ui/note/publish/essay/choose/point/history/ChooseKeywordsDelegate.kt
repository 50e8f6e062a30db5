/*
 * Shows saved map keyword entries as a single-column list in a layout with no title bar. The view
 * binding wraps the first child of the content container. The adapter is created lazily: the first
 * read of `mapKeywordsAdapter`, whether from `setKeywords` or a caller wiring listeners, also
 * attaches the layout manager, adapter and divider to `rv`, so this setup happens once.
 */
package com.norronor.app.ui.note.publish.essay.choose.point.history

import androidx.core.content.ContextCompat
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.ChoosePointKeywordsFragmentBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.model.repository.MapKeywords

class ChooseKeywordsDelegate : NoTitleBarDelegate() {

    /**
     * Relies on the content container already holding the layout from getContentLayoutId as its
     * first child when this is first read.
     */
    val viewBinding by lazy { getViewBinding<ChoosePointKeywordsFragmentBinding>(getContent().getChildAt(0)) }

    override fun getContentLayoutId(): Int {
        return R.layout.choose_point_keywords_fragment
    }

    val mapKeywordsAdapter: ChooseKeywordsAdapter by lazy {
        val adapter = ChooseKeywordsAdapter(activity)
        // A span count of 1 lays the groups out as a plain vertical list.
        viewBinding.rv.layoutManager = GroupedGridLayoutManager(activity, 1, adapter)
        viewBinding.rv.adapter = adapter
        //添加分割线
        val dividerBuilder = RecyclerViewDivider.with(activity)
        dividerBuilder.size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_0_5))
        dividerBuilder.color(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_e9e9e9))
        // Both insets are 15dp, so each divider stops short of the left and right edges.
        dividerBuilder.inset(
            resources.getDimensionPixelSize(R.dimen.dp_15),
            resources.getDimensionPixelSize(R.dimen.dp_15)
        )
        // No line is drawn below the final row.
        dividerBuilder.hideLastDivider()
        dividerBuilder.build().addTo(viewBinding.rv)
        adapter
    }

    fun setKeywords(keywords: List<MapKeywords>) {
        mapKeywordsAdapter.setKeywordList(keywords)
    }

}
