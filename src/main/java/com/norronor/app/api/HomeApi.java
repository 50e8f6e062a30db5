/*
 * Declares the home-screen endpoints: the user's travel team, paged customer and travel-star
 * lists, a paged mall goods list, and a home index fetched from a URL the caller chooses. Paged
 * lists send the page number as pageNum and the size as pageSize, both ints and so always present,
 * and come back as a PageResponse inside an InfoResult.
 */
package com.norronor.app.api;

import com.norronor.amap.api.responses.TeamInfoResponse;
import com.norronor.app.api.responses.CustomerResponse;
import com.norronor.app.api.responses.HomeDataResponse;
import com.norronor.app.base.api.PageResponse;
import com.norronor.app.base.framework.InfoResult;
import com.norronor.category.api.responses.Goods;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 主页接口
 */
public interface HomeApi {


    @GET("travel-team/my-team")
    @Nullable
    Object myTravelTeam(
            @Nullable Continuation<? super InfoResult<TeamInfoResponse>> continuation
    );

    @GET("api/customer/page-list")
    @Nullable
    Object customerPageList(
            @Query(value = "searchKey") @Nullable String searchKey,
            @Query(value = "longitude") @Nullable Double longitude,
            @Query(value = "latitude") @Nullable Double latitude,
            @Query(value = "pageNum") int pageNo,
            @Query(value = "pageSize") int pageSize,
            @Nullable Continuation<? super InfoResult<PageResponse<CustomerResponse>>> continuation
    );

    @GET("api/customer/travel-star/page-list")
    @Nullable
    Object travelStarPageList(
            @Query(value = "searchKey") @Nullable String searchKey,
            @Query(value = "pageNum") int pageNo,
            @Query(value = "pageSize") int pageSize,
            @Nullable Continuation<? super InfoResult<PageResponse<CustomerResponse>>> continuation
    );

    @Nullable
    @GET("api/mall/goods/mall/page-list")
    Object goodsList(
            @Query(value = "goodsName") @Nullable String goodsName,
            @Query(value = "vehicle") @Nullable String vehicle,
            @Query(value = "orderBy") @Nullable String orderBy,
            @Query(value = "orderType") @Nullable Integer orderType,
            @Query(value = "pageNum") int pageNo,
            @Query(value = "pageSize") int pageSize,
            @Nullable Continuation<? super InfoResult<PageResponse<Goods>>> continuation
    );

    @GET()
    @Nullable
    Object homeIndex(
            @Url @Nullable String url,
            @Query(value = "location") @Nullable String location,
            @Nullable Continuation<? super InfoResult<HomeDataResponse>> continuation
    );

}
