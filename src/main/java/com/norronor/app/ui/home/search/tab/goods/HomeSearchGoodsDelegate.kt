/*
 * Sets up the two-column result grid for a goods search page. Each lazy adapter, on first access,
 * configures the shared goodsList RecyclerView with a grid layout, an 8dp space divider, itself as
 * adapter and a click listener. The click listener opens GoodsDetailActivity for the clicked item
 * in the Mall category. HomeSearchGoodsFragment reads exactly one of the two adapters, chosen by
 * its vehicle argument, so the list is configured once.
 */
package com.norronor.app.ui.home.search.tab.goods

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.HomeSearchGoodsFragmentBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.category.model.enums.CategoryTypeEnum
import com.norronor.category.ui.goods.detail.GoodsDetailActivity
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class HomeSearchGoodsDelegate : NoTitleBarDelegate(){

    val viewBinding: HomeSearchGoodsFragmentBinding by lazy { getViewBinding() }
    override fun getContentLayoutId(): Int = R.layout.home_search_goods_fragment


    /**
     * 物品列表实现
     */
    val goodsListAdapter: HomeSearchGoodsAdapter by lazy {
        // The layout manager is set here rather than in view setup, so the grid exists only once
        // one adapter has been read.
        viewBinding.goodsList.layoutManager = GridLayoutManager(activity, 2)

        val dividerBuilder = RecyclerViewDivider.with(activity)
        // dp_8 as a pixel size sets the empty gap between grid cells; asSpace makes the divider
        // draw nothing.
        dividerBuilder.size(resources.getDimensionPixelSize(R.dimen.dp_8))
        dividerBuilder.asSpace()
        dividerBuilder.build()
            .addTo(viewBinding.goodsList)

        val adapter = HomeSearchGoodsAdapter(activity)
        viewBinding.goodsList.adapter = adapter
        viewBinding.goodsList.addOnItemTouchListener(object :
            SimpleRecyclerClickListener() {
            override fun onItemClick(view: View?, pos: Int) {
                super.onItemClick(view, pos)
                // pos comes from the touch listener, and the item's id at that position is sent to
                // the detail screen.
                GoodsDetailActivity.start(activity, adapter.getItem(pos).id, CategoryTypeEnum.Mall)
            }
        })

        adapter
    }
    /**
     * 载具列表实现
     */
    val vehicleListAdapter: HomeSearchVehicleAdapter by lazy {
        viewBinding.goodsList.layoutManager = GridLayoutManager(activity, 2)

        val dividerBuilder = RecyclerViewDivider.with(activity)
        dividerBuilder.size(resources.getDimensionPixelSize(R.dimen.dp_8))
        dividerBuilder.asSpace()
        dividerBuilder.build()
            .addTo(viewBinding.goodsList)

        val adapter = HomeSearchVehicleAdapter(activity)
        viewBinding.goodsList.adapter = adapter
        viewBinding.goodsList.addOnItemTouchListener(object :
            SimpleRecyclerClickListener() {
            override fun onItemClick(view: View?, pos: Int) {
                super.onItemClick(view, pos)
                // Vehicle items open the same detail screen with the Mall category as goods items
                // do.
                GoodsDetailActivity.start(activity, adapter.getItem(pos).id, CategoryTypeEnum.Mall)
            }
        })

        adapter
    }
}
