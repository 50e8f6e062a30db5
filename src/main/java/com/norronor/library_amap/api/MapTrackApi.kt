/*
 * Declares suspend Retrofit calls to the track service, each wrapping its answer in MapInfoResult;
 * a trace is added under a terminal's tid, and points are uploaded to that tid and trid and then
 * searched by them.
 */
package com.norronor.library_amap.api

import com.norronor.app.api.responses.TrackInfoResponse
import com.norronor.library_amap.api.responses.AddTrackTerminalResponse
import com.norronor.library_amap.api.responses.AddTrackTraceResponse
import com.norronor.library_amap.api.responses.TrackTerminalResponse
import com.norronor.library_amap.model.bean.MapInfoResult
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * AMap track service (猎鹰): terminals, traces and their points. key, sid, tid and trid go as query
 * parameters, on POST too.
 */
interface MapTrackApi {

    /**
     * Creates a terminal named name under service sid.
     */
    @POST("track/terminal/add")
    suspend fun trackTerminalAdd(
        @Query("key") key: String,
        @Query("sid") sid: Long,
        @Query("name") name: String
    ): MapInfoResult<AddTrackTerminalResponse>

    /**
     * Looks up the terminals of service sid by name.
     */
    @GET("track/terminal/list")
    suspend fun trackTerminalList(
        @Query("key") key: String,
        @Query("sid") sid: Long,
        @Query("name") name: String
    ): MapInfoResult<TrackTerminalResponse>

    /**
     * trname may be null, and Retrofit then leaves that query parameter out.
     */
    @POST("track/trace/add")
    suspend fun trackTraceAdd(
        @Query("key") key: String,
        @Query("sid") sid: Long,
        @Query("tid") tid: Long,
        @Query("trname") trname: String?
    ): MapInfoResult<AddTrackTraceResponse>

    /**
     * points goes as one preformatted query string; the answer body is taken as Any.
     */
    @POST("track/point/upload")
    suspend fun trackPointUpload(
        @Query("key") key: String,
        @Query("sid") sid: Long,
        @Query("tid") tid: Long,
        @Query("trid") trid: Long,
        @Query("points") points: String
    ): MapInfoResult<Any>

    /**
     * correction, recoup and allpoints are passed through as given and shape how the trace's
     * points are returned.
     */
    @GET("track/terminal/trsearch")
    suspend fun trackTerminalSearch(
        @Query("key") key: String,
        @Query("sid") sid: Long,
        @Query("tid") tid: Long,
        @Query("trid") trid: Long,
        @Query("correction") correction: String,
        @Query("recoup") recoup: Int,
        @Query("allpoints") allpoints: Int
    ): MapInfoResult<TrackInfoResponse>
}
