/*
 * Fetches home-screen data (the index, customer and travel-star pages, a goods page and the travel
 * team) through a lazily created HomeApi, and exposes each result as read-only LiveData. Each
 * public method hands AppModel's launch one private MutableLiveData plus a block making a single
 * HomeApi call, and the matching public property exposes that same object. The calls do not depend
 * on each other, so they can run in any order, and repeated calls of one method share one
 * LiveData.
 */
package com.norronor.app.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norronor.amap.api.responses.TeamInfoResponse
import com.norronor.app.api.HomeApi
import com.norronor.app.api.responses.CustomerResponse
import com.norronor.app.api.responses.HomeDataResponse
import com.norronor.app.base.api.ApiPathUtils
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.api.PageResponse
import com.norronor.app.base.framework.InfoResult
import com.norronor.app.common.Constants
import com.norronor.category.api.responses.Goods
import com.norronor.category.model.enums.GoodsFilterTypeEnum
import com.norronor.category.model.enums.GoodsPriceSortEnum

class HomeModel : AppModel() {

    /**
     * Created on first access, which happens inside the first launched block, and reused by every
     * later call.
     */
    private val homeApi: HomeApi by lazy {
        create(HomeApi::class.java) as HomeApi
    }

    private val _homeIndexLiveData = MutableLiveData<InfoResult<HomeDataResponse>>()
    val homeIndexLiveData: LiveData<InfoResult<HomeDataResponse>> = _homeIndexLiveData

    private val _customersLiveData =
        MutableLiveData<InfoResult<PageResponse<CustomerResponse>>>()
    /**
     * Kept separate from travelStarLiveData even though both carry CustomerResponse pages, so the
     * two lists never overwrite each other's results.
     */
    val customersLiveData: LiveData<InfoResult<PageResponse<CustomerResponse>>> =
        _customersLiveData

    private val _travelStarLiveData =
        MutableLiveData<InfoResult<PageResponse<CustomerResponse>>>()
    val travelStarLiveData: LiveData<InfoResult<PageResponse<CustomerResponse>>> =
        _travelStarLiveData

    private val _goodsListLiveData =
        MutableLiveData<InfoResult<PageResponse<Goods>>>()
    val goodsListLiveData: LiveData<InfoResult<PageResponse<Goods>>> =
        _goodsListLiveData

    private val _myTeamLiveData =
        MutableLiveData<InfoResult<TeamInfoResponse>>()
    val myTeamLiveData: LiveData<InfoResult<TeamInfoResponse>> =
        _myTeamLiveData

    fun customerList(searchKey: String?, pageNum: Int, pageSize: Int) =
        launch(_customersLiveData) {
            // Longitude goes before latitude, and both are read from Constants when the block runs
            // rather than passed in by the caller.
            homeApi.customerPageList(
                searchKey,
                Constants.curLocationLongitude,
                Constants.curLocationLatitude,
                pageNum,
                pageSize
            )
        }

    fun goodsList(
        filterType: GoodsFilterTypeEnum,
        goodsName: String?,
        vehicle: String?,
        goodsPriceSortEnum: GoodsPriceSortEnum?,
        pageNum: Int,
        pageSize: Int
    ) =
        launch(_goodsListLiveData) {
            homeApi.goodsList(
                goodsName,
                vehicle,
                filterType.type,
                goodsPriceSortEnum?.type,
                pageNum,
                pageSize
            )
        }

    fun homeIndex() =
        launch(_homeIndexLiveData) {
            // The path comes from ApiPathUtils and is followed by a fixed client string literal.
            homeApi.homeIndex(
                ApiPathUtils.getHomeIndexPath(),
                "customerApp",
            )
        }

    fun myTravelTeam() =
        launch(_myTeamLiveData) {
            homeApi.myTravelTeam()
        }

    fun travelStarList(searchKey: String?, pageNum: Int, pageSize: Int) =
        launch(_travelStarLiveData) {
            // Unlike customerList, no location is sent with this search.
            homeApi.travelStarPageList(
                searchKey,
                pageNum,
                pageSize
            )
        }
}
