/*
 * Runs the mall category screen: the first time it is shown, it wires up the click and refresh
 * listeners, subscribes to the banner, category and cart-count LiveData, and then sends the
 * requests. Responses come back only through those observers, which pass the data to
 * CategoryDelegate. Pull-to-refresh re-sends the banner and category requests. The cart count is
 * requested only for a logged-in user.
 */
package com.norronor.category.ui.home

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.norronor.app.base.api.responses.BannerLocationEnum
import com.norronor.app.base.common.AppConstants
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.base.model.CommonModel
import com.norronor.category.R
import com.norronor.category.model.CartModel
import com.norronor.category.model.GoodsModel
import com.norronor.category.model.enums.CategoryTypeEnum
import com.norronor.category.model.observable.CartNumberLiveData
import com.norronor.category.ui.cart.CartActivity
import com.norronor.category.ui.goods.GoodsActivity
import com.norronor.category.utils.ActivityNotifyUtils
import library.common.framework.logic.ViewModelProviders

class CategoryFragment : BaseFragment<CategoryDelegate>() {

    /**
     * Despite its name, this becomes true once the first onShow has run the setup, so later onShow
     * calls return early and listeners and observers are registered only once.
     */
    private var isFirstVisible=false
    private val goodsModel by lazy {
        ViewModelProviders.of(this, GoodsModel::class.java)
    }

    private val cartModel by lazy {
        ViewModelProviders.of(this, CartModel::class.java)
    }

    private val commonModel by lazy {
        ViewModelProviders.of(this, CommonModel::class.java)
    }

    companion object {
        fun newInstance(): CategoryFragment {
            return CategoryFragment()
        }
    }

    override fun getDelegateClass() = CategoryDelegate::class.java

    override fun onShow() {
        super.onShow()
        if (isFirstVisible){
            return
        }
        isFirstVisible=true
        setRightListClickListener()
        setRefreshListener()
        setCartListener()
        setSearchListener()
        // Observers are registered here, before query and queryCartNum send their requests.
        observeCategoryLiveData()
        observeBannerLiveData()
        observeCart()
        query()
        queryCartNum()

    }

    private fun setRefreshListener() {
        viewDelegate.viewBinding.smartRefreshLayout.setOnRefreshListener {
            query()
        }
    }

    private fun observeBannerLiveData() {
        observe(commonModel.bannerListLiveData) {
            if (it.isSuccess) {
                viewDelegate.setTitleBannerList(it.data)
                viewDelegate.setTitleBannerVisible(bannerList = it.data)
            }
        }
    }

    private fun observeCart() {
        observe(CartNumberLiveData) {
            viewDelegate.setCartNum(it)
        }
    }

    private fun observeCategoryLiveData() {
        observe(goodsModel.categoryLiveData) {
            // The refresh indicator is finished on every result, success or failure, so it never
            // stays spinning after a failed request.
            viewDelegate.viewBinding.smartRefreshLayout.finishRefresh(it.isSuccess)
            // A failed request, null data or an empty list all end in showLoadEmpty.
            if (it.isSuccess && !it.data.isNullOrEmpty()) {
                viewDelegate.setCategoryList(it.data)
            } else {
                viewDelegate.showLoadEmpty()
            }

        }
    }

    /**
     * Called on first show and again on every pull-to-refresh; the category result is what ends
     * the refresh in observeCategoryLiveData.
     */
    private fun query() {
        //获取商品标题Banner
        commonModel.bannerList(BannerLocationEnum.Category)
        //获取商品分类
        goodsModel.categoryTree(CategoryTypeEnum.Mall)
    }

    private fun queryCartNum() {
        // When nobody is logged in, no count request is sent and the badge shows only what
        // CartNumberLiveData otherwise holds.
        if (AppConstants.isLoggedIn()) {
            cartModel.cartNum(CategoryTypeEnum.Mall)
        }
    }

    private fun setCartListener() {
        viewDelegate.setOnClickListener({
            // The cart opens only when startActivityByLoggedIn returns true.
            if (ActivityNotifyUtils.startActivityByLoggedIn(requireActivity())) {
                CartActivity.start(requireActivity(), CategoryTypeEnum.Mall)
            }
        }, R.id.ivCart)
    }

    private fun setRightListClickListener() {
        viewDelegate.rightCategoryAdapter.setOnChildClickListener { groupedAdapter: GroupedRecyclerViewAdapter?, holder: BaseViewHolder?, groupPosition: Int, childPosition: Int ->
            viewDelegate.rightCategoryAdapter.categoryList?.get(groupPosition)?.childList?.get(childPosition)?.let {
                GoodsActivity.startByCategoryId(requireActivity(), microCategoryId = it.id,
                        type = CategoryTypeEnum.Mall)
            }
        }
    }

    private fun setSearchListener() {
        viewDelegate.setOnClickListener({
            GoodsActivity.startByCategoryType(requireActivity(), CategoryTypeEnum.Mall)
        }, R.id.llSearch)
    }
}
