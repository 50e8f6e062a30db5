package com.norronor.app.api;

import com.norronor.app.api.responses.QueryTrackRequest;
import com.norronor.app.api.responses.TrackInfo;
import com.norronor.app.base.api.PageResponse;
import com.norronor.app.base.framework.InfoResult;

import l.o.Continuation;

import org.jetbrains.annotations.Nullable;

import v.i0.Body;
import v.i0.GET;
import v.i0.POST;
import v.i0.Query;

/**
 * Trajectory endpoints; search start and end take the same request body.
 */
public interface MapApi {

    /**
     * pageRow is sent as pageNum; both paging values may be null and then are left out.
     */
    @Nullable
    @GET("api/customer/trajectory/page-list")
    Object trackList(
            @Query(value = "vehicleId") @Nullable String vehicleId,
            @Query(value = "pageNum") @Nullable Integer pageRow,
            @Query(value = "pageSize") @Nullable Integer pageSize,
            @Nullable Continuation<? super InfoResult<PageResponse<TrackInfo>>> continuation
    );

    /**
     * A search started here is presumably paired with endTrsearch using the same request.
     */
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
