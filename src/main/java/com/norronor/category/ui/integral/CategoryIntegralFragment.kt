/*
 * Shows the points-mall category page: a category tree loaded for the IntegralMall type, the
 * user's points summary, and links to search, rules and points details. onCreate wires the click
 * handlers and LiveData observers, then fires the first category request, while onResume reloads
 * the person info on every resume. Each model is created lazily on first use and scoped to this
 * fragment. Results flow from goodsModel, authModel and commonModel through their LiveData into
 * the delegate, which owns the views and adapters.
 */
package com.norronor.category.ui.integral

import android.view.View
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.base.model.CommonModel
import com.norronor.app.base.webview.WebViewActivity
import com.norronor.category.R
import com.norronor.category.model.GoodsModel
import com.norronor.category.model.IntegralAuthModel
import com.norronor.category.model.enums.CategoryTypeEnum
import com.norronor.category.ui.goods.GoodsActivity
import com.norronor.category.ui.integral.detail.IntegralActivity
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.widget.ToastHelper

/**
 * 积分商城分类
 */
class CategoryIntegralFragment : BaseFragment<CategoryIntegralDelegate>() {

    private val goodsModel: GoodsModel by lazy {
        ViewModelProviders.of(this, GoodsModel::class.java)
    }
    private val commonModel: CommonModel by lazy {
        ViewModelProviders.of(this, CommonModel::class.java)
    }
    private val authModel: IntegralAuthModel by lazy {
        ViewModelProviders.of(this, IntegralAuthModel::class.java)

    }

    companion object {
        fun newInstance() = CategoryIntegralFragment()
    }

    override fun getDelegateClass(): Class<CategoryIntegralDelegate> {
        return CategoryIntegralDelegate::class.java
    }

    /**
     * Listeners and observers are set up before query() starts the first category load.
     */
    override fun onCreate() {
        super.onCreate()
        setRightListClickListener()
        setRefreshListener()
        setListeners()
        observePersonInfoLiveData()
        observeCategoryLiveData()
        observePropertyLiveData()
        query()
    }

    /**
     * Reloads person info each time the page comes back into view, so the points figure is current
     * after returning from another screen such as IntegralActivity.
     */
    override fun onResume() {
        super.onResume()
        queryPersonCenterInfo()
    }

    private fun setRefreshListener() {
        // Pull-to-refresh reloads only the category tree, not the person info.
        viewDelegate.viewBinding.smartRefreshLayout.setOnRefreshListener {
            query()
        }
    }

    private fun observeCategoryLiveData() {
        observe(goodsModel.categoryLiveData) {
            // Ends the refresh animation with the result's success flag, whether or not any data
            // came back.
            viewDelegate.viewBinding.smartRefreshLayout.finishRefresh(it.isSuccess)
            // A failed request and a successful but null or empty list both end in the empty
            // state.
            if (it.isSuccess && !it.data.isNullOrEmpty()) {
                viewDelegate.setCategoryList(it.data)
            } else {
                viewDelegate.showLoadEmpty()
            }
        }

        // This source is read from the GoodsModel class rather than the goodsModel instance, so
        // lists posted there replace the category list and hide the progress indicator without
        // touching the refresh layout.
        observe(GoodsModel.CategoryLiveData) {
            viewDelegate.hideProgress()
            viewDelegate.setCategoryList(it)
        }
    }

    /**
     * Failed person-info results are ignored and the previous values stay on screen.
     */
    private fun observePersonInfoLiveData() {
        observe(authModel.personInfoLiveData) {
            if (it.isSuccess) {
                viewDelegate.setPersonInfo(it.data)
            }
        }
    }

    /**
     * 积分商城规则
     */
    private fun observePropertyLiveData() {
        // On success the rule text is opened as rich content, with an empty string when data or
        // propertyValue is null; on failure the result's message is shown as a toast.
        observe(commonModel.propertyLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                WebViewActivity.startRichData(
                    requireActivity(),
                    getString(R.string.user_integral_rule),
                    it.data?.propertyValue.orEmpty()
                )
            } else {
                ToastHelper.showToast(requireActivity(), it.msg)
            }
        }
    }

    private fun query() {
        goodsModel.categoryTree(CategoryTypeEnum.IntegralMall)
    }

    private fun queryPersonCenterInfo() {
        authModel.personCenterInfo()
    }

    /**
     * Each handler is bound to a view id inside the delegate's layout.
     */
    private fun setListeners() {
        viewDelegate.setOnClickListener(View.OnClickListener {
            activity?.finish()
        }, R.id.ivBack)

        // Search opens the goods screen filtered to the IntegralMall type, with no category id.
        viewDelegate.setOnClickListener(View.OnClickListener {
            GoodsActivity.startByCategoryType(
                requireActivity(),
                CategoryTypeEnum.IntegralMall
            )
        }, R.id.llSearch)

        viewDelegate.setOnClickListener(View.OnClickListener {
            WebViewActivity.startUrl(
                requireActivity(),
                getString(R.string.user_integral_rule),
                "http://admin.example/jfgz.html"
            )
        }, R.id.tvIntegralRule)

        // Passes the points count currently held by the delegate, which IntegralActivity shows in
        // its header.
        viewDelegate.setOnClickListener(View.OnClickListener {
            IntegralActivity.start(requireActivity(), viewDelegate.getIntegralCount())
        }, R.id.tvIntegralDetail)
    }


    /**
     * Looks up the tapped child through categoryList, then the group, then the group's childList.
     * A null at any step skips navigation.
     */
    private fun setRightListClickListener() {
        viewDelegate.rightCategoryAdapter.setOnChildClickListener(
            GroupedRecyclerViewAdapter.OnChildClickListener { _, _, groupPosition, childPosition ->
                viewDelegate.rightCategoryAdapter.categoryList
                    ?.get(groupPosition)?.childList
                    ?.get(childPosition)?.let {
                        // Opens the goods list for the tapped child category's id, still within
                        // the IntegralMall type.
                        GoodsActivity.startByCategoryId(
                            requireActivity(),
                            it.id,
                            CategoryTypeEnum.IntegralMall
                        )
                    }

            }
        )
    }
}
