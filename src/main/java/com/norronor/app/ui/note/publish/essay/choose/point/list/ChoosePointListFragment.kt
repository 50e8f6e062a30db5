/*
 * Shows places that match a keyword and reports the one the user taps. Two asynchronous searches
 * fill the same list, mList. searchByInputTips asks the AMap input-tips service and falls back to
 * a keyword POI search when no tip has coordinates. searchByAction goes straight to that POI
 * search. Each callback refreshes or extends mList and hands it to the delegate's adapter. A tap
 * saves the item through the delegate and then passes it to checkListener.
 */
package com.norronor.app.ui.note.publish.essay.choose.point.list

import android.view.View
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.norronor.amap.R
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.common.Constants
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class ChoosePointListFragment: BaseFragment<ChoosePointListDelegate >(),Inputtips.InputtipsListener{
    companion object {
        fun newInstance(): ChoosePointListFragment {
            return ChoosePointListFragment()
        }
    }

    /**
     * Set by the host to receive the tapped place; when it is null, a tap only saves the place.
     */
    var checkListener: ((PoiItem) -> Unit)? = null

    private var mPoiSearch: PoiSearch? = null
    /**
     * 搜索
     */
    private var mQuery: PoiSearch.Query? = null
    private var onPoiSearchListener: OnPoiSearchListener? = null
    /**
     * This list is handed to the adapter as its data source, and both search callbacks change it
     * in place before notifying.
     */
    private var mList = mutableListOf<PoiItem>()
    private var keyword: String? = null
    /**
     * Page indexes start at 0. searchAllPageNum is 0 until the first successful result, so before
     * that only page 0 can be requested.
     */
    private var searchNowPageNum: Int = 0//当前搜索页码
    private var searchAllPageNum: Int = 0//搜索到的所有页码

    override fun getDelegateClass(): Class<ChoosePointListDelegate>
        = ChoosePointListDelegate::class.java

    override fun onCreate() {
        super.onCreate()
        onPoiSearchListener = OnPoiSearchListener()
        setListListener()
    }

    /**
     * 开始进行poi搜索
     */
    private fun doSearchQuery(isRefresh: Boolean, keyword: String?, city: String? = null, latLonPoint: LatLonPoint? = null) {
        viewDelegate.showProgress(this.getString(R.string.map_location_search_tips))
        // A new Query is built on every call. onPoiSearched shows results only when result.query
        // equals the current mQuery.
        mQuery = PoiSearch.Query(keyword, "", city)
        mQuery?.requireSubPois(true)
        // 设置每页最多返回多少条poiitem
        mQuery?.pageSize =  50
        // Example: with searchAllPageNum 0, a load-more call moves to page 1 and returns at the
        // next check without searching.
        searchNowPageNum = if (isRefresh) 0 else searchNowPageNum+1

        if (searchNowPageNum>searchAllPageNum)return  // 请求下一页 当前页码大于比总数

        mQuery?.pageNum = searchNowPageNum

        mPoiSearch = PoiSearch(requireActivity(), mQuery)
        mPoiSearch?.setOnPoiSearchListener(onPoiSearchListener)

        (onPoiSearchListener as OnPoiSearchListener).isRefresh = isRefresh

        // The search area is a circle of 50000 metres around the point. With no location, the
        // search uses only the keyword and city.
        if (latLonPoint != null) mPoiSearch?.bound = PoiSearch.SearchBound(latLonPoint, 50000, true)//设置周边搜索的中心点以及区域 50公里

        mPoiSearch?.searchPOIAsyn()//异步搜索
    }

    /**
     * 执行input tip 搜索
     */
    private fun inputTipsQuery(){
        // The query uses the stored keyword, so searchByInputTips must set it first. The fallback
        // search in onGetInputtips reuses the same keyword.
        val queryInput = InputtipsQuery(this.keyword,Constants.curLocationCity)
        queryInput.location = viewDelegate.curLatLng
        val preView = Inputtips(this.getActivity(), queryInput)
        preView.setInputtipsListener(this)
        preView.requestInputtipsAsyn()
    }

    /**
     * list item click listener
     */
    private fun setListListener(){
        viewDelegate.viewBinding.rvPoiList.addOnItemTouchListener(object : SimpleRecyclerClickListener(){
            override fun onItemClick(view: View?, position: Int) {
                super.onItemClick(view, position)
                // The position indexes the adapter's data source, which is mList after either
                // callback has run.
                viewDelegate.poiAdapter.getItem(position).apply {
                    viewDelegate.savePoi(this)
                    checkListener?.invoke(this)
                }
            }
        })
    }

    /**
     * poi 结果监听
     */
    private inner class OnPoiSearchListener: PoiSearch.OnPoiSearchListener {
        var isRefresh = false
        /**
         * 返回搜索到的所有的列表
         */
        override fun onPoiSearched(result: PoiResult?, rCode: Int) {
            viewDelegate.hideProgress()
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result?.query != null) {
                    // The page count is taken before the query check, so a result for an older
                    // query still updates it.
                    searchAllPageNum = result.pageCount
                    if (result.query == mQuery) {
                        // A refresh replaces the list; a later page is appended to it.
                        if (isRefresh) mList.clear()
                        mList.addAll(result.pois)
                        viewDelegate.poiAdapter.setDataSource(mList)
                        viewDelegate.poiAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        /**
         * 点击返回单个PoiItem的详情信息
         */
        override fun onPoiItemSearched(poiItem: PoiItem, rCode: Int) {

        }
    }

    /**
     * 取得关键字的联想词语列表，主要是进行一些动态数据的加载
     * @param tipList
     * @param rCode
     */
    override fun onGetInputtips(tipList: List<Tip>, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            mList.clear()
            // Tips without a point are dropped. For the rest, district becomes the id and
            // provinceName, name becomes the title and cityName, and address becomes the snippet.
            // These are the fields savePoi stores.
            tipList.filter { it.point != null }
                    .map {
                        PoiItem(it.district, it.point, it.name, it.address).apply {
                            cityName = it.name
                            provinceName = it.district
                        }
                    }
                    .apply {
                        if (isNotEmpty()) {
                            mList.addAll(this)
                            viewDelegate.poiAdapter.setDataSource(mList)
                            viewDelegate.poiAdapter.notifyDataSetChanged()
                        } else {
                            // When no tip has coordinates, the search falls back to a fresh POI
                            // search around the current location.
                            doSearchQuery(true,keyword,Constants.curLocationCity,viewDelegate.curLatLng)
                        }
                    }
        }
    }

    fun searchByAction(key: String?){
        // The keyword is kept so that later page loads and fallback searches can reuse it.
        keyword = key
        doSearchQuery(true,key,Constants.curLocationCity,viewDelegate.curLatLng)
    }

    fun searchByInputTips(key: String?){
        keyword = key
        inputTipsQuery()
    }

}
