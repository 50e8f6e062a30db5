/*
 * Shows a paged list of goods for one category, plus a banner. Launch arguments are read lazily
 * and copied into mutable filter fields. The PageWrapper's loader reads those fields each time it
 * requests a page, so changing them and reloading applies the new criteria. Goods and banner
 * results come back through LiveData observed in onCreate and are handed to the delegate. onCreate
 * must register the observers and copy the arguments before the first load, so the first request
 * uses the launch filters rather than the field defaults.
 */
package com.norronor.category.ui.goods.list

import android.os.Bundle
import com.norronor.app.base.api.responses.BannerLocationEnum
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.base.model.CommonModel
import com.norronor.category.R
import com.norronor.category.api.responses.Goods
import com.norronor.category.model.GoodsModel
import com.norronor.category.model.enums.CategoryTypeEnum
import com.norronor.category.model.enums.GoodsFilterTypeEnum
import com.norronor.category.model.enums.GoodsPriceSortEnum
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.page.PageWrapper

/**
 * 商品列表页Fragment
 */
class GoodsListFragment : BaseFragment<GoodsListDelegate>() {
    /** 产品分类 **/
    private val type: CategoryTypeEnum by lazy { arguments?.getSerializable("type") as CategoryTypeEnum }

    /** 品牌Code **/
    private val _brandCode: String? by lazy {
        // May be null. It is read only once, when initData copies it into the public brandCode
        // field.
        arguments?.getString(
            "brandCode"
        )
    }

    /** 微类目id **/
    private val microCategoryId: String? by lazy {
        arguments?.getString(
            "microCategoryId"
        )
    }

    /** 商品筛选类型 **/
    private val _filterType: GoodsFilterTypeEnum by lazy {
        // requireArguments throws when no arguments were set. A missing "filterType" key makes the
        // cast fail.
        requireArguments().getSerializable(
            "filterType"
        ) as GoodsFilterTypeEnum
    }

    /** GoodsModel **/
    private val goodsModel: GoodsModel by lazy { ViewModelProviders.of(this, GoodsModel::class.java) }

    //region 分页参数变量
    /** 筛选 **/
    var filterType = GoodsFilterTypeEnum.COMPOSITE

    /**
     * 是否需要传 microCategoryId，调用 [query] 后不再传
     */
    var isNeedMicroCategoryId = true

    /** 商品名称 **/
    var goodsName: String? = null

    /** 品牌Code **/
    var brandCode: String? = null

    /** 价格下限 **/
    var priceFrom: String? = null

    /** 价格上限 **/
    var priceTo: String? = null

    /** 价格排序枚举 **/
    var goodsPriceSortEnum: GoodsPriceSortEnum? = null
    //endregion

    /**
     * [PageWrapper]分页工具类
     */
    private val pageWrapper: PageWrapper<Goods> by lazy {
        // The loader lambda gets the page number and page size. It reads the filter fields at call
        // time, not when the wrapper is created, so later changes from query take effect on the
        // next load.
        viewDelegate.createPage(
            viewDelegate.goodsListAdapter,
            viewDelegate.viewBinding.smartRefreshLayout,
            { page, pageSize ->
                goodsModel.goodsList(
                    categoryType = type,
                    filterType = filterType,
                    goodsName = goodsName,
                    brandCode = brandCode,
                    microCategoryId = if (isNeedMicroCategoryId) microCategoryId else "",
                    priceFrom = priceFrom,
                    priceTo = priceTo,
                    goodsPriceSortEnum = goodsPriceSortEnum,
                    pageNum = page,
                    pageSize = pageSize
                )

                // 查询Banner图列表
                if (page == 1) {
                    // Banners are requested only with the first page, so a refresh reloads them
                    // but loading later pages does not.
                    commonModel.bannerList(
                        bannerLocationEnum = BannerLocationEnum.GoodsList,
                    )
                }
            }, false
        )
    }

    /** 通用Model */
    private val commonModel: CommonModel by lazy { ViewModelProviders.of(this, CommonModel::class.java) }

    override fun getDelegateClass(): Class<GoodsListDelegate>
        = GoodsListDelegate::class.java

    /**
     * Observers are registered before the first query, so its results are delivered to them.
     */
    override fun onCreate() {
        super.onCreate()

        // 监听商品列表
        observeGoodsListLiveData()
        // 监听Banner图列表
        observeBannerListLiveData()

        // This must run before realQuery. Otherwise the first request would send the defaults
        // (COMPOSITE and a null brand) instead of the launch arguments.
        initData()

        // 真正查询
        realQuery()
    }

    private fun initData() {
        this.filterType = _filterType
        this.brandCode = _brandCode
    }

    /**
     * 监听获取Banner图列表
     */
    private fun observeBannerListLiveData() = observe(commonModel.bannerListLiveData) {
        // data may be null. The delegate treats null like an empty list and hides the banner.
        viewDelegate.setBannerList(it.data)
    }

    /**
     * 监听获取列表
     */
    private fun observeGoodsListLiveData() = observe(goodsModel.goodsListLiveData) {
        // A successful result is passed to the delegate along with the empty-list tip text. A
        // failure passes only the message.
        if (it.isSuccess) {
            viewDelegate.onPageSuccess(
                it.data,
                getString(R.string.goods_list_empty_tip),
            )
        } else {
            viewDelegate.onPageFail(it.msg)
        }
    }

    /**
     * 真正查询
     */
    private fun realQuery() {
        // The loading view is shown first, then a page load is started through the wrapper.
        viewDelegate.showLoadView()
        pageWrapper.loadPage(true)
    }

    /**
     * 多条件查询商品列表
     *
     * @param filterType             筛选类型
     * @param goodsName              商品名称,可为空
     * @param brandCode              品牌Code
     * @param priceFrom              价格下限
     * @param priceTo                价格上限
     * @param goodsPriceSortEnum     价格排序
     */
    fun query(
        filterType: GoodsFilterTypeEnum,
        goodsName: String?,
        brandCode: String?,
        priceFrom: String?,
        priceTo: String?,
        goodsPriceSortEnum: GoodsPriceSortEnum?
    ) {
        // 储存参数
        this.filterType = filterType
        // Every criterion is overwritten, so passing null clears a goods name, brand or price
        // bound set by an earlier query.
        this.goodsName = goodsName
        this.brandCode = brandCode
        this.priceFrom = priceFrom
        this.priceTo = priceTo
        this.goodsPriceSortEnum = goodsPriceSortEnum
        // Once query has run, every later request sends "" as microCategoryId, including later
        // page loads. For example, a fragment opened with a micro category id stops filtering by
        // it after the first query call.
        this.isNeedMicroCategoryId = false
        // 查询
        realQuery()
    }

    companion object {
        /**
         * The bundle keys here must match the ones the lazy properties read: "type", "brandCode",
         * "microCategoryId" and "filterType". brandCode and microCategoryId may be null.
         */
        fun newInstance(
            type: CategoryTypeEnum,
            brandCode: String?,
            microCategoryId: String?,
            filterType: GoodsFilterTypeEnum
        ): GoodsListFragment {
            return GoodsListFragment().apply {
                arguments = Bundle().apply {
                    // 类型
                    putSerializable("type", type)
                    // 品牌code
                    putString("brandCode", brandCode)
                    // microCategoryId
                    putString("microCategoryId", microCategoryId)
                    // filterType
                    putSerializable("filterType", filterType)
                }
            }
        }
    }
}
