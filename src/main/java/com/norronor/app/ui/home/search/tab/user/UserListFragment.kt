/*
 * Hosts user search results: a search or a report or block event reloads a paged list through
 * HomeModel, and row taps either open a person page or toggle following through PersonCenterModel.
 * Each follow request queues its user id, so each result updates the row holding that id rather
 * than the row at a tapped position. onCreate attaches all observers and listeners before the
 * first load.
 */
package com.norronor.app.ui.home.search.tab.user

import android.view.View
import com.xiangshuai.am.R
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.model.HomeModel
import com.norronor.app.model.PersonCenterModel
import com.norronor.app.model.observable.ApplyBlackLiveData
import com.norronor.app.model.observable.ReportLiveData
import com.norronor.app.ui.user.page.PersonPageActivity
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class UserListFragment : BaseFragment<UserListDelegate>() {

    private val homeModel by lazy {
        ViewModelProviders.of(this, HomeModel::class.java)
    }

    private val personCenterModel by lazy {
        ViewModelProviders.of(this, PersonCenterModel::class.java)
    }

    // 页面逻辑封装类
    private val pageWrapper by lazy {
        // The loader lambda reads searchKey each time it runs, so changing the field and reloading
        // queries the new key without rebuilding the wrapper.
        viewDelegate.createPage(
            viewDelegate.userListAdapter,
            viewDelegate.viewBinding.smartRefreshLayout,
            { pageIndex, pageSize ->
                homeModel.customerList(searchKey, pageIndex, pageSize)
            },
            false
        )
    }

    var curPosition: Int = 0
    // User ids of follow requests awaiting a response, in the order they were sent.
    private val pendingFollowIds = mutableListOf<String?>()

    var searchKey: String? = null

    override fun getDelegateClass(): Class<UserListDelegate> = UserListDelegate::class.java

    override fun onCreate() {
        super.onCreate()
        observeListLiveData()
        observeFollowSwitch()
        observeReportAndBlackLiveData()
        setListListener()
        setListeners()
        query()
    }

    /**
     * 搜索
     */
    fun search(searchKey: String?) {
        // Set before query because the page loader reads this field when it runs.
        this.searchKey = searchKey
        query()
    }

    private fun observeListLiveData() {
        observe(homeModel.customersLiveData) {
            if (it.isSuccess) {
                viewDelegate.onPageSuccess(
                    it.data, getString(R.string.common_search_empty)
                )
            } else {
                viewDelegate.onPageFail(it.msg)
            }
        }
    }

    private fun observeFollowSwitch() {
        observe(personCenterModel.followSwitchLiveData) {
            // Results are taken to arrive in the order the requests were sent, so each emission,
            // failures included, takes the oldest pending id; an empty queue yields null.
            val userId = if (pendingFollowIds.isEmpty()) null else pendingFollowIds.removeAt(0)
            if (it.isSuccess) {
                val newFollowState = it.data
                // The row is looked up by the user id sent with the request, so another tap or a
                // reload before this result arrived does not update a different row.
                val adapter = viewDelegate.userListAdapter
                // Linear scan by id: with ids [a, b, c] and userId b, position is 1; with no match
                // the list is left unchanged.
                val position = (0 until adapter.itemCount).firstOrNull { i -> adapter.getItem(i).id == userId }
                if (newFollowState != null && position != null) {
                    adapter.getItem(position).followState = newFollowState
                    adapter.notifyItemChanged(position)
                }

            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun observeReportAndBlackLiveData() {
        // Any report or block event reloads the list with the current searchKey.
        observe(ReportLiveData) {
            query()
        }

        observe(ApplyBlackLiveData) {
            query()
        }
    }

    private fun query() {
        viewDelegate.showLoadView()
        pageWrapper.loadPage(true)
    }

    private fun setListListener() {
        viewDelegate.viewBinding.rv.addOnItemTouchListener(object :
            SimpleRecyclerClickListener() {
            override fun onItemChildClick(view: View?, position: Int) {
                super.onItemChildClick(view, position)
                curPosition = position
                if (view?.id == R.id.llAttention) {
                    var item = viewDelegate.userListAdapter.getItem(position)
                    // The id is queued before the request is sent so the follow observer can match
                    // the response to this user's row.
                    pendingFollowIds.add(item.id)
                    followSwitch(item.id)
                }
            }

            override fun onItemClick(view: View?, position: Int) {
                super.onItemClick(view, position)
                val item = viewDelegate.userListAdapter.getItem(position)
                PersonPageActivity.start(requireActivity(), item.id)
            }
        })
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener({
            // 记录已关闭提示
            LocalStorage.putBoolean("key_auth_user_tip", true)
            // Stores the closed flag that initWidget reads on later visits, then hides the tips
            // row now, since setTipsVisible(true) hides it.
            viewDelegate.setTipsVisible(true)
        }, R.id.ivClose)
    }

    // 关注切换
    private fun followSwitch(fansUserId: String?) {
        // fansUserId must be non-null; !! throws NullPointerException on null.
        personCenterModel.followSwitch(fansUserId!!)
    }

    companion object {

        fun newInstance(): UserListFragment {
            return UserListFragment()
        }
    }
}
