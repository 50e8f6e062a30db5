/*
 * Shows a paged list of travel notes and loads each page through TravelModel. The page wrapper's
 * loader passes the fragment's type code, user id, search key, group id and current location to
 * travelPageList. Results come back through travelListLiveData and are routed to the delegate in a
 * way that depends on the host activity. Loading does not start in onCreate: the first query waits
 * for the first onShow, and later queries come from search or from app-wide change events. Tapping
 * an item opens the detail screen for that note.
 */
package com.norronor.app.ui.home.notes

import android.os.Bundle
import android.view.View

import com.xiangshuai.am.R
import com.norronor.app.api.responses.TravelListResponse
import com.norronor.app.base.api.PageResponse
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.common.Constants
import com.norronor.app.model.TravelModel
import com.norronor.app.model.enums.NoteTypeEnum
import com.norronor.app.model.observable.ApplyBlackLiveData
import com.norronor.app.model.observable.LoggedInLiveData
import com.norronor.app.model.observable.LoginOutLiveData
import com.norronor.app.model.observable.ReportLiveData
import com.norronor.app.model.observable.TravelDeleteLiveData
import com.norronor.app.model.observable.TravelPraiseSwitchLiveData
import com.norronor.app.model.observable.TravelPublishSuccessLiveData
import com.norronor.app.ui.home.search.HomeSearchActivity
import com.norronor.app.ui.note.publish.essay.detail.ShortTextDetailActivity
import com.norronor.app.ui.user.page.PersonPageActivity
import com.norronor.app.ui.user.page.PersonPageDelegate

import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.page.PageWrapper
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

/**
 * [我的][首页][游记]公用页面
 */
class HomeNotesFragment : BaseFragment<HomeNotesDelegate>() {

    private val travelModel: TravelModel by lazy { ViewModelProviders.of(this, TravelModel::class.java) }

    /**
     * If the "type" argument is missing, casting null to the non-null enum throws. The fragment
     * therefore has to be built with newInstance or with an equivalent Bundle.
     */
    private val type: NoteTypeEnum by lazy { arguments?.getSerializable("type") as NoteTypeEnum }

    private val userId: String? by lazy { arguments?.getString("userId") }

    /**
     * Flipped on the first onShow so that the initial query runs only once, when the fragment
     * first becomes visible.
     */
    private var isFirstVisible: Boolean = false

    /**
     * Created on first use. The loader lambda reads searchKey and groupId on every call, so values
     * set before a reload are sent with that request.
     */
    private val pageWrapper: PageWrapper<TravelListResponse> by lazy {
        viewDelegate.createPage(
            viewDelegate.homeNotesAdapter,
            viewDelegate.viewBinding.refreshLayout,
            { pageNum, pageSize ->
                travelModel.travelPageList(
                    listType = type.code,
                    searchKey = searchKey,
                    groupId = groupId,
                    longitude = Constants.curLocationLongitude,
                    latitude = Constants.curLocationLatitude,
                    city = Constants.curLocationCity,
                    pageNum = pageNum,
                    pageSize = pageSize,
                    userId = userId
                )
            },
            false
        )
    }

    /**
     * Read by every page request; assigning it does not trigger a reload by itself.
     */
    var groupId:String? = null

    companion object {
        /**
         * A null userId is stored as-is and passed unchanged to each list request.
         */
        fun newInstance(type: NoteTypeEnum, userId: String? = null): HomeNotesFragment {
            return HomeNotesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("type", type)
                    putString("userId", userId)
                }
            }
        }
    }

    private var searchKey: String? = null

    override fun getDelegateClass(): Class<HomeNotesDelegate> = HomeNotesDelegate::class.java

    override fun onCreate() {
        super.onCreate()

        // The observers are registered here, before the first onShow runs realQuery, so the first
        // list response already has a listener.
        setListListener()

        observeTravelListLiveData()
        observeTravelPraiseSwitchLiveData()
        observeTravelListChangeLiveData()
    }

    override fun onShow() {
        super.onShow()

        if (!isFirstVisible) {
            isFirstVisible = true
            realQuery()
        }
    }

    private fun observeTravelListChangeLiveData() {
        // Publish, delete, logout and login events carry a flag, and only a true value reloads the
        // list. Report and block events always reload.
        observe(TravelPublishSuccessLiveData) { isReport -> refreshIfNeeded(isReport) }
        observe(TravelDeleteLiveData) { isReport -> refreshIfNeeded(isReport) }
        observe(ReportLiveData) { refreshIfNeeded(true) }
        observe(ApplyBlackLiveData) { refreshIfNeeded(true) }
        observe(LoginOutLiveData) { isReport -> refreshIfNeeded(isReport) }
        observe(LoggedInLiveData) { isReport -> refreshIfNeeded(isReport) }
    }

    private fun refreshIfNeeded(isReport: Boolean) {
        if (isReport) {
            // Uses the same loadPage(true) call that realQuery uses, so the list starts a fresh
            // query.
            pageWrapper.loadPage(true)
        }
    }

    private fun observeTravelListLiveData() {
        observe(travelModel.travelListLiveData) {
            if (it.isSuccess) {
                // The result is cast without a type check to the page type that the delegate
                // expects; a null result is passed on as null.
                setPageSuccessAndTotalCount(it.data as PageResponse<TravelListResponse>?)
            } else {
                viewDelegate.onPageFail(it.msg)
            }
        }
    }

    private fun observeTravelPraiseSwitchLiveData() {
        observe(TravelPraiseSwitchLiveData) { travelPraiseSwitch ->
            viewDelegate.setPraiseSwitchState(travelPraiseSwitch)
        }
    }

    private fun realQuery() {
        // When hosted by PersonPageActivity, no loading view is shown before the query.
        if (activity !is PersonPageActivity) {
            viewDelegate.showLoadView()
        }

        pageWrapper.loadPage(true)
    }

    /**
     * Runs a new query even when the key is unchanged; passing null clears any previous key.
     */
    fun search(searchKey: String? = null) {
        this.searchKey = searchKey
        realQuery()
    }

    private fun setListListener() {
        viewDelegate.viewBinding.recyclerView.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View, pos: Int) {
                super.onItemClick(view, pos)
                val travel = viewDelegate.homeNotesAdapter.getItem(pos)
                // The tapped position is used to look up the adapter item, and its id is what
                // opens ShortTextDetailActivity.
                ShortTextDetailActivity.start(requireActivity(), travel.id)
            }
        })
    }

    private fun setPageSuccessAndTotalCount(data: PageResponse<TravelListResponse>?) {
        // The search host gets its own empty-list text. The person page host also gets the Travel
        // tab count, which is 0 when the data is null.
        when (activity) {
            is HomeSearchActivity -> {
                viewDelegate.onPageSuccess(data, getString(R.string.common_search_empty))

            }
            is PersonPageActivity -> {
                viewDelegate.onPageSuccess(data)
                (activity as PersonPageActivity).setTabTopTotalCount(PersonPageDelegate.TabTypeItem.Travel, data?.total ?: 0)
            }
            else -> {
                viewDelegate.onPageSuccess(data)
            }
        }

    }

}
