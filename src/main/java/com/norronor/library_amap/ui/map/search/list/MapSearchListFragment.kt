/*
 * Shows place search results for a keyword in a list and reports the row the user picks.
 * searchByAction runs a paged PoiSearch around the delegate's current position in the current
 * city. searchByInputTips first asks for input tips and falls back to that same search when no tip
 * has coordinates. Both paths fill the shared mList and push it into the delegate's poiAdapter.
 * onCreate must run before any search, because doSearchQuery casts the listener that onCreate
 * creates. A tap on a row saves the item through the delegate, then calls checkListener.
 */
package com.norronor.library_amap.ui.map.search.list

import android.view.View

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.norronor.app.base.framework.BaseFragment
import com.norronor.library_amap.common.Constants

import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class MapSearchListFragment : BaseFragment<MapSearchListDelegate>(), Inputtips.InputtipsListener {

    //各种POI搜索相关
    private val mList = mutableListOf<PoiItem>()

    //获取POI监听类
    private var onPoiSearchListener: OnPoiSearchListener? = null

    //POI查询对象
    private var mQuery: PoiSearch.Query? = null

    //POI搜索
    private var mPoiSearch: PoiSearch? = null

    //当前搜索页码
    private var searchNowPageNum = 0

    //当前搜索总页码
    private var searchAllPageNum = 0

    /**
     * Last keyword given to searchByAction or searchByInputTips; the tip query and its fallback
     * search both read it.
     */
    private var keyword: String? = null

    /**
     * Called with the tapped item after it has been saved; when null, taps only save.
     */
    private var checkListener: ((item: PoiItem) -> Unit)? = null

    inner class OnPoiSearchListener : PoiSearch.OnPoiSearchListener {

        /**
         * Set by doSearchQuery before each request: true clears mList when the next matching
         * result arrives, false appends that page.
         */
        private var isRefresh = false

        override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {

            viewDelegate.hideProgress()

            // Any other code leaves the list as it was, with the progress view already hidden.
            if (rCode == 1000) {
                if (poiResult?.query != null) {
                    // The total page count is kept even when the query does not match, and it
                    // bounds later page requests in doSearchQuery.
                    searchAllPageNum = poiResult.pageCount

                    // Only a result whose query equals the latest mQuery is shown, so a reply for
                    // a replaced query does not change the list.
                    if (poiResult.query == mQuery) {

                        if (isRefresh) {
                            mList.clear()
                        }
                        mList.addAll(poiResult.pois)

                        viewDelegate.poiAdapter.setDataSource(mList)
                        viewDelegate.poiAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        override fun onPoiItemSearched(poiItem: PoiItem, rCode: Int) {

        }

        fun setRefresh(refresh: Boolean) {
            isRefresh = refresh
        }

    }

    override fun onCreate() {
        super.onCreate()

        // Created here so that doSearchQuery can register it and set its refresh flag; a search
        // before onCreate fails at that cast.
        onPoiSearchListener = OnPoiSearchListener()

        setListListener()
    }

    override fun getDelegateClass(): Class<MapSearchListDelegate>? {
        return MapSearchListDelegate::class.java
    }

    private fun doSearchQuery(
        isRefresh: Boolean,
        key: String?,
        city: String? = null,
        pt: LatLonPoint? = null
    ) {

        mQuery = PoiSearch.Query(key, "", city)
        mQuery?.let {
            it.requireSubPois(true)
            it.pageSize = 100// 设置每页最多返回多少条poiitem
        }

        // Pages start at 0, and a refresh starts over; otherwise the next page is requested. With
        // pageCount 3 from the last result, pages 1 to 3 are requested in turn, and a fourth call
        // returns without searching because 4 > 3. On the very first refresh the total is still 0,
        // and since 0 > 0 is false, page 0 runs.
        if (isRefresh) searchNowPageNum = 0 else searchNowPageNum++

        if (searchNowPageNum > searchAllPageNum) return
        mQuery?.pageNum = searchNowPageNum

        mPoiSearch = PoiSearch(requireActivity(), mQuery)
        mPoiSearch?.setOnPoiSearchListener(onPoiSearchListener)

        (onPoiSearchListener as OnPoiSearchListener).setRefresh(isRefresh)

        // Without a point, only the keyword and the city limit the search.
        if (pt != null) mPoiSearch?.bound =
            PoiSearch.SearchBound(pt, 30 * 1000, true)//设置搜索区域为以lp点为圆心，其周围30公里范围

        mPoiSearch?.searchPOIAsyn()//异步搜索
    }

    private fun inputTipsQuery() {
        // Tips are asked for in the current city near the delegate's current position; the reply
        // arrives in onGetInputtips.
        val mInputquery = InputtipsQuery(keyword, Constants.curLocationCity)
        mInputquery.location = viewDelegate.curLatLng
        val mInputtips = Inputtips(activity, mInputquery)
        mInputtips.setInputtipsListener(this)
        mInputtips.requestInputtipsAsyn()
    }

    /**
     *使用输入提示
     * */
    override fun onGetInputtips(tipList: List<Tip>, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {

            // The list is emptied before filtering, so the fallback path also starts from no rows.
            mList.clear()

            val list = mutableListOf<PoiItem>()
            // Tips without a point are dropped, so only tips with coordinates become rows.
            tipList.filter {
                it.point != null
            }.mapTo(list) {
                PoiItem(it.district, it.point, it.name, it.address).apply {
                    setCityName(it.name)
                    setProvinceName(it.district)
                }
            }

            //如果推荐列表为空，换成直接搜索
            if (!list.isNullOrEmpty()) {
                mList.addAll(list)
                viewDelegate.poiAdapter.setDataSource(mList)
                viewDelegate.poiAdapter.notifyDataSetChanged()
            } else {
                // Falls back to a refreshed search for the same keyword; its result arrives in
                // OnPoiSearchListener.
                doSearchQuery(true, keyword, Constants.curLocationCity, viewDelegate.curLatLng)

            }
        }
    }

    /**
     *开始搜索
     * */
    fun searchByAction(key: String) {
        keyword = key
        doSearchQuery(true, keyword, Constants.curLocationCity, viewDelegate.curLatLng)
    }

    /**
     *使用输入提示
     * */
    fun searchByInputTips(key: String) {
        keyword = key
        inputTipsQuery()
    }

    /**
     *recyclerview Listener
     * */
    private fun setListListener() {
        viewDelegate.viewBinding.rvPoiList.addOnItemTouchListener(object :
                SimpleRecyclerClickListener() {
                override fun onItemClick(itemView: View?, position: Int) {
                    super.onItemClick(itemView, position)
                    // The position indexes the adapter's items; the item is saved before
                    // checkListener receives it.
                    viewDelegate.poiAdapter.getItem(position).apply {
                        viewDelegate.savePoi(this)
                        checkListener?.invoke(this)
                    }
                }
            })
    }

    fun getCheckListener(): ((item: PoiItem) -> Unit)? {
        return checkListener
    }

    fun setCheckListener(checkListener: ((item: PoiItem) -> Unit)?) {
        this.checkListener = checkListener
    }

    companion object {
        fun newInstance(): MapSearchListFragment {
            return MapSearchListFragment()
        }
    }
}
