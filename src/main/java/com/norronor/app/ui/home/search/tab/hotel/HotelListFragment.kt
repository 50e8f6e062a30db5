/*
 * Shows the paged hotel tab list. onCreate registers the result observer, adds the touch listener
 * and then requests the first page. For each page, the page wrapper calls
 * PersonCenterModel.followingMe with the previous last row's customerId, and results come back
 * through followingListLiveData. Before a successful page reaches the delegate, each record's
 * distance is filled in from the current location kept in Constants.
 */
package com.norronor.app.ui.home.search.tab.hotel

import android.view.View
import com.xiangshuai.am.R
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.common.Constants
import com.norronor.app.model.PersonCenterModel
import com.norronor.library_amap.utils.map.AMapUtils
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class HotelListFragment : BaseFragment<HotelListDelegate>() {

    companion object {
        fun newInstance() = HotelListFragment()
    }

    /**数据model*/
    private val personCenterModel by lazy {
        // One model per fragment, shared by the page loader and the observer.
        ViewModelProviders.of(this, PersonCenterModel::class.java)
    }

    /**列表分页*/
    private val pageWrapper by lazy {
        // Links the delegate's adapter and refreshLayout to the loader lambda. For example,
        // pageNum 1 sends "" as preId, while pageNum 3 sends the customerId of the row currently
        // last in the adapter.
        viewDelegate.createPage(
            viewDelegate.hotelListAdapter,
            viewDelegate.viewBinding.refreshLayout,
            { pageNum, pageSize ->
                val preId = if (pageNum == 1) {
                    ""
                } else {
                    // lastItem is nullable, so preId is null when the adapter holds no rows.
                    viewDelegate.hotelListAdapter.lastItem?.customerId
                }
                // Both coordinates are passed as 0.0. The page's records are read by the observer
                // on followingListLiveData.
                personCenterModel.followingMe(preId,0.0,0.0)
            },
            false
        )
    }

    var curPosition = 0

    override fun getDelegateClass() = HotelListDelegate::class.java

    override fun onCreate() {
        super.onCreate()
        // The observer is registered before query() starts the first request.
        observeListLiveData()
        setListListener()
        query()
    }

    /**获取列表数据*/
    private fun observeListLiveData() {
        observe(personCenterModel.followingListLiveData) { result ->
            if (result.isSuccess) {
                /*设置距离*/
                result.data?.records?.apply {
                    forEach {
                        // A distance is written only when both the current location and the record
                        // have non-zero coordinates. For example, a record at 0.0, 0.0 keeps its
                        // existing distance.
                        if(Constants.curLocationLatitude!=0.0&&Constants.curLocationLongitude!=0.0){
                            //未设置经纬度，不去计算距离
                            if(it.latitude!=0.0&&it.longitude!=0.0){
                                if(Constants.curLocationLatitude!= null&&Constants.curLocationLongitude!=null){
                                    // Uses the AMap straight-line distance from the current
                                    // position to the record. The !! operators are covered by the
                                    // null check above.
                                    it.distance  = AMapUtils.calculateLineDistance(Constants.curLocationLatitude!!,Constants.curLocationLongitude!!,it.latitude,it.longitude)
                                }
                            }
                        }
                    }
                }

                // The delegate receives the page data together with the common_search_empty text.
                // Failed results send result.msg to onPageFail.
                viewDelegate.onPageSuccess(result.data, getString(R.string.common_search_empty))
            } else {
                viewDelegate.onPageFail(result.msg)
            }
        }
    }

    /**加载*/
    private fun query() {
        viewDelegate.showLoadView()
        // Shows the loading view first, then loads with true for this initial request.
        pageWrapper.loadPage(true)
    }

    /**列表监听*/
    private fun setListListener() {
        viewDelegate.viewBinding.recyclerView.addOnItemTouchListener(object :
            SimpleRecyclerClickListener() {

            override fun onItemChildClick(view: View, position: Int) {
                super.onItemChildClick(view, position)
            }
        })
    }

}
