package com.norronor.library_amap.api

import com.norronor.library_amap.api.requests.AuthEncipherRequest
import com.norronor.library_amap.model.bean.SdkInfoResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Open SDK authorisation. Requests and answers travel SM2-encrypted in payload.
 */
interface SdkAuthApi {

    /**
     * Both auth calls send the same encrypted wrapper and get SdkInfoResult back, not InfoResult.
     */
    @POST("auth/init")
    suspend fun authInit(@Body request: AuthEncipherRequest): SdkInfoResult<Any>

    /**
     * Its answer's data is not typed either.
     */
    @POST("auth/third-platform-info")
    suspend fun thirdPlatformInfo(@Body request: AuthEncipherRequest): SdkInfoResult<Any>

    /**
     * Unbinds the device the SdkAuthorization header's token was issued for.
     */
    @POST("device/unbind")
    suspend fun deviceUnbind(): SdkInfoResult<Any>
}
