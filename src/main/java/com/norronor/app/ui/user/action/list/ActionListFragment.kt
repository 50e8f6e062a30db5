/*
 * Shows a paged list of actions for one tab and reloads it from the start on creation, on search,
 * on sign-up events and, for the nearby tab only, on location updates. Page requests go through
 * pageWrapper to ActionModel.list with the current searchKey and tab. Results come back on
 * actionListLiveData and are handed to the delegate as a success or a failure. Inside
 * PersonPageActivity, pull-to-refresh is off, no loading view is shown, and the total is pushed to
 * the host's tab.
 */
package com.norronor.app.ui.user.action.list

import android.os.Bundle
import android.view.View
import com.xiangshuai.am.R
import com.norronor.app.api.responses.ActionItemResponse
import com.norronor.app.base.api.PageResponse
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.model.ActionModel
import com.norronor.app.model.enums.ActionTabEnum
import com.norronor.app.model.observable.ActionSignUpLiveData
import com.norronor.app.model.observable.LocationLiveData
import com.norronor.app.ui.home.search.HomeSearchActivity
import com.norronor.app.ui.user.action.detail.ActionDetailActivity
import com.norronor.app.ui.user.page.PersonPageActivity
import com.norronor.app.ui.user.page.PersonPageDelegate
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.page.PageWrapper
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class ActionListFragment : BaseFragment<ActionListDelegate>() {

    companion object {
        /**
         * Passing no tab stores null under "state", so state reads back null and the list is
         * queried with a null tab.
         */
        fun newInstance(ate: ActionTabEnum? = null): ActionListFragment {
            return ActionListFragment().apply {
                arguments = Bundle().apply { putSerializable("state", ate) }
            }
        }
    }

    var searchKey: String? = null

    /**
     * Resolved once and then cached; it is null when there are no arguments.
     */
    private val state: ActionTabEnum? by lazy {
        arguments?.getSerializable("state") as ActionTabEnum?
    }

    private val actionModel: ActionModel by lazy {
        ViewModelProviders.of(this, ActionModel::class.java)
    }

    private val pageWrapper: PageWrapper<ActionItemResponse> by lazy {
        // searchKey is read at each page request, so after search() later pages also use the new
        // key.
        viewDelegate.createPage(viewDelegate.actionAdapter, viewDelegate.viewBinding.refreshLayout, { page, _ -> // 加载页面

            actionModel.list(searchKey, state, page)

        }, false)
    }

    private fun setRefreshEnable() { // 设置刷新

        // Refresh is enabled in every host except PersonPageActivity.
        viewDelegate.viewBinding.refreshLayout.setEnableRefresh(activity !is PersonPageActivity)

    }

    private fun observeActionSignUpLiveData() { // 活动报名
        observe(ActionSignUpLiveData) {
            query()
        }
    }


    private fun observeListLiveData() { // 活动列表

        observe(actionModel.actionListLiveData) {
            if (it.isSuccess) {
                setPageSuccessAndTotalCount(it.data) // 分页结果
            } else {
                viewDelegate.onPageFail(it.msg)
            }

        }
    }

    private fun observeLocationLiveData() { // 定位

        observe(LocationLiveData) {
            // Only the NearbyAction tab reacts to location changes; the other tabs keep their
            // results.
            if (state == ActionTabEnum.NearbyAction) {
                query()
            }
        }

    }

    private fun query() { // 查询

        if (activity !is PersonPageActivity) {
            viewDelegate.showLoadView()
        }

        pageWrapper.loadPage(true)
    }

    fun search(searchKey: String? = null) { // 搜索
        this.searchKey = searchKey

        query()
    }

    private fun setListListener() {// 列表的监听

        viewDelegate.viewBinding.rv.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View, position: Int) {
                super.onItemClick(view, position)
                val item = viewDelegate.actionAdapter.getItem(position)
                // The touch position is used directly as the adapter index to find the tapped
                // item.
                ActionDetailActivity.start(requireActivity(), item.id)
            }
        })

    }

    private fun setPageSuccessAndTotalCount(data: PageResponse<ActionItemResponse>?) { // 设置成功方法

        val activity = getActivity()

        if (activity is HomeSearchActivity) {

            viewDelegate.onPageSuccess(data, getString(R.string.common_search_empty))
        } else if (activity is PersonPageActivity) { // 处理个人页动作

            viewDelegate.onPageSuccess(data)

            // 设置-参加-总数
            (getActivity() as PersonPageActivity).setTabTopTotalCount(PersonPageDelegate.TabTypeItem.Action, data?.total ?: 0)

        } else {
            viewDelegate.onPageSuccess(data)
        }

    }

    override fun getDelegateClass(): Class<ActionListDelegate>
        = ActionListDelegate::class.java

    override fun onCreate() {
        super.onCreate()

        observeListLiveData() // 活动列表
        observeLocationLiveData() // 定位
        observeActionSignUpLiveData() // 活动报名
        setListListener() // 列表
        setRefreshEnable() // 设置刷新

        // The first load runs only after the observers and the item listener are registered.
        query()
    }

}
