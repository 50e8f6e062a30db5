/*
 * Fragment for one goods search tab, built from a vehicle string and a filter type passed in its
 * arguments. onCreate subscribes to homeModel.goodsListLiveData and then starts the first load.
 * The page wrapper asks homeModel.goodsList for each page, using the current keyword, vehicle flag
 * and price sort. Results come back through the LiveData to onPageSuccess or onPageFail. query
 * stores a new keyword and reloads.
 */
package com.norronor.app.ui.home.search.tab.goods

import android.os.Bundle
import com.xiangshuai.am.R
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.model.HomeModel
import com.norronor.category.api.responses.Goods
import com.norronor.category.model.enums.GoodsFilterTypeEnum
import com.norronor.category.model.enums.GoodsPriceSortEnum
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.page.PageWrapper

class HomeSearchGoodsFragment : BaseFragment<HomeSearchGoodsDelegate>() {

    companion object {
        /**
         * vehicle is a string flag, "true" or "false", that is passed unchanged into the goods
         * query as well as choosing the adapter.
         */
        fun newInstance(vehicle: String?, filterType: GoodsFilterTypeEnum): HomeSearchGoodsFragment {
            val args = Bundle()
            val fragment = HomeSearchGoodsFragment()
            args.putString("vehicle", vehicle)
            args.putSerializable("filterType", filterType)
            fragment.arguments = args
            return fragment
        }
    }

    private val vehicle: String? by lazy {
        arguments?.getString("vehicle")
    }

    private val filterType: GoodsFilterTypeEnum by lazy {
        // requireArguments throws when no arguments are set, and the cast fails if filterType is
        // absent; newInstance sets both.
        requireArguments().getSerializable("filterType") as GoodsFilterTypeEnum
    }

    private val homeModel: HomeModel by lazy {
        ViewModelProviders.of(this, HomeModel::class.java)
    }
    private var goodsName: String? = null
    private var goodsPriceSortEnum: GoodsPriceSortEnum? = null
    /**
     * The wrapper is built on the first load. When vehicle equals "true" it uses the vehicle
     * adapter; null or any other value uses the goods adapter.
     */
    private val pageWrapper: PageWrapper<Goods> by lazy {
        viewDelegate.createPage(
            if (vehicle == "true") viewDelegate.vehicleListAdapter else viewDelegate.goodsListAdapter,
            viewDelegate.viewBinding.refreshLayout,
            { page, pageSize ->
                homeModel.goodsList(filterType, goodsName, vehicle, goodsPriceSortEnum, page, pageSize)
            },
            false
        )
    }

    override fun getDelegateClass(): Class<HomeSearchGoodsDelegate> = HomeSearchGoodsDelegate::class.java
    override fun onCreate() {
        super.onCreate()
        // The observer is registered before the first load is started.
        observeGoodsListLiveData()
        realQuery()
    }

    private fun observeGoodsListLiveData() {
        observe(homeModel.goodsListLiveData) {
            if (it.isSuccess) {
                // The common_search_empty text is passed along for the case where the search finds
                // nothing.
                viewDelegate.onPageSuccess(it.data, getString(R.string.common_search_empty))
            } else {
                viewDelegate.onPageFail(it.msg)
            }
        }
    }

    private fun realQuery() {
        viewDelegate.showLoadView()

        // Both the first load and every new keyword go through loadPage with true.
        pageWrapper.loadPage(true)
    }

    fun query(goodsName: String?) {
        this.goodsName = goodsName

        realQuery()
    }
}
