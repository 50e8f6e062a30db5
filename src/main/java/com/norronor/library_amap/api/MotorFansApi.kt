package com.norronor.library_amap.api

import com.norronor.app.base.framework.InfoResult
import com.norronor.library_amap.api.requests.CalculateDriveRouteRequest
import com.norronor.library_amap.api.requests.MapAuthRequest
import com.norronor.library_amap.api.requests.QueryTrackRequest
import com.norronor.library_amap.api.requests.StartNavigationRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Motor-client endpoints of the map: AMap licence activation record, route planning and
 * navigation on a device (equipmentCode), and the start and end of a recorded track.
 */
interface MotorFansApi {

    /**
     * The answer's data is not typed, as callers need only the success flag.
     */
    @POST("api/amap/activate-record")
    suspend fun amapActivateRecord(@Body request: MapAuthRequest): InfoResult<Any>

    /**
     * Answers the planned route's id.
     */
    @POST("api/navigation/{equipmentCode}/calculate-drive-route")
    suspend fun calculateDriveRoute(
        @Path("equipmentCode") equipmentCode: String,
        @Body request: CalculateDriveRouteRequest
    ): InfoResult<String>

    /**
     * Retrofit URL-encodes the equipmentCode path value.
     */
    @POST("api/navigation/{equipmentCode}/start")
    suspend fun startNavigation(
        @Path("equipmentCode") equipmentCode: String,
        @Body request: StartNavigationRequest
    ): InfoResult<String>

    @POST("api/navigation/{equipmentCode}/end")
    suspend fun endNavigation(@Path("equipmentCode") equipmentCode: String): InfoResult<String>

    /**
     * Start and end of the track search take the same request type.
     */
    @POST("api/customer/trajectory/start-trsearch")
    suspend fun startTrsearch(@Body request: QueryTrackRequest): InfoResult<Any>

    @POST("api/customer/trajectory/end-trsearch")
    suspend fun endTrsearch(@Body request: QueryTrackRequest): InfoResult<Any>
}
