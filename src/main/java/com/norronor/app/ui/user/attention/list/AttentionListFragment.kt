/*
 * Shows a paged list of either followed users or followers, chosen by the AttentionStateEnum
 * passed to newInstance. onCreate registers the observers and the click listener, then calls
 * query, which shows the loading view and loads page one through pageWrapper. The page callback
 * requests data from PersonCenterModel, and results arrive on followingListLiveData, where
 * distances are filled in before the page goes to the delegate. Tapping a row's follow area queues
 * that row's customer id and sends a follow switch. Each response on followSwitchLiveData takes
 * the oldest queued id and updates that row, while report and block events reload the list from
 * page one.
 */
package com.norronor.app.ui.user.attention.list

import android.os.Bundle
import android.view.View
import com.xiangshuai.am.R
import com.norronor.app.api.responses.AttentionResponse
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.common.Constants
import com.norronor.app.model.PersonCenterModel
import com.norronor.app.model.enums.AttentionStateEnum
import com.norronor.app.model.enums.FollowStateEnum
import com.norronor.app.model.observable.ApplyBlackLiveData
import com.norronor.app.model.observable.ReportLiveData
import com.norronor.app.ui.user.page.PersonPageActivity
import com.norronor.library_amap.utils.map.AMapUtils
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.page.PageWrapper
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

/**
 * 关注和粉丝列表
 */
class AttentionListFragment: BaseFragment<AttentionListDelegate>() {

    private var curPosition: Int = 0
    // Customer ids of follow requests awaiting a response, in the order they were sent.
    private val pendingFollowIds = mutableListOf<String>()
    private val personCenterModel: PersonCenterModel by lazy { ViewModelProviders.of(this, PersonCenterModel::class.java) }

    /**
     * Read once from the arguments, and the cast is non-nullable, so a missing "state" argument
     * throws on first use.
     */
    private val state by lazy { arguments?.getSerializable("state") as AttentionStateEnum }

    private val pageWrapper: PageWrapper<AttentionResponse> by lazy { viewDelegate.createPage(viewDelegate.attentionListAdapter, viewDelegate.viewBinding.refreshLayout, { page, pageSize ->
        val lastCustomerId = if (page == 1) "" else viewDelegate.attentionListAdapter.lastItem?.customerId
        when(state){
            AttentionStateEnum.MyConcern->{
                personCenterModel.myFollowing(null, lastCustomerId, 0.0,0.0,null)
            }
            AttentionStateEnum.FollowMe->{
                personCenterModel.followingMe(lastCustomerId, 0.0, 0.0)
            }
        }
    },false ) }

    override fun getDelegateClass(): Class<AttentionListDelegate> {
        return AttentionListDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()

        // Observers are set up before query() so they are in place before the first load is
        // requested.
        observeListLiveData()
        observeFollowSwitch()
        observeReportAndBlackLiveData()

        setListListener()

        query()
    }

    private fun observeListLiveData(){
        observe(personCenterModel.followingListLiveData){

            if (it.isSuccess) {
                it.data?.records?.forEach { item ->
                    if(Constants.curLocationLatitude != 0.0 && Constants.curLocationLongitude != 0.0) {
                        if(item.latitude != 0.0 && item.longitude != 0.0 && Constants.curLocationLatitude != null && Constants.curLocationLongitude != null) {
                            // The null checks on the line above are what make the !! assertions
                            // hold.
                            item.distance = AMapUtils.calculateLineDistance(Constants.curLocationLatitude!!, Constants.curLocationLongitude!!, item.latitude, item.longitude)
                        }
                    }
                }

                viewDelegate.onPageSuccess(it.data)
            } else {
                viewDelegate.onPageFail(it.msg)
            }
        }
    }

    /**
     * 关注/取消关注响应
     */
    private fun observeFollowSwitch(){
        observe(personCenterModel.followSwitchLiveData){
            // Responses are matched to requests in FIFO order: tapping A then B queues [A, B], so
            // the first response updates A and the second updates B. A failed response still
            // removes its id, which keeps later responses aligned, and an empty queue yields null
            // so no row changes.
            val customerId = if (pendingFollowIds.isEmpty()) null else pendingFollowIds.removeAt(0)
            if (it.isSuccess) {
                // The row is looked up by the customer id sent with the request, so a reload or
                // reorder before the response arrives does not update a different row.
                val adapter = viewDelegate.attentionListAdapter
                // A linear scan for the first row with that id; if a reload removed the row,
                // nothing is updated.
                val position = (0 until adapter.itemCount).firstOrNull { i -> customerId != null && adapter.getItem(i).customerId == customerId }
                if (position != null) {
                    val attentionResponse = adapter.getItem(position)
                    // The response data is the new follow state, which FollowStateEnum maps to the
                    // row's followed flag.
                    attentionResponse.followed = FollowStateEnum.isFollowedByState(it.data)
                    adapter.notifyItemChanged(position)
                }

            } else {
                viewDelegate.showToast( it.msg)
            }
        }
    }

    /**
     * 观察举报、拉黑操作
     */
    private fun observeReportAndBlackLiveData(){
        //举报成功
        observe(ReportLiveData) {
            // Any emission reloads the whole list from page one and shows the loading view again.
            query()
        }

        //拉黑成功
        observe(ApplyBlackLiveData) {
            query()
        }
    }

    /**
     * 查询
     */
    private fun query(){
        viewDelegate.showLoadView()
        pageWrapper.loadPage(true)
    }

    /**
     * 关注/取消关注
     */
    private fun followSwitch(customerId: String?){
        // Precondition: customerId must be non-null, or !! throws here.
        personCenterModel.followSwitch(customerId!!)
    }

    /**
     * 列表点击监听
     */
    private fun setListListener() {
        viewDelegate.viewBinding.rv.addOnItemTouchListener(object : SimpleRecyclerClickListener() {

            override fun onItemChildClick(view: View?, position: Int) {
                super.onItemChildClick(view, position)
                when (view?.id) {
                    R.id.llAttention -> {
                        // Last tapped follow row.
                        curPosition = position
                        val attentionResponse = viewDelegate.attentionListAdapter.getItem(position)
                        // The id is queued before the request is sent so that the matching
                        // response can find its row; a null id is not queued.
                        attentionResponse.customerId?.let { id -> pendingFollowIds.add(id) }
                        followSwitch(attentionResponse.customerId)
                    }
                }
            }

            override fun onItemClick(view: View?, position: Int) {
                super.onItemClick(view, position)
                val attentionResponse = viewDelegate.attentionListAdapter.getItem(position)
                // Opens the person page for the tapped row's customer id.
                PersonPageActivity.start(requireActivity(), attentionResponse.customerId)
            }
        })
    }

    companion object {

        /**
         * Stores the state under the "state" key that the lazy state property reads, so the
         * fragment has to be created through this method.
         */
        fun newInstance(state: AttentionStateEnum): AttentionListFragment {
            val fragment = AttentionListFragment()
            val bundle = Bundle()
            bundle.putSerializable("state", state)
            fragment.arguments = bundle
            return fragment
        }
    }
}
