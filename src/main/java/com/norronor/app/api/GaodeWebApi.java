/*
 * Declares calls to a map tracking web service whose replies come wrapped in MapInfoResult rather
 * than the InfoResult used elsewhere. Every call carries the service key and a numeric service id
 * sid. A trace is addressed by sid, terminal id tid and trace id trid, so the calls line up as
 * registering or looking up a terminal, adding a trace under it, uploading points to it and
 * searching it. Every argument travels as a query parameter, even on the POSTs.
 */
package com.norronor.app.api;

import com.norronor.app.api.responses.AddTrackTerminalResponse;
import com.norronor.app.api.responses.AddTrackTraceResponse;
import com.norronor.app.api.responses.TrackInfoResponse;
import com.norronor.app.api.responses.TrackTerminalResponse;
import com.norronor.app.base.framework.MapInfoResult;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 高德接口
 */
public interface GaodeWebApi {

    @POST("track/trace/add")
    @Nullable
    Object trackTraceAdd(
            @Query(value = "key")  @Nullable String key,
            @Query(value = "sid") long sid,
            @Query(value = "tid")  long tid,
            @Query(value = "trname") @Nullable String trname,
            @Nullable Continuation<? super MapInfoResult<AddTrackTraceResponse>> continuation
    );

    @POST("track/point/upload")
    @Nullable
    Object trackPointUpload(
            @Query(value = "key") @Nullable String key,
            @Query(value = "sid") long sid,
            @Query(value = "tid") long tid,
            @Query(value = "trid") long trid,
            @Query(value = "points") @Nullable String points,
            @Nullable Continuation<? super MapInfoResult<?>> continuation
    );

    @POST("track/terminal/add")
    @Nullable
    Object trackTerminalAdd(
            @Query(value = "key") @Nullable String key,
            @Query(value = "sid") long sid,
            @Query(value = "name") @Nullable String name,
            @Nullable Continuation<? super MapInfoResult<AddTrackTerminalResponse>> continuation
    );

    @GET("track/terminal/list")
    @Nullable
    Object trackTerminalList(
            @Query(value = "key") @Nullable String key,
            @Query(value = "sid") long sid,
            @Query(value = "name") @Nullable String name,
            @Nullable Continuation<? super MapInfoResult<TrackTerminalResponse>> continuation
    );

    @GET("track/terminal/trsearch")
    @Nullable
    Object trackTerminalSearch(
            @Query(value = "key") @Nullable String key,
            @Query(value = "sid") long sid,
            @Query(value = "tid") long tid,
            @Query(value = "trid") long trid,
            @Query(value = "correction") @Nullable String correction,
            @Query(value = "recoup") int recoup,
            @Query(value = "allpoints") int allpoints,
            @Nullable Continuation<? super MapInfoResult<TrackInfoResponse>> continuation
    );

}
