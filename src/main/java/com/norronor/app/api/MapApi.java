/*
 * Declares the vehicle trajectory endpoints: a paged track list, and a pair of POSTs that start
 * and end a track search with the same QueryTrackRequest body.
 */
package com.norronor.app.api;

import com.norronor.library_amap.api.requests.QueryTrackRequest;
import com.norronor.app.api.responses.TrackInfo;
import com.norronor.app.base.api.PageResponse;
import com.norronor.app.base.framework.InfoResult;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MapApi {

    @Nullable
    @GET("api/customer/trajectory/page-list")
    Object trackList(
            @Query(value = "vehicleId") @Nullable String vehicleId,
            @Query(value = "pageNum") @Nullable Integer pageRow,
            @Query(value = "pageSize") @Nullable Integer pageSize,
            @Nullable Continuation<? super InfoResult<PageResponse<TrackInfo>>> continuation
    );

    @Nullable
    @POST("api/customer/trajectory/start-trsearch")
    Object startTrsearch(
            @Body @Nullable QueryTrackRequest queryTrackRequest,
            @Nullable Continuation<? super InfoResult<?>> continuation
    );

    @Nullable
    @POST("api/customer/trajectory/end-trsearch")
    Object endTrsearch(
            @Body @Nullable QueryTrackRequest queryTrackRequest,
            @Nullable Continuation<? super InfoResult<?>> continuation
    );
}
