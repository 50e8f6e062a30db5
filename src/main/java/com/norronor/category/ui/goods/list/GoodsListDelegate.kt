/*
 * Builds and drives the views of the goods list screen: a two-column grid of goods with 8dp space
 * dividers, and a banner above it. Both the list and the banner are set up lazily. The first read
 * of goodsListAdapter configures the RecyclerView once. The first non-empty banner list configures
 * the banner and ties it to the host activity's lifecycle. categoryType comes from the bundle in
 * initWidget and is passed on each item tap, so it must be set before any click.
 */
package com.norronor.category.ui.goods.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.norronor.app.base.api.responses.Banner
import com.norronor.app.base.banner.BannerAdapter
import com.norronor.app.base.banner.BannerFacade
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.category.R
import com.norronor.category.databinding.GoodsListFragmentBinding
import com.norronor.category.model.enums.CategoryTypeEnum
import com.norronor.category.ui.goods.GoodsActivity
import com.norronor.category.ui.goods.detail.GoodsDetailActivity
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

/**
 * 商品列表Delegate
 */
class GoodsListDelegate : NoTitleBarDelegate() {
    /** 商品分类 **/
    lateinit var categoryType: CategoryTypeEnum

    /** ViewBinding **/
    val viewBinding: GoodsListFragmentBinding by binding()

    override fun getContentLayoutId(): Int
        = R.layout.goods_list_fragment

    /** 商品列表适配器 **/
    val goodsListAdapter: GoodsListAdapter by lazy {
        // These setup steps sit inside the lazy block, so the layout manager, divider and click
        // listener are attached only once, however often the adapter property is read.
        this.viewBinding.rvGoodsList.layoutManager = GridLayoutManager(activity, 2)
        // Space dividers of dp_8 are attached to the list.
        val dividerBuilder = RecyclerViewDivider.with(activity)
        dividerBuilder.size(resources.getDimensionPixelSize(R.dimen.dp_8))
        dividerBuilder.asSpace()
        val divider = dividerBuilder.build()
        divider.addTo(this.viewBinding.rvGoodsList)
        // This local adapter is the one the click listener captures, so getItem reads from the
        // same instance the RecyclerView shows.
        val goodsListAdapter = GoodsListAdapter(activity)
        viewBinding.rvGoodsList.adapter = goodsListAdapter
        // 点击事件
        viewBinding.rvGoodsList.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View, position: Int) {
                super.onItemClick(view, position)
                // The position from the touch listener indexes the adapter's items. categoryType
                // is lateinit, so a tap before initWidget has assigned it would throw.
                GoodsDetailActivity.start(
                    activity,
                    goodsListAdapter.getItem(position).id,
                    this@GoodsListDelegate.categoryType
                )
            }
        })
        return@lazy goodsListAdapter
    }

    /** Banner **/
    private val bannerFacade: BannerFacade by lazy {
        with(viewBinding.banner) {
            this.setIndicator(RectangleIndicator(activity))
            // Only the bottom margin is set, pushing the indicator dp_5 up from the banner's
            // bottom edge.
            indicatorConfig.margins =
                IndicatorConfig.Margins(0, 0, 0, this@GoodsListDelegate.resources.getDimensionPixelSize(R.dimen.dp_5))
        }
        // The cast requires the host activity to be a GoodsActivity. Registering the facade as an
        // observer lets it react to that activity's lifecycle events.
        return@lazy BannerFacade(viewBinding.banner, BannerAdapter(activity)).apply {
            (this@GoodsListDelegate.activity as GoodsActivity).lifecycle.addObserver(this)
        }
    }


    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        // The bundle must carry a CategoryTypeEnum under "type". A null bundle or a missing key
        // makes this cast to a non-null type throw.
        this.categoryType = bundle?.getSerializable("type") as CategoryTypeEnum
    }

    /**
     * 设置Banner图列表
     */
    fun setBannerList(bannerList: List<Banner>?) {
        // A null or empty list only hides the banner and never touches bannerFacade, so the banner
        // is not configured until real data arrives.
        if (bannerList.isNullOrEmpty()) {
            viewBinding.banner.visibility = View.GONE
        } else {
            viewBinding.banner.visibility = View.VISIBLE
            bannerFacade.setBannerList(bannerList)
        }
    }

}
